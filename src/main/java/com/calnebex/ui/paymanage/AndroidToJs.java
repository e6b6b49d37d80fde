/*
 * Bridges calls from a WebView page's script to native code. Each @JavascriptInterface method
 * forwards to the AndroidToJsListener given at construction. clean() drops that listener, so later
 * page calls do nothing. Only the two pay-message methods filter their input, and only setWXPayMsg
 * parses its payload.
 */
package com.calnebex.ui.paymanage;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.calnebex.bean.WxOrderBean;
import com.rayvision.core.log.L;

public class AndroidToJs {

    /**
     * Set by the constructor and cleared by clean(). Each bridge method reads it once into a
     * local, so the null check and the call see the same reference.
     */
    private AndroidToJsListener mListener;

    public AndroidToJs(AndroidToJsListener mListener) {
        this.mListener = mListener;
    }

    @JavascriptInterface
    public void setAliPayMsg(String aliPayOrderCode) {
        // Empty input and the literal text "null" are ignored, so no listener call happens for
        // them.
        if (!TextUtils.isEmpty(aliPayOrderCode) && !"null".equals(aliPayOrderCode)) {
            AndroidToJsListener listener = mListener;
            if (listener != null) {
                listener.setAliPay(aliPayOrderCode);
            }
        }

    }

    @JavascriptInterface
    public void setWXPayMsg(String wxPayOrderCode) {
        L.i(" AndroidToJs", "WXPayMsg " + wxPayOrderCode);
        if (!TextUtils.isEmpty(wxPayOrderCode) && !"null".equals(wxPayOrderCode)) {
            AndroidToJsListener listener = mListener;
            if (listener != null) {
                // Gson turns the JSON text into a WxOrderBean here, on the WebView's bridge thread
                // rather than the main thread. Text that is not valid JSON makes fromJson throw.
                WxOrderBean wxOrderBean = new Gson().fromJson(wxPayOrderCode, WxOrderBean.class);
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
