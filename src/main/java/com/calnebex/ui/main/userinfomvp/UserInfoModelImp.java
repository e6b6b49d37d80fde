/*
 * Implements the user info data calls by building a fresh RetrofitHelper on each call, so no
 * client state is kept between requests. Most calls configure the helper with Api.IsTest(). The
 * real-name token call uses Api.OpenStackAPI() instead, and the SSO user call goes through
 * SSORetrofitHelper built from SSOApi.getSsoUrl(). Nothing is subscribed here, so a request runs
 * only when a caller subscribes to the returned Observable.
 */
package com.calnebex.ui.main.userinfomvp;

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
        return new RetrofitHelper(Api.IsTest()).getUserInfo();
    }

    @Override
    public Observable<Result> loginOut(@Body RequestBody jsonData) {
        return new RetrofitHelper(Api.IsTest()).loginOut(jsonData);
    }

    @Override
    public Observable<Result<UpgradeBean>> getUpgradeInfo(RequestBody upgradeVersion) {
        return new RetrofitHelper(Api.IsTest()).getUpgradeInfo(upgradeVersion);
    }

    @Override
    public Observable<SSOResult<SSOUserInfoBean>> getSSOUserInfo() {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOUserInfo();
    }

    @Override
    public Observable<Result> getInviteState() {
        return new RetrofitHelper(Api.IsTest()).getInviteState();
    }

    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        // Unlike the other calls here, this one builds its helper from Api.OpenStackAPI().
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }

    @Override
    public Observable<Result> childCheckNumber(RequestBody raw) {
        return new RetrofitHelper(Api.IsTest()).childCheckNumber(raw);
    }

    @Override
    public void stopRequest() {

    }


}
