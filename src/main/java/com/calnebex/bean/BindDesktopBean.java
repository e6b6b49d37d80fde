/*
 * Parcelable record of six fields, so it can be passed in an Intent or Bundle between Android
 * components. The fields are written and read back in one fixed order. CREATOR rebuilds instances
 * from a Parcel through the protected constructor.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindDesktopBean implements Parcelable {
    private long id;
    private String name;
    private int mountedNumber;
    private int totalNumber;
    private int pricingMode;
    private long expireTime;



    /**
     * The reads must match writeToParcel exactly in order and type: long, string, three ints,
     * long. Swapping two int reads would silently exchange their values, and a type mismatch
     * corrupts every value after it.
     */
    protected BindDesktopBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        mountedNumber = in.readInt();
        totalNumber = in.readInt();
        pricingMode = in.readInt();
        expireTime = in.readLong();
    }

    /**
     * Android needs this public static CREATOR to unparcel the type, so renaming or removing it
     * breaks reading from a Parcel.
     */
    public static final Creator<BindDesktopBean> CREATOR = new Creator<BindDesktopBean>() {
        @Override
        public BindDesktopBean createFromParcel(Parcel in) {
            return new BindDesktopBean(in);
        }

        @Override
        public BindDesktopBean[] newArray(int size) {
            return new BindDesktopBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMountedNumber() {
        return mountedNumber;
    }

    public void setMountedNumber(int mountedNumber) {
        this.mountedNumber = mountedNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getPricingMode() {
        return pricingMode;
    }

    public void setPricingMode(int pricingMode) {
        this.pricingMode = pricingMode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // writeString accepts null, and the matching readString then returns null.
        dest.writeString(name);
        dest.writeInt(mountedNumber);
        dest.writeInt(totalNumber);
        dest.writeInt(pricingMode);
        dest.writeLong(expireTime);
    }
}
