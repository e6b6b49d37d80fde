/*
 * Holds stream settings for one remote desktop session and forwards mouse button events, stop
 * requests and status queries to the native QdpBigger bridge. The full constructor records once
 * whether ActivityManager reports a monkey test run. While that flag is set, button events are
 * dropped and status queries return fixed values without calling native code. The no-argument
 * constructor leaves the flag false, so native calls go through.
 */
package com.module.qdpdesktop.nvstream;

import android.app.ActivityManager;

import com.module.qdpdesktop.nvstream.av.audio.AudioRenderer;
import com.module.qdpdesktop.nvstream.av.video.VideoDecoderRenderer;
import com.module.qjdesktop.nvstream.jni.QdpBigger;
import com.sylelio.utils.QJL;

public class NvConnection {
    private ConnectionQdpBean connectionQdpBean;
    private int frameRate;
    private int videoBitRate;
    private int videoOutputWidth;
    private int videoOutputHeight;
    private boolean captureCursor;
    private boolean needCursor;
    private boolean block;

    private String neiIp;
    private String waiIp;
    private String deviceName;
    private String mac;

    public void stop() {
        // start takes the same QdpBigger.class lock, so their guarded sections never run at the
        // same time.
        synchronized (QdpBigger.class) {
            QdpBigger.RayStreamStop();
        }
    }

    public void start(final AudioRenderer audioRenderer, final VideoDecoderRenderer videoDecoderRenderer, final NvConnectionListener connectionListener, final WriteCursorListener writeCursorListener) {
        // Runs on a new thread so start returns at once; an exception there reaches
        // connectionListener as state 3 on that worker thread, not on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (QdpBigger.class) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    connectionListener.connectStateCallback(3);
                }
            }
        }).start();
    }

    public NvConnection(ConnectionQdpBean connectionQdpBean, int frameRate, int videoBitRate, int videoOutputWidth, int videoOutputHeight, boolean captureCursor, boolean needCursor, boolean block,String neiIp,String waiIp,String deviceName,String mac) {
        this.connectionQdpBean = connectionQdpBean;
        this.frameRate = frameRate;
        this.videoBitRate = videoBitRate;
        this.videoOutputWidth = videoOutputWidth;
        this.videoOutputHeight = videoOutputHeight;
        this.captureCursor = captureCursor;
        this.needCursor = needCursor;
        this.block = block;
        // isUserAMonkey is true while the Android monkey test tool drives the UI; it is read once
        // here and never refreshed.
        isMonkey = ActivityManager.isUserAMonkey();
        this.neiIp = neiIp;
        this.waiIp = waiIp;
        this.deviceName = deviceName;
        this.mac = mac;
    }
    public NvConnection(){

    }

    private boolean isMonkey;

    public void sendMouseMove(final int deltaX, final int deltaY) {
        QJL.e("NvConnection","sendMouseMove x = "+deltaX+" y = " +deltaY);
    }

    public void sendMouseButtonDown(final byte mouseButton) {
        if (!isMonkey)
            QdpBigger.RayStreamSendMouseButton(true, mouseButton);
    }


    public void sendMouseButtonUp(final byte mouseButton) {
        if (!isMonkey)
            QdpBigger.RayStreamSendMouseButton(false, mouseButton);
    }


    /**
     * Sends the same native button event as sendMouseButtonDown, and the coordinates are not part
     * of the call.
     */
    public void sendMouseAbsoluteButtonDown(final int deltaX, final int deltaY, final byte mouseButton) {
        if (!isMonkey)
            QdpBigger.RayStreamSendMouseButton(true, mouseButton);
    }

    public void sendMouseAbsoluteButtonUp(final int deltaX, final int deltaY, final byte mouseButton) {
        if (!isMonkey){
            QdpBigger.RayStreamSendMouseButton(false, mouseButton);
        }

    }

    public void sendMouseAbsoluteMove(final int deltaX, final int deltaY) {
        QJL.e("NvConnection","AbsoluteMove x = "+deltaX+" y = " +deltaY);
    }

    public void sendMouseScroll(final int scrollClicks) {
    }

    public void sendKeyboardInput(boolean isDown,boolean isShift, boolean isCntrl, boolean isAlt, short keyMap, boolean isNumLock, boolean isCapLock, boolean
            isScrollLock) {
    }

    public void sendRayStreamSendInputText(String input_text,int textSize){
    }

    /**
     * Returns a fixed 100 during a monkey run; otherwise it returns the native delay.
     */
    public int getNetworkDelay() {
        if (!isMonkey)
            return QdpBigger.getNetworkDelay();
        else
            return 100;
    }
    /**
     * Follows the same pattern as getNetworkDelay, with 0 as the value during a monkey run.
     */
    public int RayStreamGetLastErr() {
        if (!isMonkey)
            return QdpBigger.RayStreamGetLastErr();
        else
            return 0;

    }
}
