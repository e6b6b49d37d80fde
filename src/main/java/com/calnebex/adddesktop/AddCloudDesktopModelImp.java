/*
 * Implements each call by building a new RetrofitHelper on an Api base address and delegating to
 * its method of the same name, returning that Observable unchanged. Api.IsTest() is used for
 * getZeroPay, getUserInfo, addVirtual and productTypeList. Api.OpenStackAPI() is used for
 * getBalancePay, getWXPay, getALIPay, getRealNameToken and getNatureEndTime. No state is kept
 * between calls.
 */
package com.calnebex.adddesktop;

import com.calnebex.api.Api;
import com.calnebex.bean.AddProductBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AddCloudDesktopModelImp implements AddCloudDesktopModel {

    @Override
    public Observable<Result> getZeroPay(RequestBody requestBody) {
        // A fresh helper is made on every call; nothing is cached between requests.
        return new RetrofitHelper(Api.IsTest()).getZeroPay(requestBody);
    }

    @Override
    public Observable<Result> getBalancePay(RequestBody requestBody) {
        // Unlike getZeroPay, this and the other two paid payment calls go to the OpenStackAPI
        // base.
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
    public Observable<Result> addVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).addVirtual(requestBody);
    }

    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }

    @Override
    public Observable<Result<AddProductBean>> productTypeList(RequestBody requestBody) {
        // The product list goes to the same base as addVirtual.
        return new RetrofitHelper(Api.IsTest()).productTypeList(requestBody);
    }

    @Override
    public Observable<Result<Long>> getNatureEndTime(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getNatureEndTime(requestBody);
    }
}
