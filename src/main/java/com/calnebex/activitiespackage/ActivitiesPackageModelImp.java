/*
 * Implements ActivitiesPackageModel by forwarding each call, with its body unchanged, to a
 * RetrofitHelper built for that call. The constructor argument splits the calls into two groups:
 * getBalancePay, getWXPay, getALIPay and getRealNameToken use Api.OpenStackAPI(), while
 * getProducetByTypeId, getZeroPay, getUserInfo, addVirtual and childCheckNumber use Api.IsTest().
 * The class holds no fields, so no state is carried between requests.
 */
package com.calnebex.activitiespackage;

import com.calnebex.api.Api;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ActivitiesPackageModelImp implements ActivitiesPackageModel {
    @Override
    public Observable<Result<ProducetByTypeBean>> getProducetByTypeId(RequestBody body) {
        // A new RetrofitHelper is built on every call. The returned Observable is cold until
        // subscribed, so no request goes out here; the presenter picks the schedulers.
        return new RetrofitHelper(Api.IsTest()).getProducetByTypeId(body);
    }

    @Override
    public Observable<Result> getZeroPay(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getZeroPay(body);
    }

    @Override
    public Observable<Result> getBalancePay(RequestBody body) {
        // Moving a call between the two groups only means changing which Api method is passed to
        // the constructor here.
        return new RetrofitHelper(Api.OpenStackAPI()).getBalancePay(body);
    }

    @Override
    public Observable<Result> getWXPay(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).getWXPay(body);
    }

    @Override
    public Observable<Result> getALIPay(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).getALIPay(body);
    }

    @Override
    public Observable<Result<UserInfoBean>> getUserInfo() {
        return new RetrofitHelper(Api.IsTest()).getUserInfo();
    }

    @Override
    public Observable<Result> addVirtual(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).addVirtual(body);
    }

    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }

    @Override
    public Observable<Result> childCheckNumber(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).childCheckNumber(body);
    }
}
