/*
 * Paged list of order records: a PageMail page and UserOrderInfo items whose start, end and used
 * times are text and whose pay amounts are doubles. UserOrderInfo is Parcelable by turning the
 * whole object into one Gson JSON string and parsing it back on read.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class UserOrderInfoBean {
    private PageMail page;
    private List<UserOrderInfo> result;

    public PageMail getPage() { return page; }
    public List<UserOrderInfo> getResult() { return result; }

    public static class UserOrderInfo implements Parcelable {
        private String id;
        private String name;
        private String userName;
        private long rayId;
        private String rayName;
        private String startTime;
        private String endTime;
        private String usedTime;
        private double payAmount;
        /**
         * balancePay is text while payAmount and givingAmountPay are doubles, so it must be parsed
         * before any arithmetic with them.
         */
        private String balancePay;
        private double givingAmountPay;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getUserName() { return userName; }
        public long getRayId() { return rayId; }
        public String getRayName() { return rayName; }
        public String getStartTime() { return startTime; }
        public String getEndTime() { return endTime; }
        public String getUsedTime() { return usedTime; }
        public double getPayAmount() { return payAmount; }
        public String getBalancePay() { return balancePay; }
        public double getGivingAmountPay() { return givingAmountPay; }
        public int describeContents() { return 0; }
        /**
         * One string per object; flags are ignored, and the static CREATOR is not part of the
         * JSON.
         */
        public void writeToParcel(Parcel d, int f) { d.writeString(new Gson().toJson(this)); }
        public static final Creator<UserOrderInfo> CREATOR = new Creator<UserOrderInfo>() {
            // Parses the string back into a new UserOrderInfo; a round trip gives equal field
            // values in a distinct object.
            public UserOrderInfo createFromParcel(Parcel s) { return new Gson().fromJson(s.readString(), UserOrderInfo.class); }
            public UserOrderInfo[] newArray(int n) { return new UserOrderInfo[n]; }
        };
    }
}
