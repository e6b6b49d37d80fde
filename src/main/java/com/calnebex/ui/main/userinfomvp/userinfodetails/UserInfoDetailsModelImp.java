/*
 * Implements the profile data calls by building a new helper on each call: a RetrofitHelper
 * configured with Api.IsTest(), or an SSORetrofitHelper from SSOApi.getSsoUrl(). No requests are
 * tracked here; stopRequest only writes a log line, and cancelling is left to the presenter's
 * disposables.
 */
package com.calnebex.ui.main.userinfomvp.userinfodetails;

import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;
import com.rayvision.core.log.L;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class UserInfoDetailsModelImp implements UserInfoDetailsModel {
    @Override
    public Observable<Result<UserInfoBean>> getUserInfo() {
        return new RetrofitHelper(Api.IsTest()).getUserInfo();
    }

    @Override
    public Observable<Result> updateUserInfo(RequestBody params) {
        return new RetrofitHelper(Api.IsTest()).updateUserInfo(params);
    }

    @Override
    public Observable<SSOResult> setSSOUpdateUsername(String username) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).setSSOUpdateUsername(username);
    }

    @Override
    public void stopRequest() {
        L.i("model-stopped", "MainModelImpl stop request...");
    }

}
