/*
 * Declares ten network calls for a login flow, each taking a prepared request body and returning
 * an RxJava Observable. Five return SSOResult envelopes and five return Result envelopes, so a
 * caller must unwrap the type that matches the call it made.
 */
package com.calnebex.ui.loginother;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.bean.ThirdPartyLoginBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Extends Model so that an implementation can be passed to code that expects that base type.
 */
public interface LoginOtherModel extends Model {

    Observable<SSOResult> getSSOCheckPhone(RequestBody bodyMap);

    Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(RequestBody bodyMap);

    Observable<SSOResult> getSSOLoginBound(RequestBody bodyMap);

    Observable<SSOResult<SsoLoginBean>> getSSORegister(RequestBody bodyMap);

    Observable<Result<RegisterBean>> getNewRegister(RequestBody bodyMap);

    Observable<Result<LoginBean>> getNewLogin(RequestBody bodyMap);

    Observable<Result> getRepeatUserName(RequestBody bodyMap);

    Observable<Result> checkWriteOff(RequestBody bodyMap);

    Observable<Result> checkInvitationCode(RequestBody bodyMap);

    Observable<SSOResult<ThirdPartyLoginBean>> getThirdPartyLogin(RequestBody bodyMap);
}
