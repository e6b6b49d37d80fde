/*
 * Builds the network requests the record-details presenter needs and returns them as RxJava
 * Observables. Each call creates a new RetrofitHelper for a base chosen through Api. Purchase info
 * uses Api.IsTest(), while the recharge, cancel and product calls use Api.OpenStackAPI().
 */
package com.calnebex.ui.order.fragment;

import com.sylelio.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 充值记录的Model
 */
public class RechargeRecordDetailsModel implements Model {

    public Observable<Result<OrderFindBuyInfo>> getCustomerBuyInfo(long id){
        return new RetrofitHelper(Api.IsTest()).getCustomerBuyInfo(id);
    }

    /**
     * Takes a prepared request body rather than a bare id.
     */
    public Observable<Result> getUserHistoryRecharge(RequestBody map){
        return new RetrofitHelper(Api.OpenStackAPI()).getUserHistoryRecharge(map);
    }

    public Observable<Result> updateUserHistoryRecharge(long orderNo){
        return new RetrofitHelper(Api.OpenStackAPI()).updateUserHistoryRecharge(orderNo);
    }

    public Observable<Result<List<ProductDetailsBean>>> getProductDetails(long orderNo){
        return new RetrofitHelper(Api.OpenStackAPI()).getProductDetails(orderNo);
    }


}
