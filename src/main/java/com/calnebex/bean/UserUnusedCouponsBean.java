/*
 * Paged coupon list: a PageMail page plus ResultBean items with name, type and state codes, a
 * remaining value, a total value and begin and end dates.
 */
package com.calnebex.bean;

import java.util.List;

public class UserUnusedCouponsBean {
    private PageMail page;
    private List<ResultBean> result;

    public PageMail getPage() { return page; }
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String name;
        private int couponType;
        private int state;
        /**
         * surplusValue is a double but totalValue is text, so comparing them needs a parse first.
         */
        private double surplusValue;
        private String totalValue;
        private String beginDate;
        private String endDate;

        public String getName() { return name; }
        public int getCouponType() { return couponType; }
        public int getState() { return state; }
        public double getSurplusValue() { return surplusValue; }
        public String getTotalValue() { return totalValue; }
        public String getBeginDate() { return beginDate; }
        public String getEndDate() { return endDate; }
    }
}
