/*
 * Maps a request exception to a failure category, shows that category's message as a toast and
 * returns the same text.
 */
package com.calnebex.utils;

import com.calnebex.errorcode.ErrorCode;
import com.google.gson.JsonParseException;
import com.sylelio.baselibrary.toast.ToastUtils;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Shows the failure category of a request error as a toast and returns its text.
 */
public class ErrorCodeUtils {
    /**
     * The message is picked by ordinal, so this array must list its texts in the order ErrorCode
     * declares its constants.
     */
    private static final String[] MESSAGES = {"解析出错", "网络未打开", "连接超时", "其他报错"};

    public static String getErrorCodeUtils(Throwable e) {
        ErrorCode code;
        // The checks run in order; e.g. a SocketTimeoutException gets the timeout code, while
        // anything unmatched, null included, falls to the unknown code.
        if (e instanceof JsonParseException || e instanceof JSONException) {
            code = ErrorCode.JSON_EXCEPTION;
        } else if (e instanceof SocketTimeoutException) {
            code = ErrorCode.TIMEOUT_EXCEPTION;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            code = ErrorCode.NETWORK_EXCEPTION;
        } else {
            code = ErrorCode.UNKNOWN_EXCEPTION;
        }
        String msg = MESSAGES[code.ordinal()];
        ToastUtils.show(msg);
        return msg;
    }
}
