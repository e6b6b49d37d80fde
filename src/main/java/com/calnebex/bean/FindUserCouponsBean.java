/*
 * Response shape for a user's coupons: a PageMail page block plus a result that holds per-type
 * counts and the coupon list. Only CouponVoListBean is Parcelable, so a single coupon can pass
 * between screens without the wrapper. It crosses the Parcel as one Gson JSON string. showRule is
 * the only field with a setter.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class FindUserCouponsBean {
    private PageMail page;
    private ResultBean result;

    public PageMail getPage() { return page; }
    public ResultBean getResult() { return result; }

    public static class ResultBean {
        private CountMapBean countMap;
        private List<CouponVoListBean> couponVoList;

        public CountMapBean getCountMap() { return countMap; }
        public List<CouponVoListBean> getCouponVoList() { return couponVoList; }

        /**
         * Three separate counters; nothing here ties them to the length of couponVoList.
         */
        public static class CountMapBean {
            private int reduceNum;
            private int increaseNum;
            private int insteadNum;

            public int getReduceNum() { return reduceNum; }
            public int getIncreaseNum() { return increaseNum; }
            public int getInsteadNum() { return insteadNum; }
        }

        public static class CouponVoListBean implements Parcelable {
            private long id;
            private String code;
            private int couponType;
            private String name;
            private String title;
            private int rule;
            /**
             * Total, threshold and surplus values are doubles, with no rule linking them enforced
             * in this class.
             */
            private double totalValue;
            private double thresholdValue;
            private double surplusValue;
            private String beginDate;
            /**
             * Each date exists both as text and as a long time; the two are never cross-checked.
             */
            private long beginTime;
            private String endDate;
            private long endTime;
            private long activityOperationId;
            /**
             * Because writeToParcel serialises the whole object, a showRule value set by the
             * setter survives parcelling.
             */
            private boolean showRule;

            public long getId() { return id; }
            public String getCode() { return code; }
            public int getCouponType() { return couponType; }
            public String getName() { return name; }
            public String getTitle() { return title; }
            public int getRule() { return rule; }
            public double getTotalValue() { return totalValue; }
            public double getThresholdValue() { return thresholdValue; }
            public double getSurplusValue() { return surplusValue; }
            public String getBeginDate() { return beginDate; }
            public long getBeginTime() { return beginTime; }
            public String getEndDate() { return endDate; }
            public long getEndTime() { return endTime; }
            public long getActivityOperationId() { return activityOperationId; }
            public boolean isShowRule() { return showRule; }
            public void setShowRule(boolean showRule) { this.showRule = showRule; }
            public int describeContents() { return 0; }
            /**
             * Gson serialises every non-transient field, so a field added to this class is
             * parcelled automatically under its field name.
             */
            public void writeToParcel(Parcel d, int f) { d.writeString(new Gson().toJson(this)); }
            public static final Creator<CouponVoListBean> CREATOR = new Creator<CouponVoListBean>() {
                // Reads the single string written by writeToParcel; a Parcel laid out any other
                // way fails to parse.
                public CouponVoListBean createFromParcel(Parcel s) { return new Gson().fromJson(s.readString(), CouponVoListBean.class); }
                public CouponVoListBean[] newArray(int n) { return new CouponVoListBean[n]; }
            };
        }
    }
}
