/*
 * Callbacks that AndroidToJs invokes: two start a payment, two ask for a result check, and two
 * leave the page.
 */
package com.calnebex.ui.paymanage;

import com.calnebex.bean.WxOrderBean;

public interface AndroidToJsListener {
    //调起支付宝支付
    void setAliPay(String orderCode);

    //调起微信支付
    void setWXPay(WxOrderBean wxOrderBean);


    //查询支付宝支付结果
    void checkAliPay();

    //查询微信支付结果
    void checkWXPay();

    //返回上一页
    void exitPage();

    //关闭支付页
    void finishPage();

}
