/*
 * Implements PresellOrderModel by building a new RetrofitHelper for each call, passing the
 * Api.IsTest() flag, and returning its observable unchanged.
 */
package com.calnebex.order.fragment;

import com.calnebex.api.Api;
import com.calnebex.bean.OrderProductBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PresellOrderModelImp implements PresellOrderModel {
    @Override
    public Observable<Result<OrderProductBean>> getOrderProductById(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getOrderProductById(requestBody);
    }
}
