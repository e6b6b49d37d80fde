/*
 * Implements each call by building a new Retrofit helper for that request. The SSO password change
 * goes to SSOApi.getSsoUrl(). Logout and the sub-account change use RetrofitHelper with
 * Api.IsTest() and Api.OpenStackAPI() respectively. Each method returns the helper's Observable
 * without subscribing to it.
 */
package com.calnebex.ui.setting.changepassword;

import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ChangePasswordModelImp implements ChangePasswordModel {
    @Override
    public Observable<SSOResult> getSSOModPassword(RequestBody requests) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOModPassword(requests);
    }

    @Override
    public Observable<Result> loginOut(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).loginOut(requestBody);
    }

    @Override
    public Observable<Result> modifyChildAccountInfo(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).modifyChildAccountInfo(requestBody);
    }
}
