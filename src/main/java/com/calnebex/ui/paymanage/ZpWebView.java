/*
 * WebView subclass that adds no behaviour; its three constructors pass their arguments straight to
 * WebView.
 */
package com.calnebex.ui.paymanage;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** WebView of the agreement page (activity_webview). */
public class ZpWebView extends WebView {
    public ZpWebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument form when the view is declared in XML.
     */
    public ZpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZpWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
