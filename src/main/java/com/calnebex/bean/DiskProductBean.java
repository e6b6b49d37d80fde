/*
 * The two nesting levels only namespace PricesBean, a single price entry.
 */
package com.calnebex.bean;

public class DiskProductBean {
    public static class DataDiskProductInfoBean {
        public static class PricesBean {
            private String desc;
            /**
             * Price is a double, so sums made from it carry floating-point rounding.
             */
            private double price;
            private int pricingMode;

            public String getDesc() { return desc; }
            public double getPrice() { return price; }
            public int getPricingMode() { return pricingMode; }
        }
    }
}
