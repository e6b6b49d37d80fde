/*
 * Backs each model call with a new RetrofitHelper built per request, so nothing is shared between
 * calls. The name reset uses the endpoint from Api.IsTest(); the password reset and disk rename
 * use Api.OpenStackAPI().
 */
package com.calnebex.devicemanage.devicechange;

import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DeviceChangeModelImp implements DeviceChangeModel {
    @Override
    public Observable<Result> resetVirtualName(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).resetVirtualName(body);
    }

    @Override
    public Observable<Result> resetVirtualPassword(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).resetVirtualPassword(body);
    }

    @Override
    public Observable<Result> updateDiskMsg(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).updateDiskMsg(body);
    }
}
