/*
 * Read-only product details. Amount, price and both times are strings, so formatting and
 * arithmetic fall to the caller. instanceId is the only numeric field.
 */
package com.calnebex.bean;

public class ProductDetailsBean {
    private String productName;
    private String productType;
    private String regionName;
    private String amount;
    private String price;
    private long instanceId;
    private String config;
    private String beginTime;
    private String endTime;

    public String getProductName() { return productName; }
    public String getProductType() { return productType; }
    public String getRegionName() { return regionName; }
    public String getAmount() { return amount; }
    public String getPrice() { return price; }
    public long getInstanceId() { return instanceId; }
    public String getConfig() { return config; }
    public String getBeginTime() { return beginTime; }
    public String getEndTime() { return endTime; }
}
