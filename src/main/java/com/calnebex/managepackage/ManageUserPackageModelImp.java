/*
 * Implements ManageUserPackageModel by building a fresh RetrofitHelper for each call and returning
 * its Observable untouched, so scheduling and subscription stay with the presenter. Each call
 * picks its endpoint with the argument it passes to the helper. getProductList,
 * getProducetByTypeId, getZeroPay and getUserInfo use Api.IsTest(). getBalancePay, getWXPay,
 * getALIPay, getRealNameToken and getNatureEndTime use Api.OpenStackAPI().
 */
package com.calnebex.managepackage;

import com.calnebex.api.Api;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * The class is package-private, so only code in com.calnebex.managepackage can create it.
 */
class ManageUserPackageModelImp implements ManageUserPackageModel{
    @Override
    public Observable<Result<List<ProducetByTypeBean>>> getProductList(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getProductList(requestBody);
    }

    @Override
    public Observable<Result<ProducetByTypeBean>> getProducetByTypeId(RequestBody requestBody) {

        return new RetrofitHelper(Api.IsTest()).getProducetByTypeId(requestBody);
    }

    @Override
    public Observable<Result> getZeroPay(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getZeroPay(requestBody);

    }

    /**
     * From this call on, every payment call except getZeroPay targets Api.OpenStackAPI(). Moving a
     * call to the other endpoint only means changing this argument.
     */
    @Override
    public Observable<Result> getBalancePay(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getBalancePay(requestBody);
    }

    @Override
    public Observable<Result> getWXPay(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getWXPay(requestBody);
    }

    @Override
    public Observable<Result> getALIPay(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getALIPay(requestBody);
    }

    @Override
    public Observable<Result<UserInfoBean>> getUserInfo() {
        return new RetrofitHelper(Api.IsTest()).getUserInfo();
    }

    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }

    @Override
    public Observable<Result<Long>> getNatureEndTime(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getNatureEndTime(requestBody);
    }
}
