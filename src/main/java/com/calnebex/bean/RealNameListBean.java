/*
 * One row of a real-name list, built by one of three constructors depending on which fields apply.
 * The personal form sets certNumber, the enterprise form sets credit and financeAccount, and the
 * short form sets only infoType, name and authStatus. Fields a constructor skips stay null, or 0
 * for applyDate. The row's kind therefore cannot be read from the field layout alone, which is why
 * infoType is passed by every constructor.
 */
package com.calnebex.bean;

public class RealNameListBean {

    /**
     * Set by every constructor and never validated, so any int is accepted.
     */
    private int infoType;
    private String name;
    // true 已认证 false未认证
    private boolean authStatus;
    // 个人账号显示
    private String certNumber;
    // 企业账号显示
    private String credit;
    /**
     * Filled only by the enterprise constructor or by its setter.
     */
    private String financeAccount;
    /**
     * Stays 0 when the short constructor is used.
     */
    private long applyDate;

    // 已认证的个人账号
    public RealNameListBean(int infoType, String name, boolean authStatus, String certNumber, long applyDate) {
        this.infoType = infoType;
        this.name = name;
        this.authStatus = authStatus;
        this.certNumber = certNumber;
        this.applyDate = applyDate;
    }

    // 已认证的企业
    public RealNameListBean(int infoType, String name, boolean authStatus, String credit, String financeAccount, long applyDate) {
        this.infoType = infoType;
        this.name = name;
        this.authStatus = authStatus;
        this.credit = credit;
        this.financeAccount = financeAccount;
        this.applyDate = applyDate;
    }

    /**
     * Leaves certNumber, credit and financeAccount null and applyDate 0.
     */
    public RealNameListBean(int infoType, String name, boolean authStatus) {
        this.infoType = infoType;
        this.name = name;
        this.authStatus = authStatus;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(boolean authStatus) {
        this.authStatus = authStatus;
    }

    public String getCertNumber() {
        return certNumber;
    }

    public void setCertNumber(String certNumber) {
        this.certNumber = certNumber;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getFinanceAccount() {
        return financeAccount;
    }

    public void setFinanceAccount(String financeAccount) {
        this.financeAccount = financeAccount;
    }

    public long getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }
}
