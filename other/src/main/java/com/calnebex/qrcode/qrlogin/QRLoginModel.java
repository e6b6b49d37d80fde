package com.calnebex.qrcode.qrlogin;

import com.melrarix.Model;
import com.calnebex.bean.SSOResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 扫码二维码登录
 */
public interface QRLoginModel extends Model {

    /**
     * 扫码二维码登录
     */
    Observable<SSOResult> getQRReport(RequestBody requestBody);
}
