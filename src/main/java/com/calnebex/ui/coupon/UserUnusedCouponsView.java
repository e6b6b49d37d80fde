/*
 * The single callback that receives the data part of each page reply from
 * UserUnusedCouponsPresenter.
 */
package com.calnebex.ui.coupon;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.UserUnusedCouponsBean;

public interface UserUnusedCouponsView extends IView {
    void findUnusedCoupons(UserUnusedCouponsBean userUnusedCouponsBean);

}
