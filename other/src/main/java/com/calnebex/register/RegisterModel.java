/*
 * Declares the data operations behind the register and password-reset screens. Each request method
 * takes an already built okhttp RequestBody and returns an RxJava Observable of a Result or
 * SSOResult wrapper, so callers build the JSON themselves and subscribe for the reply. The reset
 * flow uses getSSOVerifyCode, checkVerifyCode, getSSOResetPassword and checkWriteOff.
 */
package com.calnebex.register;

import com.melrarix.Model;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface RegisterModel extends Model {
    Observable<Result> checkInvitationCode(RequestBody body);

    Observable<Result> getRepeatUserName(RequestBody body);

    Observable<SSOResult<SsoLoginBean>> getSSORegister(@Body RequestBody body);

    Observable<Result<RegisterBean>> getNewRegister(RequestBody body);

    Observable<Result> checkIpAndPhone(RequestBody body);

    //取消请求
    void stopRequest();

    /**
     * 获取验证码接口
     */
    Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(RequestBody map);

    /**
     * 验证验证码
     */
    Observable<SSOResult<SsoVerifyCodeBean>> checkVerifyCode(RequestBody map);


    /**
     * 注册校验
     */
    Observable<SSOResult> getSSORegisterCheck(RequestBody params);

    /**
     * 重置密码
     */
    Observable<SSOResult> getSSOResetPassword(RequestBody body);

    /**
     * The reset screen reads code 200 as active, 830 as a deregistered account and 831 as a
     * deregistered phone from this result.
     */
    Observable<Result> checkWriteOff(RequestBody body);
}
