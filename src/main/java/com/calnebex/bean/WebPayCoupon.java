/*
 * Pairs a coupon with a price as an immutable value that can be passed as Java-serialized data;
 * the constructor takes the coupon's parts as flat arguments and wraps them in a nested
 * CouponBean.
 */
package com.calnebex.bean;

import java.io.Serializable;

public class WebPayCoupon implements Serializable {

    private final CouponBean coupon;
    private final double price;

    public WebPayCoupon(long couponId, int couponType, double couponTotalValue, String couponCode, double price) {
        coupon = new CouponBean(couponId, couponType, couponTotalValue, couponCode);
        this.price = price;
    }

    /**
     * Also implements Serializable because the outer object's coupon field is serialized with it,
     * which would fail with NotSerializableException otherwise.
     */
    public static class CouponBean implements Serializable {
        private final long id;
        private final int couponType;
        private final double totalValue;
        private final String code;

        public CouponBean(long id, int couponType, double totalValue, String code) {
            this.id = id;
            this.couponType = couponType;
            this.totalValue = totalValue;
            this.code = code;
        }
    }
}
