/*
 * Callback contract a coupon-selection view implements to receive loaded coupon information.
 */
package com.calnebex.coupon.selectcoupon;

import com.melrarix.IView;
import com.calnebex.bean.CouponsInfoBean;

public interface PaySelectCouponView extends IView {

    void getCouponsInfo(CouponsInfoBean couponsInfoBean);
}
