// Stand-in for JsBridge: a WebView whose page calls registered handlers via window.WebViewJavascriptBridge.callHandler(name, data, cb).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Only the page's calls into Java are carried here, over a JavaScript interface, while the library
 * passes messages through URL loads and also offers a Java-side callHandler and a default handler.
 */
public class BridgeWebView extends WebView {
    private static final String JS = "(function(){if(window.WebViewJavascriptBridge)return;var c={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(h,d,f){var id='';if(f){id='cb_'+(++n);c[id]=f;}"
            + "AndroidBridge.send(h,typeof d==='string'?d:JSON.stringify(d),id);},"
            + "_reply:function(id,d){var f=c[id];delete c[id];if(f)f(d);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "AndroidBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                evaluateJavascript(JS, null);
            }
        });
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    @JavascriptInterface
    public void send(String name, String data, String callbackId) {
        main.post(() -> {
            BridgeHandler h = handlers.get(name);
            if (h != null) h.handler(data, answer -> {
                if (callbackId != null && !callbackId.isEmpty())
                    evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")", null);
            });
        });
    }
}
