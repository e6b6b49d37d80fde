/*
 * Declares the network operations behind the register and password-reset screens, each taking a
 * prepared RequestBody and returning an RxJava Observable of a Result or SSOResult wrapper.
 * Presenters subscribe to these, and stopRequest is the hook for ending outstanding work.
 */
package com.calnebex.ui.register;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface RegisterModel extends Model {

    Observable<Result<RegisterBean>> getNewRegister(RequestBody body);

    Observable<Result> checkInvitationCode(RequestBody body);

    Observable<Result> checkIpAndPhone(RequestBody body);

    Observable<Result> getRepeatUserName(RequestBody requestBody);

    Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(RequestBody requestBody);

    /**
     * Checks a submitted SMS code; the reset screen relies on the token it yields for the final
     * reset request.
     */
    Observable<SSOResult<SsoVerifyCodeBean>> checkVerifyCode(RequestBody body);

    Observable<SSOResult<SsoLoginBean>> getSSORegister(@Body RequestBody body);

    /**
     * Takes the body holding the hashed password and the verification token.
     */
    Observable<SSOResult> getSSOResetPassword(RequestBody body);

    Observable<SSOResult> getSSORegisterCheck(RequestBody body);

    Observable<Result> checkWriteOff(RequestBody body);

    void stopRequest();

}
