/*
 * Purchase quote with a price, an amount and the list of applicable coupon entries.
 */
package com.calnebex.bean;

import java.util.List;

public class OrderFindBuyInfo {
    private double price;
    private double amount;
    private List<MapListBean> mapList;

    public double getPrice() { return price; }
    public double getAmount() { return amount; }
    public List<MapListBean> getMapList() { return mapList; }

    public static class MapListBean {
        private int couponType;
        private int rule;
        /**
         * Each entry holds its coupon type, a rule code and a double value; nothing here combines
         * them with price.
         */
        private double couponValue;

        public int getCouponType() { return couponType; }
        public int getRule() { return rule; }
        public double getCouponValue() { return couponValue; }
    }
}
