/*
 * Bridges calls from the page's JavaScript to an AndroidToJsListener. Each @JavascriptInterface
 * method copies the listener into a local, skips the call when it is null, and otherwise forwards
 * it. The two payment methods first drop empty input and the literal text "null". The WeChat one
 * also parses its JSON into a WxOrderBean with Gson before forwarding. After clean() every bridge
 * call becomes a no-op.
 */
package com.calnebex.webview;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.calnebex.bean.WxOrderBean;

/**
 * 供 H5 页面调用的 JS 接口对象，通过 addJavascriptInterface 注入到 WebView，
 * 各方法把调用转发给 AndroidToJsListener。
 */

public class AndroidToJs {
    /**
     * Set by the constructor and cleared only by clean(). Methods read it into a local first, so a
     * clear between the null check and the call cannot cause a NullPointerException.
     */
    private AndroidToJsListener mListener;

    public AndroidToJs(AndroidToJsListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 定义js需要调用的方法
     * addJavascriptInterface 加入接口
     */
    @JavascriptInterface
    public void setAliPayMsg(String aliPay) {
        // Pages often pass the string "null" for a missing value, so it is rejected like an empty
        // string.
        if (!TextUtils.isEmpty(aliPay) && !"null".equals(aliPay)) {
            AndroidToJsListener listener = mListener;
            if (listener != null) {
                listener.setAliPay(aliPay);
            }
        }
    }


    @JavascriptInterface
    public void setWXPayMsg(String wxPay) {
        Log.e(" AndroidToJs", "WXPayMsg received");
        if (!TextUtils.isEmpty(wxPay) && !"null".equals(wxPay)) {
            AndroidToJsListener listener = mListener;
            if (listener != null) {
                Gson gson = new Gson();
                // Fields missing from the JSON keep their Java defaults, so their getters on the
                // bean return null.
                WxOrderBean wxOrderBean = gson.fromJson(wxPay, WxOrderBean.class);
                listener.setWXPay(wxOrderBean);
            }
        }
    }

    @JavascriptInterface
    public void checkAliPay() {
        AndroidToJsListener listener = mListener;
        if (listener != null) {
            listener.checkAliPay();
        }
    }

    @JavascriptInterface
    public void checkWXPay() {
        AndroidToJsListener listener = mListener;
        if (listener != null) {
            listener.checkWXPay();
        }
    }

    @JavascriptInterface
    public void exitPage() {
        AndroidToJsListener listener = mListener;
        if (listener != null) {
            listener.exitPage();
        }
    }


    @JavascriptInterface
    public void finishPage() {
        AndroidToJsListener listener = mListener;
        if (listener != null) {
            listener.finishPage();
        }
    }

    public void clean() {
        if (mListener != null) {
            mListener = null;
        }
    }
}
