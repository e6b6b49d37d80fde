/*
 * Contract for posting the QR login report body and receiving the SSO result as an Observable.
 */
package com.calnebex.ui.qrcode.qrlogin;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.SSOResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface QRLoginModel extends Model {
    Observable<SSOResult> getQRReport(RequestBody requestBody);
}
