/*
 * Implements each model call by making a new Retrofit helper for that call and delegating to the
 * same-named method on it. Most calls pass Api.IsTest() to RetrofitHelper, while the real-name
 * token passes Api.OpenStackAPI() and the SSO user info goes through SSORetrofitHelper built from
 * SSOApi.getSsoUrl().
 */
package com.calnebex.fragment.userinfomvp;

import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class UserInfoModelImp implements UserInfoModel {
    @Override
    public Observable<Result<UserInfoBean>> getUserInfo() {
        // A helper object is created per call; none is stored on this class.
        return new RetrofitHelper(Api.IsTest()).getUserInfo();
    }

    @Override
    public Observable<Result> loginOut(@Body RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).loginOut(body);
    }

    @Override
    public Observable<Result<UpgradeBean>> getUpgradeInfo(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getUpgradeInfo(body);
    }

    @Override
    public Observable<Result> getInviteState() {
        return new RetrofitHelper(Api.IsTest()).getInviteState();
    }

    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        // The only Result call that builds its helper from Api.OpenStackAPI() instead of
        // Api.IsTest().
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }

    @Override
    public Observable<Result> childCheckNumber(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).childCheckNumber(body);
    }

    @Override
    public Observable<SSOResult<SSOUserInfoBean>> getSSOUserInfo() {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOUserInfo();
    }

    @Override
    public void stopRequest() {

    }
}
