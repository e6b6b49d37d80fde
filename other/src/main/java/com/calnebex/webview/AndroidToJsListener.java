/*
 * Receives the page's bridge calls: start a payment, check for a payment app, or leave the page.
 */
package com.calnebex.webview;

import com.calnebex.bean.WxOrderBean;

public interface AndroidToJsListener {
    void setAliPay(String aliPay);

    void setWXPay(WxOrderBean wxOrderBean);

    void checkAliPay();

    void checkWXPay();

    void exitPage();

    void finishPage();
}
