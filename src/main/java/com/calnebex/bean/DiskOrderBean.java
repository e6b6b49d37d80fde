/*
 * The outer class only namespaces ResultBean and holds nothing itself.
 */
package com.calnebex.bean;

public class DiskOrderBean {
    public static class ResultBean {
        private String id;
        private int diskNumber;
        private int pricingMode;
        private int status;
        private double amount;
        /**
         * Both timestamps stay strings; no parsing or comparison happens in this class.
         */
        private String createTime;
        private String systemTime;

        public String getId() { return id; }
        public int getDiskNumber() { return diskNumber; }
        public int getPricingMode() { return pricingMode; }
        public int getStatus() { return status; }
        public double getAmount() { return amount; }
        public String getCreateTime() { return createTime; }
        public String getSystemTime() { return systemTime; }
    }
}
