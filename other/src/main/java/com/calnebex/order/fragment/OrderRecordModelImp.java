/*
 * Supplies the order-record data layer. Each method passes an already-built JSON request body to a
 * newly constructed RetrofitHelper and returns its Observable unchanged, keeping no state between
 * calls. Two methods build the helper from Api.IsTest() and three from Api.OpenStackAPI(), so
 * which Api value backs a request depends on the method.
 */
package com.calnebex.order.fragment;

import com.calnebex.api.Api;
import com.calnebex.bean.CustomerBuyInfoBean;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SelectCZInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class OrderRecordModelImp implements OrderRecordModel {
    @Override
    public Observable<Result<SelectCZInfoBean>> getSelectCZInfo(RequestBody requestBody) {
                //支付充值记录.
        return new RetrofitHelper(Api.IsTest()).getSelectCZInfo(requestBody);
    }

    @Override
    public Observable<Result<CustomerBuyInfoBean>> getCustomerBuyInfo(RequestBody requestBody) {
        //购买云服务的订单记录
        return new RetrofitHelper(Api.OpenStackAPI()).getCustomerBuyInfo(requestBody);
    }

    @Override
    public Observable<Result<ProductRecordBean>> getOrderProductRecord(RequestBody requestBody) {
        //产品市场
        return new RetrofitHelper(Api.IsTest()).getOrderProductRecord(requestBody);
    }

    @Override
    public Observable<Result<DiskOrderBean>> getDiskOrder(RequestBody requestBody) {
        //获取 硬盘订单
        return new RetrofitHelper(Api.OpenStackAPI()).getDiskOrder(requestBody);
    }

    @Override
    public Observable<Result<PayRechargeBean>> payRechargeList(RequestBody requestBody) {
        // Like getCustomerBuyInfo and getDiskOrder, this builds its helper from Api.OpenStackAPI()
        // rather than Api.IsTest(), with a fresh helper on every call.
        return new RetrofitHelper(Api.OpenStackAPI()).payRechargeList(requestBody);
    }
}
