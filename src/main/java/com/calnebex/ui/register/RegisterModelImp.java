/*
 * Implements the register model by passing each request body straight to a network helper and
 * returning that helper's Observable, so the presenter decides threading and subscription. The
 * five SSO calls each build a new SSORetrofitHelper from SSOApi.getSsoUrl(). checkIpAndPhone,
 * getNewRegister and checkInvitationCode build a RetrofitHelper from Api.IsTest(), while
 * getRepeatUserName and checkWriteOff build one from Api.OpenStackAPI(). No state is kept between
 * calls.
 */
package com.calnebex.ui.register;

import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class RegisterModelImp implements RegisterModel {
    @Override
    public Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(RequestBody requestBody) {
        // A helper is created on every call, so nothing is shared or cached between requests in
        // this class.
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOVerifyCode(requestBody);
    }

    @Override
    public Observable<SSOResult<SsoLoginBean>> getSSORegister(@Body RequestBody body) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSORegister(body);
    }

    @Override
    public Observable<SSOResult> getSSOResetPassword(RequestBody body) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOResetPassword(body);
    }

    @Override
    public Observable<SSOResult<SsoVerifyCodeBean>> checkVerifyCode(RequestBody body) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).checkVerifyCode(body);
    }

    @Override
    public Observable<SSOResult> getSSORegisterCheck(RequestBody body) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSORegisterCheck(body);
    }

    @Override
    public Observable<Result> checkIpAndPhone(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).checkIpAndPhone(requestBody);
    }

    @Override
    public Observable<Result<RegisterBean>> getNewRegister(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getNewRegister(requestBody);
    }

    @Override
    public Observable<Result> getRepeatUserName(RequestBody requestBody) {
        // This call and checkWriteOff are the only two that use Api.OpenStackAPI() rather than
        // Api.IsTest().
        return new RetrofitHelper(Api.OpenStackAPI()).getRepeatUserName(requestBody);
    }

    @Override
    public Observable<Result> checkWriteOff(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).checkWriteOff(requestBody);
    }

    @Override
    public Observable<Result> checkInvitationCode(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).checkInvitationCode(requestBody);
    }

    @Override
    public void stopRequest() {

    }
}
