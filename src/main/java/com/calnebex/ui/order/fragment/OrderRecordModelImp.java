/*
 * Supplies the order-record screens with their network calls. Each method wraps the JSON body it
 * is given in a call on a new RetrofitHelper. It returns the Observable without subscribing, so
 * nothing is sent until the presenter subscribes.
 */
package com.calnebex.ui.order.fragment;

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

/**
 * 充值记录，账单记录，产品订单页面
 */
public class OrderRecordModelImp implements OrderRecordModel {
    @Override
    public Observable<Result<SelectCZInfoBean>> getSelectCZInfo(RequestBody requestBody) {
        // The recharge-info and product-record calls build their helper from Api.IsTest(), while
        // the other three use Api.OpenStackAPI(); changing one base moves only its own calls.
        return new RetrofitHelper(Api.IsTest()).getSelectCZInfo(requestBody);
    }

    //账单记录
    @Override
    public Observable<Result<CustomerBuyInfoBean>> getCustomerBuyInfo(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getCustomerBuyInfo(requestBody);
    }

    @Override
    public Observable<Result<ProductRecordBean>> getOrderProductRecord(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getOrderProductRecord(requestBody);
    }

    //硬盘订单列表
    @Override
    public Observable<Result<DiskOrderBean>> getDiskOrder(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getDiskOrder(requestBody);
    }

    //充值记录
    @Override
    public Observable<Result<PayRechargeBean>> payRechargeList(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).payRechargeList(requestBody);
    }
}
