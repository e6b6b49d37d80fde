/*
 * Fetches the QR login report by building a new SSO Retrofit helper for the SSO base URL on each
 * call and returning its observable.
 */
package com.calnebex.qrcode.qrlogin;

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
