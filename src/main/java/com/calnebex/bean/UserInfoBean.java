/*
 * Read-only snapshot of one user's profile, held as private values with getters only; nothing in
 * this class sets them, so an instance keeps Java defaults (0, false, null) unless it is filled
 * from outside.
 */
package com.calnebex.bean;

public class UserInfoBean {
    private long id;
    private String userName;
    private String phone;
    private String email;
    /**
     * Integer codes; this class gives no meaning for their values.
     */
    private int accountType;
    private int customerType;
    private int sex;
    private int age;
    private String company;
    private double balance;
    private int couponNum;
    private String inviteCode;
    private int realState;
    private String realUnionId;
    private int thirdUser;
    private String qqName;
    private String wxName;
    private int stopStrategy;
    private int stopTimeOut;
    /**
     * Kept as text; nothing here parses it into a date or time.
     */
    private String updateTime;
    private int read;
    private int citrix;
    private String operation;
    /**
     * Exposed through isCmcc, the is- prefix JavaBeans uses for boolean getters.
     */
    private boolean cmcc;

    public long getId() { return id; }
    public String getUserName() { return userName; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public int getAccountType() { return accountType; }
    public int getCustomerType() { return customerType; }
    public int getSex() { return sex; }
    public int getAge() { return age; }
    public String getCompany() { return company; }
    public double getBalance() { return balance; }
    public int getCouponNum() { return couponNum; }
    public String getInviteCode() { return inviteCode; }
    public int getRealState() { return realState; }
    public String getRealUnionId() { return realUnionId; }
    public int getThirdUser() { return thirdUser; }
    public String getQqName() { return qqName; }
    public String getWxName() { return wxName; }
    public int getStopStrategy() { return stopStrategy; }
    public int getStopTimeOut() { return stopTimeOut; }
    public String getUpdateTime() { return updateTime; }
    public int getRead() { return read; }
    public int getCitrix() { return citrix; }
    public String getOperation() { return operation; }
    public boolean isCmcc() { return cmcc; }
}
