/*
 * Implements each model call by building a new RetrofitHelper around Api.OpenStackAPI() and
 * passing its Observable straight through, so no state is kept between calls.
 */
package com.calnebex.realname;

import com.calnebex.api.Api;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class NameAuthenticationModelImp implements NameAuthenticationModel {

    @Override
    public Observable<Result<RealFaceInfoBean>> getFaceInfo() {
        return new RetrofitHelper(Api.OpenStackAPI()).getFaceInfo();
    }

    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }


    @Override
    public Observable<Result> faceAuth(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).faceAuth(body);
    }

    @Override
    public Observable<Result> faceAuthInfo(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).faceAuthInfo(body);

    }

}
