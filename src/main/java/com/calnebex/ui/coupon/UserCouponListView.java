/*
 * Callbacks the coupon list presenter uses to deliver a paged coupon result or a plain list of
 * activity coupons.
 */
package com.calnebex.ui.coupon;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.FindUserCouponsBean;

import java.util.List;

public interface UserCouponListView extends IView {
    void findUserCoupons(FindUserCouponsBean findUserCouponsBean);
    void getActivityCouponList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> list);

}
