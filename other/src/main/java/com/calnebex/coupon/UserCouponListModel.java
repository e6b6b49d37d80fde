/*
 * Declares the three coupon network calls: a paged query from a request body, the activity-gift
 * list, and claiming those gifts. Each returns an Observable of Result.
 */
package com.calnebex.coupon;

import com.melrarix.Model;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface UserCouponListModel extends Model {
    Observable<Result<FindUserCouponsBean>> findUserCoupons(@Body RequestBody requestBody);

    //活动赠送领取
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getActivityCouponList();

    //领取活动赠送的优惠券
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(RequestBody requestBody);

}
