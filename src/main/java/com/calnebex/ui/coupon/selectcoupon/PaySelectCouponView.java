/*
 * Callback through which the presenter delivers fetched coupon info to the screen.
 */
package com.calnebex.ui.coupon.selectcoupon;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.CouponsInfoBean;

public interface PaySelectCouponView extends IView {

    void getCouponsInfo(CouponsInfoBean resultBean);
}
