package com.calnebex.qrcode.qrlogin;

import com.melrarix.IView;
import com.calnebex.bean.SSOResult;

/**
 * 扫码二维码登录
 */
public interface QRLoginView extends IView {
    //扫码二维码登录
    void getQRReport(SSOResult result, int status);
    //扫码二维码登录异常
    void getQRReportError(int status);
}
