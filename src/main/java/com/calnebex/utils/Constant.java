package com.calnebex.utils;

public class Constant {
    /** Whether websocket push messages are handled and shown. */
    public static boolean isShowPushMsg;
}
