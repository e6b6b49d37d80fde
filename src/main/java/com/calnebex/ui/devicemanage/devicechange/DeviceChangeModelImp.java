/*
 * Backs the change form's three calls with a new RetrofitHelper per call; the desktop rename uses
 * the address from Api.IsTest(), while password change and disk rename use Api.OpenStackAPI().
 */
package com.calnebex.ui.devicemanage.devicechange;

import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DeviceChangeModelImp implements DeviceChangeModel {
    @Override
    public Observable<Result> resetVirtualName(RequestBody requestBody) {
        // Nothing is cached between calls, so each request constructs its own helper.
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.resetVirtualName(requestBody);
    }

    @Override
    public Observable<Result> resetVirtualPassword(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.resetVirtualPassword(requestBody);
    }

    @Override
    public Observable<Result> updateDiskMsg(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.updateDiskMsg(requestBody);
    }
}
