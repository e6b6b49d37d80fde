// Stand-in for the stream SDK's StreamConfig (com.zalbero.sdk.cn): camera and microphone state shared with the app.
package com.zalbero.sdk.cn.config;

public class StreamConfig {
    public static boolean isRecordVideoMirror, isRecordingAudio, isRecordingVideo;
    public static int displayRotation;
}
