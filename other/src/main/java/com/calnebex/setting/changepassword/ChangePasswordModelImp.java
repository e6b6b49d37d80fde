/*
 * Implements each model call by creating a new Retrofit helper per request. The SSO change uses
 * the SSO base URL, logout uses Api.IsTest(), and the child-account update uses
 * Api.OpenStackAPI(). Nothing is cached between calls.
 */
package com.calnebex.setting.changepassword;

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
    public Observable<SSOResult> getSSOModPassword(RequestBody requestBody) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOModPassword(requestBody);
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
