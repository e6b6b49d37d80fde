/*
 * Callback the presenter uses to deliver a page of expired coupons.
 */
package com.calnebex.coupon;

import com.melrarix.IView;
import com.calnebex.bean.UserUnusedCouponsBean;

public interface UserUnusedCouponsView extends IView {
    void findUnusedCoupons(UserUnusedCouponsBean bean);
}
