/*
 * Account data returned by registration. It matches LoginBean's ids, name, account type and region
 * fields but lacks phone, customerTypeState and cToken.
 */
package com.calnebex.bean;

public class RegisterBean {
    private String userKey;
    private long userId;
    private String userName;
    private int accountType;
    private long regionId;
    private String region;
    private String netName;

    public String getUserKey() { return userKey; }
    public long getUserId() { return userId; }
    public String getUserName() { return userName; }
    public int getAccountType() { return accountType; }
    public long getRegionId() { return regionId; }
    public String getRegion() { return region; }
    public String getNetName() { return netName; }
}
