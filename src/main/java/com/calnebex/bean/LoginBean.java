/*
 * Read-only account data returned after sign-in, including ids, the region, the network name and a
 * cToken string.
 */
package com.calnebex.bean;

public class LoginBean {
    private String userKey;
    private long userId;
    private String userName;
    private String phone;
    private int accountType;
    private int customerTypeState;
    private long regionId;
    private String region;
    private String netName;
    private String cToken;

    public String getUserKey() { return userKey; }
    public long getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getPhone() { return phone; }
    public int getAccountType() { return accountType; }
    public int getCustomerTypeState() { return customerTypeState; }
    public long getRegionId() { return regionId; }
    public String getRegion() { return region; }
    public String getNetName() { return netName; }
    /**
     * The lowercase c after get mirrors the field name cToken exactly.
     */
    public String getcToken() { return cToken; }
}
