/*
 * Groups eight port numbers as plain int fields with getters and setters: talking, control stream,
 * HTTP, RTSP, audio stream, HTTPS, video stream and enet. No setter checks its value, so any int,
 * including a negative number or one above 65535, is stored as given, and a port never set reads
 * as 0.
 */
package com.calnebex.bean;

public class PortDataBean {

    /**
     * An int field starts at 0, so callers cannot tell an unset port from a port explicitly set to
     * 0.
     */
    private int talkingPort;
    private int controlStreamPort;
    private int httpPort;
    private int rtspPort;
    private int audioStreamPort;
    private int httpsPort;
    private int videoStreamPort;
    private int enetPort;

    public int getTalkingPort() {
        return talkingPort;
    }

    public void setTalkingPort(int talkingPort) {
        this.talkingPort = talkingPort;
    }

    public int getControlStreamPort() {
        return controlStreamPort;
    }

    public void setControlStreamPort(int controlStreamPort) {
        this.controlStreamPort = controlStreamPort;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(int httpPort) {
        this.httpPort = httpPort;
    }

    public int getRtspPort() {
        return rtspPort;
    }

    public void setRtspPort(int rtspPort) {
        this.rtspPort = rtspPort;
    }

    public int getAudioStreamPort() {
        return audioStreamPort;
    }

    public void setAudioStreamPort(int audioStreamPort) {
        this.audioStreamPort = audioStreamPort;
    }

    public int getHttpsPort() {
        return httpsPort;
    }

    public void setHttpsPort(int httpsPort) {
        this.httpsPort = httpsPort;
    }

    public int getVideoStreamPort() {
        return videoStreamPort;
    }

    public void setVideoStreamPort(int videoStreamPort) {
        this.videoStreamPort = videoStreamPort;
    }

    public int getEnetPort() {
        return enetPort;
    }

    public void setEnetPort(int enetPort) {
        this.enetPort = enetPort;
    }
}
