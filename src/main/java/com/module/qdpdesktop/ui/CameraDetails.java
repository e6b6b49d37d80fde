/*
 * Holds one camera session's settings. The constructor and setCameraMsg set the local capture
 * values together, while setCameraSize records the remote request on its own.
 */
package com.module.qdpdesktop.ui;

/**
 * Local camera settings (capture size, fps, bitrate, front or back, mirror) and the size the remote
 * side asked for.
 */
public class CameraDetails {
    /**
     * cameraWidth and cameraHeight stay 0 until setCameraSize is called; setCameraMsg never
     * touches them.
     */
    private int localWidth, localHeight, fps, bits, cameraWidth, cameraHeight;
    private boolean isFront, videoMirror;

    public CameraDetails(int localWidth, int localHeight, int fps, int bits, boolean isFront, boolean videoMirror) {
        setCameraMsg(localWidth, localHeight, fps, bits, isFront, videoMirror);
    }

    /**
     * Replaces all six local values at once; there is no setter for any single one.
     */
    public void setCameraMsg(int localWidth, int localHeight, int fps, int bits, boolean isFront, boolean videoMirror) {
        this.localWidth = localWidth;
        this.localHeight = localHeight;
        this.fps = fps;
        this.bits = bits;
        this.isFront = isFront;
        this.videoMirror = videoMirror;
    }

    public void setCameraSize(int cameraWidth, int cameraHeight) {
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
    }

    public int getLocalWidth() {
        return localWidth;
    }

    public int getLocalHeight() {
        return localHeight;
    }

    public int getFps() {
        return fps;
    }

    public int getBits() {
        return bits;
    }

    public boolean isFront() {
        return isFront;
    }

    public boolean isVideoMirror() {
        return videoMirror;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }
}
