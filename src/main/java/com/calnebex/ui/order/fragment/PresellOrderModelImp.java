/*
 * Network-backed model. Each call builds a new RetrofitHelper, choosing its environment from
 * Api.IsTest(), and returns the request as an Observable without subscribing, so nothing is sent
 * until the presenter subscribes.
 */
package com.calnebex.ui.order.fragment;

import com.calnebex.api.Api;
import com.calnebex.bean.OrderProductBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class PresellOrderModelImp implements PresellOrderModel {
    @Override
    public Observable<Result<OrderProductBean>> getOrderProductById(RequestBody body) {
        RetrofitHelper helper = new RetrofitHelper(Api.IsTest());
        return helper.getOrderProductById(body);
    }
}
