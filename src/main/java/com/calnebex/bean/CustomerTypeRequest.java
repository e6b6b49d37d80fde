/*
 * Request payload that pairs a user id and a customer type with either an invite code or
 * enterprise details. Each constructor fills one combination and leaves the other fields null.
 * Setters can fill or overwrite any field later, and nothing stops inviteCode and enterpriseInfo
 * from both being set.
 */
package com.calnebex.bean;

public class CustomerTypeRequest {
    /**
     * A long, so ids beyond the int range are kept whole.
     */
    private long userId;
    private int customerType;
    private String inviteCode;
    private EnterpriseInfo enterpriseInfo;


    /**
     * Leaves inviteCode and enterpriseInfo null.
     */
    public CustomerTypeRequest(long userId, int customerType) {
        this.userId = userId;
        this.customerType = customerType;
    }

    /**
     * enterpriseInfo stays null. inviteCode is stored as given, including null or empty.
     */
    public CustomerTypeRequest(long userId, int customerType, String inviteCode) {
        this.userId = userId;
        this.customerType = customerType;
        this.inviteCode = inviteCode;
    }

    /**
     * inviteCode stays null. The EnterpriseInfo reference is kept rather than copied, so later
     * changes to that object appear here.
     */
    public CustomerTypeRequest(long userId, int customerType, EnterpriseInfo enterpriseInfo) {
        this.userId = userId;
        this.customerType = customerType;
        this.enterpriseInfo = enterpriseInfo;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public EnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
    }

    public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    /**
     * Enterprise details. industry and usageScene are int codes stored as passed, with no range
     * check.
     */
    public static class EnterpriseInfo {
        private String enterpriseName;
        private String contactName;
        private int industry;
        private int usageScene;

        /**
         * All four values must be given at construction, because there is no no-argument
         * constructor.
         */
        public EnterpriseInfo(String enterpriseName, String contactName, int industry, int usageScene) {
            this.enterpriseName = enterpriseName;
            this.contactName = contactName;
            this.industry = industry;
            this.usageScene = usageScene;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public int getIndustry() {
            return industry;
        }

        public void setIndustry(int industry) {
            this.industry = industry;
        }

        public int getUsageScene() {
            return usageScene;
        }

        public void setUsageScene(int usageScene) {
            this.usageScene = usageScene;
        }
    }
}
