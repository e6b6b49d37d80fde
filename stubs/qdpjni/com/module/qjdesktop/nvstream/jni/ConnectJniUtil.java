// Stand-in for the native stream core's JNI class ConnectJniUtil: takes the app's calls as a device would and records them in calls.
package com.module.qjdesktop.nvstream.jni;

import com.zalbero.sdk.cn.config.StreamConfig;
import com.zalbero.sdk.cn.listener.RayStreamDataListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConnectJniUtil {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private static RayStreamDataListener dataListener;

    static void record(String name, Object... args) {
        calls.add(name + Arrays.deepToString(args));
    }

    public static void initUserInfo(String lanIp, String wanIp, String deviceName, String mac, String virtualId, String userKey) {
        record("initUserInfo", lanIp, wanIp, deviceName, mac, virtualId);
    }

    public static void setRayStreamDataListener(RayStreamDataListener listener) {
        dataListener = listener;
    }

    public static void startRecordAudio() {
        StreamConfig.isRecordingAudio = true;
        record("startRecordAudio");
    }

    public static void stopRecordAudio() {
        StreamConfig.isRecordingAudio = false;
        record("stopRecordAudio");
    }

    public static void sendVideoSettings(int fps, int bitrate, int maxFps) {
        record("sendVideoSettings", fps, bitrate, maxFps);
    }

    public static void setVedioBitrateRange(int min, int max) {
        record("setVedioBitrateRange", min, max);
    }

    public static void resetGateway(String gateway) {
        record("resetGateway", gateway);
    }

    public static void sendMouseButton(byte action, byte button) {
        record("sendMouseButton", action, button);
    }

    public static void sendMouseScroll(byte motion) {
        record("sendMouseScroll", motion);
    }

    public static void sendVedioData(int len, byte[] data, int keyFrame) {
        record("sendVedioData", len, keyFrame);
    }
}
