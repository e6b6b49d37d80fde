// Stand-in for the native stream core's JNI class QdpBigger: fixed network figures, input calls recorded in ConnectJniUtil.calls.
package com.module.qjdesktop.nvstream.jni;

public class QdpBigger {
    public static int getNetworkDelay() {
        return 30;
    }

    public static int getNetworkSpeed() {
        return 1280 * 1024;
    }

    public static void RayStreamSendKeyboard(boolean down, boolean shift, boolean ctrl, boolean alt, boolean win, short vk,
                                             boolean numLock, boolean capsLock, boolean scrollLock) {
        ConnectJniUtil.record("RayStreamSendKeyboard", down, shift, ctrl, alt, win, vk, numLock, capsLock, scrollLock);
    }

    public static void RayStreamSendMouseButton(boolean down, byte button) {
        ConnectJniUtil.record("RayStreamSendMouseButton", down, button);
    }

    public static void RayStreamStop() {
        ConnectJniUtil.record("RayStreamStop");
    }

    public static int RayStreamGetLastErr() {
        return 0;
    }

    public static void initLog(String path) {
        ConnectJniUtil.record("initLog", path);
    }

    public static void setControlDataSwitch(byte[] a, byte[] b, byte[] c, byte[] d) {
        ConnectJniUtil.record("setControlDataSwitch", a, b, c, d);
    }
}
