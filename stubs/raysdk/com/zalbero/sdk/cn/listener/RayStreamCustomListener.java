// Stand-in for the stream SDK's device-request listener (com.zalbero.sdk.cn): camera, microphone, scaling.
package com.zalbero.sdk.cn.listener;

public interface RayStreamCustomListener {
    void openCamera(int id, int width, int height);

    void closeCamera();

    void startRecordAudio();

    void stopRecordAudio();

    void onScalingChange(int type, int scaling);
}
