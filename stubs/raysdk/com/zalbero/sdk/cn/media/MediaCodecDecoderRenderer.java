// Stand-in for the stream SDK's video decoder (com.zalbero.sdk.cn): only its status callback is used.
package com.zalbero.sdk.cn.media;

public class MediaCodecDecoderRenderer {
    public interface VedioStatusCallback {
        void onRealFps(int realFps, int fps);

        void onDecodeTime(int decodeTimeMs, int sendTimeMs);

        void onCurrentFpsType(int currentFpsType);
    }
}
