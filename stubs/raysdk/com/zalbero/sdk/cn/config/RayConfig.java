// Stand-in for the stream SDK's RayConfig (com.zalbero.sdk.cn): the static session settings the app writes and reads.
package com.zalbero.sdk.cn.config;

import android.content.Context;

public class RayConfig {
    public static Context context;
    public static String gatewayIp, authRandom, userPassword;
    public static int gatewayPort, reconnectCount, reconnectInterval, fpsValue, bitValue, minBitValue, scaling,
            authenticateMode, videoWidth, videoHeight;
    public static boolean autoBitrate, isAudoSendVideoData, isAudoSendAudioData, isIsIgnore3DShowMouse, isExtScreen,
            isTouchType, isScaleSize, isHideMouse, sIs3DCursorMode, sIs3DCursorModeInGameKeyboard;
    public static ServerType serverType = ServerType.WIN;
}
