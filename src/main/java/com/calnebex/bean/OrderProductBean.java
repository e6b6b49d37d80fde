/*
 * Carries one order record as plain fields with matching getters and setters and no logic, so
 * every value is exactly what the last setter put in. Identifiers and counts are int or long and
 * money is double. Most timestamps are long, but updateTime is a String, and text values are null
 * until set. The class defines no equals or hashCode, so two instances with identical fields are
 * still unequal and hash apart in sets and maps.
 */
package com.calnebex.bean;

public class OrderProductBean {
    /**
     * id and productId are int while customerId and helpUserId are long, so an id above 2147483647
     * fits only in the long fields.
     */
    private int id;
    /**
     * orderNo and orderNoTwo, like tradeNo and tradeNoTwo, are separate String fields; nothing
     * here keeps a pair in step, and each stays null until set.
     */
    private String orderNo;
    private long customerId;
    private int productId;
    private String tradeNo;
    private String receipt;
    /**
     * rechargeType, presellRechargeType and presellEndRechargeType are three unrelated ints as far
     * as this class goes; no value is checked or given a meaning here.
     */
    private int rechargeType;
    /**
     * The money values amount, price, totalAmount, deposit, depositOne and balancePayment are
     * doubles, so decimals are held only approximately: adding 0.1 and 0.2 yields
     * 0.30000000000000004, not 0.3.
     */
    private double amount;
    /**
     * status and orderStatus are distinct fields that both read 0 until set; setting one leaves
     * the other unchanged.
     */
    private int status;
    private int orderStatus;
    /**
     * An int count with no lower bound, so a negative value is stored as given.
     */
    private int virtualNum;
    private String buyVirtualId;
    private String feeVirtualId;
    private int activityId;
    private int pricingType;
    /**
     * effectStartTime and effectEndTime are independent longs; no setter checks that the start is
     * not after the end, and both read 0 until set.
     */
    private long effectStartTime;
    private long effectEndTime;
    /**
     * createTime and the other time fields are longs, but updateTime is a String, so comparing it
     * with them needs parsing first.
     */
    private String updateTime;
    private long createTime;
    /**
     * adminId is a String while helpUserId is a long, so the two ids cannot be compared directly.
     */
    private String adminId;
    private long helpUserId;
    private String iosProductId;
    private String couponCode;
    private double price;
    private String orderNoTwo;
    private String tradeNoTwo;
    /**
     * openTime, presellTime and presellEndTime follow the same pattern as the effect times: plain
     * longs, 0 until set, with no ordering enforced between them.
     */
    private long openTime;
    private long presellTime;
    private long presellEndTime;

    private String remark;
    private String vmInstanceId;
    private String productTypeName;
    private int pricingMode;
    private int regionId;
    private String regionName;

    /**
     * systemTime is not read from a clock here; it only holds what a setter put in.
     */
    private long systemTime;
    private String activityDes;
    private double totalAmount;

    private int bind;

    private int presellRechargeType;
    private int presellEndRechargeType;
    /**
     * presellStatus and presellEndStatus sit beside status and orderStatus as two more independent
     * int values; the four can disagree because no code links them.
     */
    private int presellStatus;
    private int presellEndStatus;

    /**
     * deposit, depositOne and balancePayment are separate doubles, with no check that they sum to
     * amount, price or totalAmount.
     */
    private double deposit;
    private double depositOne;

    private double balancePayment;

    /**
     * webType, sdkMan and bind are plain ints with no allowed range checked here.
     */
    private int webType;

    private int sdkMan;

    /**
     * The accessors below follow a different order from the fields, but each get and set pair only
     * reads or writes the field it is named after.
     */
    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public double getDepositOne() {
        return depositOne;
    }

    public void setDepositOne(double depositOne) {
        this.depositOne = depositOne;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public String getBuyVirtualId() {
        return buyVirtualId;
    }

    public void setBuyVirtualId(String buyVirtualId) {
        this.buyVirtualId = buyVirtualId;
    }

    public String getFeeVirtualId() {
        return feeVirtualId;
    }

    public void setFeeVirtualId(String feeVirtualId) {
        this.feeVirtualId = feeVirtualId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public long getEffectStartTime() {
        return effectStartTime;
    }

    public void setEffectStartTime(long effectStartTime) {
        this.effectStartTime = effectStartTime;
    }

    public long getEffectEndTime() {
        return effectEndTime;
    }

    public void setEffectEndTime(long effectEndTime) {
        this.effectEndTime = effectEndTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public long getHelpUserId() {
        return helpUserId;
    }

    public void setHelpUserId(long helpUserId) {
        this.helpUserId = helpUserId;
    }

    public String getIosProductId() {
        return iosProductId;
    }

    public void setIosProductId(String iosProductId) {
        this.iosProductId = iosProductId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getWebType() {
        return webType;
    }

    public void setWebType(int webType) {
        this.webType = webType;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getBalancePayment() {
        return balancePayment;
    }

    public void setBalancePayment(double balancePayment) {
        this.balancePayment = balancePayment;
    }

    public int getSdkMan() {
        return sdkMan;
    }

    public void setSdkMan(int sdkMan) {
        this.sdkMan = sdkMan;
    }

    public String getOrderNoTwo() {
        return orderNoTwo;
    }

    public void setOrderNoTwo(String orderNoTwo) {
        this.orderNoTwo = orderNoTwo;
    }

    public String getTradeNoTwo() {
        return tradeNoTwo;
    }

    public void setTradeNoTwo(String tradeNoTwo) {
        this.tradeNoTwo = tradeNoTwo;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public long getPresellTime() {
        return presellTime;
    }

    public void setPresellTime(long presellTime) {
        this.presellTime = presellTime;
    }

    public long getPresellEndTime() {
        return presellEndTime;
    }

    public void setPresellEndTime(long presellEndTime) {
        this.presellEndTime = presellEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVmInstanceId() {
        return vmInstanceId;
    }

    public void setVmInstanceId(String vmInstanceId) {
        this.vmInstanceId = vmInstanceId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public int getPricingMode() {
        return pricingMode;
    }

    public void setPricingMode(int pricingMode) {
        this.pricingMode = pricingMode;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public String getActivityDes() {
        return activityDes;
    }

    public void setActivityDes(String activityDes) {
        this.activityDes = activityDes;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getPresellStatus() {
        return presellStatus;
    }

    public void setPresellStatus(int presellStatus) {
        this.presellStatus = presellStatus;
    }

    public int getPresellEndStatus() {
        return presellEndStatus;
    }

    public void setPresellEndStatus(int presellEndStatus) {
        this.presellEndStatus = presellEndStatus;
    }

    public int getPresellRechargeType() {
        return presellRechargeType;
    }

    public void setPresellRechargeType(int presellRechargeType) {
        this.presellRechargeType = presellRechargeType;
    }

    public int getPresellEndRechargeType() {
        return presellEndRechargeType;
    }

    public void setPresellEndRechargeType(int presellEndRechargeType) {
        this.presellEndRechargeType = presellEndRechargeType;
    }
}
