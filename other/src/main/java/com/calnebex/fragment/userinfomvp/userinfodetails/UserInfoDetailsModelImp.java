/*
 * Implements the model by building a fresh Retrofit helper on each call: the main API helper,
 * constructed with Api.IsTest(), for profile updates, and the SSO helper, constructed with
 * SSOApi.getSsoUrl(), for username changes. stopRequest only writes a log line, and loadDate has
 * an empty body.
 */
package com.calnebex.fragment.userinfomvp.userinfodetails;

import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.modelimp.ILoadListener;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;
import com.rayvision.core.log.QJL;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class UserInfoDetailsModelImp implements UserInfoDetailsModel {
    @Override
    public Observable<Result> updateUserInfo(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).updateUserInfo(body);
    }

    @Override
    public Observable<SSOResult> setSSOUpdateUsername(String username) {
        return new SSORetrofitHelper(SSOApi.getSsoUrl()).setSSOUpdateUsername(username);
    }

    @Override
    public void stopRequest() {
        QJL.i("model-stopped", "MainModelImpl stop request...");
    }

    @Override
    public void loadDate(String name, ILoadListener iLoadBookListener) {

    }
}
