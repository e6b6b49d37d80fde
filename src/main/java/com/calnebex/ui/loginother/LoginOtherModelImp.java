/*
 * Carries out the login-flow calls by handing each one to a Retrofit-based helper, passing the
 * request body through unchanged and returning that helper's Observable as is. The five SSOResult
 * calls go to SSORetrofitHelper at the SSO base URL, and the five Result calls go to
 * RetrofitHelper at one of two base URLs. The class keeps no fields, so its calls share no state
 * and can be made in any order.
 */
package com.calnebex.ui.loginother;

import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.bean.ThirdPartyLoginBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class LoginOtherModelImp implements LoginOtherModel {

    @Override
    public Observable<SSOResult> getSSOCheckPhone(RequestBody bodyMap) {
        // A new helper is built on every call, and SSOApi.getSsoUrl() is read each time, so the
        // next request uses whatever that method returns at that moment.
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOCheckPhone(bodyMap);
    }

    @Override
    public Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(RequestBody bodyMap) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOVerifyCode(bodyMap);
    }

    @Override
    public Observable<SSOResult> getSSOLoginBound(RequestBody bodyMap) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOLoginBound(bodyMap);
    }

    @Override
    public Observable<SSOResult<SsoLoginBean>> getSSORegister(RequestBody bodyMap) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSORegister(bodyMap);
    }

    @Override
    public Observable<Result<RegisterBean>> getNewRegister(RequestBody bodyMap) {
        // Registration and the invitation-code check use Api.IsTest() as their base URL. Login,
        // the user-name check and the write-off check use Api.OpenStackAPI() instead, so keep this
        // split in mind when adding or moving a call.
        return new RetrofitHelper(Api.IsTest()).getNewRegister(bodyMap);
    }

    @Override
    public Observable<Result<LoginBean>> getNewLogin(RequestBody bodyMap) {
        return new RetrofitHelper(Api.OpenStackAPI()).getNewLogin(bodyMap);
    }

    @Override
    public Observable<Result> getRepeatUserName(RequestBody bodyMap) {
        return new RetrofitHelper(Api.OpenStackAPI()).getRepeatUserName(bodyMap);
    }

    @Override
    public Observable<Result> checkWriteOff(RequestBody bodyMap) {
        return new RetrofitHelper(Api.OpenStackAPI()).checkWriteOff(bodyMap);
    }

    @Override
    public Observable<Result> checkInvitationCode(RequestBody bodyMap) {
        return new RetrofitHelper(Api.IsTest()).checkInvitationCode(bodyMap);
    }

    @Override
    public Observable<SSOResult<ThirdPartyLoginBean>> getThirdPartyLogin(RequestBody bodyMap) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getThirdPartyLogin(bodyMap);
    }
}
