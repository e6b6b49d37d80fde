/*
 * Sorts coupons into two lists, canList and notList, both holding the coupon type nested in
 * FindUserCouponsBean; each list stays null until set.
 */
package com.calnebex.bean;

import java.util.List;

public class CouponsInfoBean {

    /**
     * The setters store the given list by reference, so changes made through a returned list show
     * up here.
     */
    private List<FindUserCouponsBean.ResultBean.CouponVoListBean> canList;
    private List<FindUserCouponsBean.ResultBean.CouponVoListBean> notList;

    public List<FindUserCouponsBean.ResultBean.CouponVoListBean> getCanList() {
        return canList;
    }

    public void setCanList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> canList) {
        this.canList = canList;
    }

    public List<FindUserCouponsBean.ResultBean.CouponVoListBean> getNotList() {
        return notList;
    }

    public void setNotList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> notList) {
        this.notList = notList;
    }
}
