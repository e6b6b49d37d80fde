/*
 * Implements each model call by building a new RetrofitHelper on Api.OpenStackAPI() and returning
 * its Observable as is. No scheduling or caching happens here, because the presenter chooses the
 * threads when it subscribes.
 */
package com.calnebex.ui.realname;

import com.calnebex.api.Api;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class NameAuthenticationModelImp implements NameAuthenticationModel {
    @Override
    public Observable<Result> faceAuth(RequestBody requestBody) {
        // A helper is created for each call, and none is kept between requests.
        return new RetrofitHelper(Api.OpenStackAPI()).faceAuth(requestBody);
    }

    @Override
    public Observable<Result> faceAuthInfo(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).faceAuthInfo(requestBody);
    }

    @Override
    public Observable<Result<RealFaceInfoBean>> getFaceInfo() {
        return new RetrofitHelper(Api.OpenStackAPI()).getFaceInfo();
    }

    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }
}
