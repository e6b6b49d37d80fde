package com.calnebex.bean;

public class DiskProductBean {
    public static class DataDiskProductInfoBean {
        public static class PricesBean {
        }
    }
}
