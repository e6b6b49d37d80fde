/*
 * Declares the network calls for changing the bound phone number, the SSO phone check, send,
 * accept and bind steps, and account write-off. Each call returns an RxJava Observable for the
 * caller to subscribe to. Every call but the real-name token request takes a prepared okhttp
 * RequestBody. Replies come wrapped in Result or in SSOResult, and SSOResult is used for the SSO
 * steps.
 */
package com.calnebex.ui.setting.changephone;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.AcceptWriteOffBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ChangePhoneModel extends Model {
    /**
     * Returns an untyped Result, so no payload type is declared for the SMS reply.
     */
    Observable<Result> getPhoneSms(RequestBody body);

    /**
     * Also returns an untyped Result, so any data in the reply is not exposed through a generic
     * type here.
     */
    Observable<Result> getModifyPhone(RequestBody body);

    //注册校验
    Observable<SSOResult> getSSORegisterCheck(RequestBody body);

    //校验IP和手机号
    Observable<Result> checkIpAndPhone(RequestBody body);

    //手机号发送验证码
    Observable<SSOResult> getSSOPhoneSent(RequestBody body);

    //提交验证码
    Observable<SSOResult<String>> getSSOPhoneAccept(RequestBody body);

    //绑定
    Observable<SSOResult> getSSOPhoneBind(RequestBody body);

    //注销，发送验证码
    Observable<Result> sentCodeWriteOff(RequestBody body);

    //注销，验证验证码
    Observable<Result<AcceptWriteOffBean>> acceptCodeWriteOff(RequestBody body);

    //获取实名认证所需token
    Observable<Result<RealNameTokenBean>> getRealNameToken();

    //注销校验
    Observable<Result> checkWriteOff(RequestBody body);


}
