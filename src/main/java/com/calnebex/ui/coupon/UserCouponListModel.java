/*
 * Declares the coupon network calls that a coupon list screen's model must supply. Each call
 * returns an RxJava Observable of a Result that wraps coupon data.
 */
package com.calnebex.ui.coupon;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface UserCouponListModel extends Model {
    Observable<Result<FindUserCouponsBean>> findUserCoupons(@Body RequestBody requestBody);
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getActivityCouponList();
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(RequestBody requestBody);

}
