/*
 * Holds one record of a user's virtual item (ids, status, type, name, ip, validity times, money,
 * pricing) as plain getters and setters, and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Any field added to one of the two
 * methods must be added at the same position in the other, or every later field is read from the
 * wrong slot.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserVirtualBean implements Parcelable {

    private long productId;
    private long virtualId;
    private int virtualStatus;
    private int virtualType;
    private String virtualName;
    private String ip;
    private String effectStartTime;
    private String effectEndTime;
    private String money;
    private String desc;
    private String proName;

    /**
     * Field name kept as declared; it is parcelled as an int between proName and releaseTime.
     */
    private int protocl;
    private long releaseTime;
    private String price;// 单价
    private int supportFee;

    public int getSupportFee() {
        return supportFee;
    }

    public void setSupportFee(int supportFee) {
        this.supportFee = supportFee;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getVirtualId() {
        return virtualId;
    }

    public void setVirtualId(long virtualId) {
        this.virtualId = virtualId;
    }

    public int getVirtualStatus() {
        return virtualStatus;
    }

    public void setVirtualStatus(int virtualStatus) {
        this.virtualStatus = virtualStatus;
    }

    public int getVirtualType() {
        return virtualType;
    }

    public void setVirtualType(int virtualType) {
        this.virtualType = virtualType;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getEffectStartTime() {
        return effectStartTime;
    }

    public void setEffectStartTime(String effectStartTime) {
        this.effectStartTime = effectStartTime;
    }

    public String getEffectEndTime() {
        return effectEndTime;
    }

    public void setEffectEndTime(String effectEndTime) {
        this.effectEndTime = effectEndTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public int getProtocl() {
        return protocl;
    }

    public void setProtocl(int protocl) {
        this.protocl = protocl;
    }

    /**
     * The no-argument constructor lets callers build an empty bean and fill it through the
     * setters.
     */
    public UserVirtualBean() {
    }
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only case that needs a content
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: longs, ints, strings, then protocl, releaseTime, price,
        // supportFee, matching the read order in the Parcel constructor.
        dest.writeLong(this.productId);
        dest.writeLong(this.virtualId);
        dest.writeInt(this.virtualStatus);
        dest.writeInt(this.virtualType);
        // Parcel.writeString accepts null, and readString returns null for it, so unset string
        // fields stay null after a round trip.
        dest.writeString(this.virtualName);
        dest.writeString(this.ip);
        dest.writeString(this.effectStartTime);
        dest.writeString(this.effectEndTime);
        dest.writeString(this.money);
        dest.writeString(this.desc);
        dest.writeString(this.proName);
        dest.writeInt(this.protocl);
        dest.writeLong(this.releaseTime);
        dest.writeString(this.price);
        dest.writeInt(this.supportFee);
    }

    /**
     * Restores a bean from a Parcel written by writeToParcel; each read consumes the next value,
     * so the sequence here must mirror the writes exactly.
     */
    protected UserVirtualBean(Parcel in) {
        this.productId = in.readLong();
        this.virtualId = in.readLong();
        this.virtualStatus = in.readInt();
        this.virtualType = in.readInt();
        this.virtualName = in.readString();
        this.ip = in.readString();
        this.effectStartTime = in.readString();
        this.effectEndTime = in.readString();
        this.money = in.readString();
        this.desc = in.readString();
        this.proName = in.readString();
        this.protocl = in.readInt();
        this.releaseTime = in.readLong();
        this.price = in.readString();
        this.supportFee = in.readInt();
    }

    /**
     * The Parcelable framework finds this public static field by the name CREATOR when
     * unparcelling, so it must keep that name.
     */
    public static final Creator<UserVirtualBean> CREATOR = new Creator<UserVirtualBean>() {
        @Override
        public UserVirtualBean createFromParcel(Parcel source) {
            return new UserVirtualBean(source);
        }

        @Override
        public UserVirtualBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills it element by
            // element.
            return new UserVirtualBean[size];
        }
    };
}
