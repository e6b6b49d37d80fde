/*
 * Implements the coupon model by passing each call to a new RetrofitHelper, built on every call
 * with Api.IsTest(), and returning its Observable. Threading, disposal and error handling are left
 * to the presenter.
 */
package com.calnebex.coupon;

import com.calnebex.api.Api;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class UserCouponListModelImp implements UserCouponListModel {

    @Override
    public Observable<Result<FindUserCouponsBean>> findUserCoupons(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).findUserCoupons(requestBody);
    }

    @Override
    public Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getActivityCouponList() {
        return new RetrofitHelper(Api.IsTest()).getActivityCouponList();
    }

    @Override
    public Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getGrantCoupons(requestBody);
    }


}
