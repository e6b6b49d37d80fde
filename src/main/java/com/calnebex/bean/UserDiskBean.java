/*
 * Paged list of disks: a PageMail page plus DiskBean entries with capacity, status, desktop,
 * region, expiry and pricing fields. DiskBean is Parcelable by writing the whole object as one
 * Gson JSON string and parsing that string into a new instance on read, so the parcel holds a
 * single string.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.List;

public class UserDiskBean {
    private PageMail page;
    private List<DiskBean> result;

    public PageMail getPage() { return page; }
    public List<DiskBean> getResult() { return result; }

    public static class DiskBean implements Parcelable {
        private long diskId;
        private String diskName;
        private int diskSpecification;
        private int totalCapacity;
        private double usableCapacity;
        private int status;
        private long desktopId;
        private String desktopName;
        private int regionId;
        private String regionName;
        private long expireTime;
        private int expireStatus;
        private long freedTime;
        private int pricingMode;
        private int underlyingType;

        public long getDiskId() { return diskId; }
        public String getDiskName() { return diskName; }
        /**
         * Name and status are the only DiskBean fields with setters, so they are the only ones
         * callers can change in place.
         */
        public void setDiskName(String diskName) { this.diskName = diskName; }
        public int getDiskSpecification() { return diskSpecification; }
        public int getTotalCapacity() { return totalCapacity; }
        public double getUsableCapacity() { return usableCapacity; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public long getDesktopId() { return desktopId; }
        public String getDesktopName() { return desktopName; }
        public int getRegionId() { return regionId; }
        public String getRegionName() { return regionName; }
        public long getExpireTime() { return expireTime; }
        public int getExpireStatus() { return expireStatus; }
        public long getFreedTime() { return freedTime; }
        public int getPricingMode() { return pricingMode; }
        public int getUnderlyingType() { return underlyingType; }
        public int describeContents() { return 0; }
        /**
         * Writes the object as one JSON string and ignores the flags argument; Gson skips static
         * fields by default, so CREATOR is not written.
         */
        public void writeToParcel(Parcel d, int f) { d.writeString(new Gson().toJson(this)); }
        public static final Creator<DiskBean> CREATOR = new Creator<DiskBean>() {
            // Reads the string written by writeToParcel and builds a fresh DiskBean through Gson;
            // a bean with diskId 7 comes back as a new object whose diskId is 7, not the same
            // instance.
            public DiskBean createFromParcel(Parcel s) { return new Gson().fromJson(s.readString(), DiskBean.class); }
            public DiskBean[] newArray(int n) { return new DiskBean[n]; }
        };
    }
}
