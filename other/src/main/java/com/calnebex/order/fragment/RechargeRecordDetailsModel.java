/*
 * Provides the network calls used by the recharge details screen, each returning a Retrofit-backed
 * Observable of Result for the caller to subscribe to.
 */
package com.calnebex.order.fragment;

import com.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

//充值
public class RechargeRecordDetailsModel implements Model {

    /**
     * Unlike the other three methods, this call builds its RetrofitHelper from Api.IsTest()
     * instead of Api.OpenStackAPI(); each call creates a new helper.
     */
    public Observable<Result<OrderFindBuyInfo>> getCustomerBuyInfo(long rechargeId) {
        return new RetrofitHelper(Api.IsTest()).getCustomerBuyInfo(rechargeId);
    }

    public Observable<Result> getUserHistoryRecharge(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).getUserHistoryRecharge(body);
    }

    public Observable<Result> updateUserHistoryRecharge(long rechargeId) {
        return new RetrofitHelper(Api.OpenStackAPI()).updateUserHistoryRecharge(rechargeId);
    }

    public Observable<Result<List<ProductDetailsBean>>> getProductDetails(long rechargeId) {
        return new RetrofitHelper(Api.OpenStackAPI()).getProductDetails(rechargeId);
    }

}
