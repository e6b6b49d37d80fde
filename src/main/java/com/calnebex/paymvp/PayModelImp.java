/*
 * Implements PayModel by building a fresh RetrofitHelper inside each call and returning that
 * helper's Observable unchanged, without subscribing or scheduling it, so threads and disposal are
 * left to the presenter. Most calls build the helper from Api.IsTest(), while getWXPay and
 * getALIPay build it from Api.OpenStackAPI() instead. No field holds state between calls.
 */
package com.calnebex.paymvp;

import com.calnebex.api.Api;
import com.calnebex.bean.ActionBean;
import com.calnebex.bean.InAndReInfoBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.UserRechargeByStatusBean;
import com.calnebex.bean.WxOrderBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.rayvision.core.log.QJL;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class PayModelImp implements PayModel {

    @Override
    public Observable<Result> getAliOrderInfo(RequestBody requestBody) {
        // The helper is not cached, so each request gets its own helper, built from whatever
        // Api.IsTest() returns at the moment of the call.
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.getAliOrderInfo(requestBody);
    }

    @Override
    public Observable<Result<WxOrderBean>> getWxOrderInfo(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.getWxOrderInfo(requestBody);
    }

    @Override
    public Observable<Result<List<ActionBean>>> getActionList(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.getActionList(requestBody);
    }

    @Override
    public Observable<Result<UserInfoBean>> getUserInfo() {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.getUserInfo();
    }

    @Override
    public Observable<Result<InAndReInfoBean>> getInAndReInfo(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.getInAndReInfo(requestBody);
    }

    @Override
    public Observable<Result> getZeroPay(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.getZeroPay(requestBody);
    }

    @Override
    public Observable<Result<UserRechargeByStatusBean>> getUserRechargeByStatus(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.getUserRechargeByStatus(requestBody);
    }

    @Override
    public Observable<Result> getWXPay(RequestBody requestBody) {
        // Built from Api.OpenStackAPI() rather than Api.IsTest(), so this call and getALIPay go
        // through a helper set up differently from the other calls here.
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.getWXPay(requestBody);
    }

    @Override
    public Observable<Result> getALIPay(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.getALIPay(requestBody);
    }

    @Override
    public void stopRequest() {
        // Only calls QJL.i with a tag and a message; running subscriptions are disposed when the
        // presenter clears its CompositeDisposable right after this call.
        QJL.i("model-stopped", "MainModelImpl stop request...");
    }
}
