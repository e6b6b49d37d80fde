/*
 * Paged recharge and payment records: a PageMail block plus a list of ResultBean rows. Each row is
 * Parcelable and crosses a Parcel as one Gson JSON string, so a single record can be handed to
 * another screen. The class exposes no setters.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class PayRechargeBean {
    private PageMail page;
    private List<ResultBean> result;

    public PageMail getPage() { return page; }
    public List<ResultBean> getResult() { return result; }

    /**
     * Only the row is Parcelable; the outer page wrapper is not.
     */
    public static class ResultBean implements Parcelable {
        private long id;
        private String tradeNo;
        private String productName;
        private int skuNum;
        private int buyMode;
        private int pricingMode;
        private int payMethod;
        private int payStatus;
        private int couponType;
        /**
         * Price, money and reduceValue are doubles, while giftValue is a string, so mixing them
         * needs conversion.
         */
        private double price;
        private double money;
        private double reduceValue;
        private String giftValue;
        /**
         * All three times are unparsed strings.
         */
        private String createTime;
        private String updateTime;
        private String systemTime;

        public long getId() { return id; }
        public String getTradeNo() { return tradeNo; }
        public String getProductName() { return productName; }
        public int getSkuNum() { return skuNum; }
        public int getBuyMode() { return buyMode; }
        public int getPricingMode() { return pricingMode; }
        public int getPayMethod() { return payMethod; }
        public int getPayStatus() { return payStatus; }
        public int getCouponType() { return couponType; }
        public double getPrice() { return price; }
        public double getMoney() { return money; }
        public double getReduceValue() { return reduceValue; }
        public String getGiftValue() { return giftValue; }
        public String getCreateTime() { return createTime; }
        public String getUpdateTime() { return updateTime; }
        public String getSystemTime() { return systemTime; }
        public int describeContents() { return 0; }
        /**
         * Gson writes every non-transient field, so new fields are parcelled without edits here.
         */
        public void writeToParcel(Parcel d, int f) { d.writeString(new Gson().toJson(this)); }
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            // Must read the single string that writeToParcel wrote.
            public ResultBean createFromParcel(Parcel s) { return new Gson().fromJson(s.readString(), ResultBean.class); }
            public ResultBean[] newArray(int n) { return new ResultBean[n]; }
        };
    }
}
