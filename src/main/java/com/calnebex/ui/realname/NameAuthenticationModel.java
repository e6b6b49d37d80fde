/*
 * Declares the four network calls behind the real-name screen, each returning an RxJava Observable
 * of Result; two take a prebuilt RequestBody and two take no arguments.
 */
package com.calnebex.ui.realname;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface NameAuthenticationModel extends Model {
    /**
     * 发起人脸认证，获取certifyId
     */
    Observable<Result> faceAuth(RequestBody requestBody);

    /**
     * 查询认证是否成功
     */
    Observable<Result> faceAuthInfo(RequestBody requestBody);

    /**
     * 获取人脸认证信息
     */
    Observable<Result<RealFaceInfoBean>> getFaceInfo();

    /**
     * 获取实名认证token
     */
    Observable<Result<RealNameTokenBean>> getRealNameToken();

}
