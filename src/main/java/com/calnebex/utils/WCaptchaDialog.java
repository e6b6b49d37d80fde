/*
 * Shows a web page in a bridged WebView inside a dialog and passes the page's reply to a
 * WCaptchaVerifyListener.
 */
package com.calnebex.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sylelio.utils.QJUtils;
import com.sylelio.utils.ResUtil;
import com.calnebex.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WCaptchaDialog extends Dialog {

    public WCaptchaDialog(Context context, String url, WCaptchaVerifyListener callback) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.layout_w_captcha_dialog);
        BridgeWebView webview = findViewById(R.id.webview);
        webview.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        ViewGroup.LayoutParams layoutParams = webview.getLayoutParams();
        // The view is square: 375 dp when QJUtils.isPad() is true, 300 dp otherwise.
        if (QJUtils.isPad()) {
            layoutParams.width = ResUtil.dp2px(375);
            layoutParams.height = ResUtil.dp2px(375);
        } else {
            layoutParams.width = ResUtil.dp2px(300);
            layoutParams.height = ResUtil.dp2px(300);
        }
        webview.setLayoutParams(layoutParams);
        // The page calls the "getWebCode" handler with a string; non-empty data is parsed as JSON
        // and passed to the listener.
        webview.registerHandler("getWebCode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (callback != null && !TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                        callback.onVerifyCallback(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Closes after every call, also when the data is empty, the listener is null or
                // the JSON fails to parse; in those cases the listener is not called.
                dismiss();
            }
        });
        // The handler is registered before loading so the page can call it as soon as it runs.
        webview.loadUrl(url);
    }
}
