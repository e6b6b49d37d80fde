/*
 * Sends the QR login report through a new SSO Retrofit helper built on the SSO base URL for each
 * call; threading is set by the presenter that subscribes.
 */
package com.calnebex.ui.qrcode.qrlogin;

import com.calnebex.api.SSOApi;
import com.calnebex.bean.SSOResult;
import com.calnebex.retrofitHelper.SSORetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class QRLoginModelImp implements QRLoginModel{
    @Override
    public Observable<SSOResult> getQRReport(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getQRReport(requestBody);
    }
}
