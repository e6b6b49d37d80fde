/*
 * Callbacks the presenter uses to deliver a page of coupons, the activity-gift list and the
 * claimed gift coupons.
 */
package com.calnebex.coupon;

import com.melrarix.IView;
import com.calnebex.bean.FindUserCouponsBean;

import java.util.List;

public interface UserCouponListView extends IView {
    void findUserCoupons(FindUserCouponsBean bean);
    void getActivityCouponList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponList);
    void getGrantCouponSuc(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponList);

}
