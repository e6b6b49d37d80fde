/*
 * Implements LoginModel by building a new Retrofit helper for each call and passing the
 * RequestBody to the matching endpoint. The SSO methods use SSORetrofitHelper with
 * SSOApi.getSsoUrl(). Region list, new login and cancelWriteOff use RetrofitHelper with
 * Api.OpenStackAPI(), while server id and user name checks use Api.IsTest(). No state is kept
 * between calls, so each Observable stands alone and is sent when subscribed.
 */
package com.calnebex.ui.login;

import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;
import com.rayvision.core.log.L;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class RegionListModelImp implements LoginModel {
    @Override
    public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody) {
        // Returns the Observable without subscribing; the caller starts the request.
        return new RetrofitHelper(Api.OpenStackAPI()).getRegion(requestBody);
    }

    @Override
    public Observable<SSOResult<Object>> getSignInByPss(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSignInByPss(requestBody);
    }

    @Override
    public Observable<Result<ServerIdBean>> getServerId(RequestBody requestBody) {
        // Server id and user name checks use the Api.IsTest() base, unlike the other main API
        // calls.
        return new RetrofitHelper(Api.IsTest()).getServerId(requestBody);
    }

    @Override
    public Observable<Result> getUserNameValidate(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getUserNameValidate(requestBody);
    }

    @Override
    public Observable<SSOResult> getSSOQQLogin(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOQQLogin(requestBody);
    }

    @Override
    public Observable<SSOResult> getSSOWXLogin(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOWXLogin(requestBody);
    }

    @Override
    public Observable<SSOResult> getSSOChildLogin(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOChildLogin(requestBody);
    }

    @Override
    public Observable<SSOResult> getSSOUpdateUsername(RequestBody requestBody) {
        // Used by the user name screen through its presenter; the reply is an untyped SSOResult.
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOUpdateUsername(requestBody);
    }

    @Override
    public Observable<SSOResult<Integer>> getSSOLoginFailCache(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOLoginFailCache(requestBody);
    }

    @Override
    public Observable<Result> cancelWriteOff(RequestBody requestBody) {
        // Write-off cancellation goes through the main API, not the SSO service.
        return new RetrofitHelper(Api.OpenStackAPI()).cancelWriteOff(requestBody);
    }

    @Override
    public Observable<SSOResult<Object>> getSignInByPhone(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSignInByPhone(requestBody);
    }

    @Override
    public Observable<Result<LoginBean>> getNewLogin(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getNewLogin(requestBody);
    }

    @Override
    public Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOVerifyCode(requestBody);
    }

    @Override
    public void stopRequest() {
        // Only writes a log line; requests already started keep running.
        L.i("model-stopped", "MainModelImpl stop request...");
    }
}
