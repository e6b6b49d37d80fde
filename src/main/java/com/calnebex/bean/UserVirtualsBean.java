/*
 * Paged list of UserVirtual entries under a PageBean that holds only a begin value. Each entry
 * carries status, type, pricing, time, region and mount fields plus nested ProductConfig,
 * Strategy, ShutdownStrategy and VirtualConnectionVo objects. UserVirtual and ProductConfig are
 * Parcelable through Gson: the whole object becomes one JSON string on write and a new object on
 * read, so nested types that are not Parcelable still travel inside that string.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.calnebex.retrofitHelper.kotlinnet.bean.ShutdownStrategy;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

public class UserVirtualsBean {
    /**
     * Uses its own PageBean, not the PageMail used by the other list beans; it exposes only begin.
     */
    private PageBean page;
    private List<UserVirtual> result;

    public PageBean getPage() { return page; }
    public List<UserVirtual> getResult() { return result; }

    public static class PageBean {
        private int begin;

        public int getBegin() { return begin; }
    }

    public static class UserVirtual implements Parcelable {
        private long virtualId;
        private String virtualName;
        private int virtualStatus;
        private int virtualType;
        private int type;
        /**
         * Name kept as spelled; Gson matches JSON keys to field names by default, so renaming it
         * changes which key is read.
         */
        private int protocl;
        private String productId;
        private String proName;
        private int pricingMode;
        private int supportFee;
        /**
         * price and money are text, not numbers; nothing here parses them.
         */
        private String price;
        private String money;
        private String effectStartTime;
        private String effectEndTime;
        /**
         * releaseTime and remainingTime are longs while the effect times are strings; units are
         * not defined here.
         */
        private long releaseTime;
        private long remainingTime;
        private long regionId;
        private String regionName;
        private int mountedNumber;
        private int autoRenewal;
        private ProductConfig productConfig;
        private Strategy strategy;
        /**
         * Serialized through the same Gson string as the rest of this object.
         */
        private ShutdownStrategy shutdownStrategy;
        private VirtualConnectionVo virtualConnectionVo;

        public long getVirtualId() { return virtualId; }
        public String getVirtualName() { return virtualName; }
        /**
         * Only name, autoRenewal and shutdownStrategy have setters, so these are the fields
         * callers can change in place.
         */
        public void setVirtualName(String virtualName) { this.virtualName = virtualName; }
        public int getVirtualStatus() { return virtualStatus; }
        public int getVirtualType() { return virtualType; }
        public int getType() { return type; }
        public int getProtocl() { return protocl; }
        public String getProductId() { return productId; }
        public String getProName() { return proName; }
        public int getPricingMode() { return pricingMode; }
        public int getSupportFee() { return supportFee; }
        public String getPrice() { return price; }
        public String getMoney() { return money; }
        public String getEffectStartTime() { return effectStartTime; }
        public String getEffectEndTime() { return effectEndTime; }
        public long getReleaseTime() { return releaseTime; }
        public long getRemainingTime() { return remainingTime; }
        public long getRegionId() { return regionId; }
        public String getRegionName() { return regionName; }
        public int getMountedNumber() { return mountedNumber; }
        public int getAutoRenewal() { return autoRenewal; }
        public void setAutoRenewal(int autoRenewal) { this.autoRenewal = autoRenewal; }
        public ProductConfig getProductConfig() { return productConfig; }
        public Strategy getStrategy() { return strategy; }
        public ShutdownStrategy getShutdownStrategy() { return shutdownStrategy; }
        public void setShutdownStrategy(ShutdownStrategy shutdownStrategy) { this.shutdownStrategy = shutdownStrategy; }
        public VirtualConnectionVo getVirtualConnectionVo() { return virtualConnectionVo; }
        public int describeContents() { return 0; }
        /**
         * Writes the whole entry, nested Strategy and VirtualConnectionVo included, as one JSON
         * string; flags are ignored and Gson skips the static CREATOR.
         */
        public void writeToParcel(Parcel d, int f) { d.writeString(new Gson().toJson(this)); }
        public static final Creator<UserVirtual> CREATOR = new Creator<UserVirtual>() {
            // Rebuilds a new UserVirtual and all its nested objects from that string; a
            // productConfig with cpu 4 returns as a fresh ProductConfig with cpu 4.
            public UserVirtual createFromParcel(Parcel s) { return new Gson().fromJson(s.readString(), UserVirtual.class); }
            public UserVirtual[] newArray(int n) { return new UserVirtual[n]; }
        };
    }

    /**
     * Parcelable on its own through the same one-string Gson scheme, so it can be parceled apart
     * from a UserVirtual.
     */
    public static class ProductConfig implements Parcelable {
        private int cpu;
        private String gpuName;
        private int memory;
        private int ssd;

        public int getCpu() { return cpu; }
        public String getGpuName() { return gpuName; }
        public int getMemory() { return memory; }
        public int getSsd() { return ssd; }
        public int describeContents() { return 0; }
        public void writeToParcel(Parcel d, int f) { d.writeString(new Gson().toJson(this)); }
        public static final Creator<ProductConfig> CREATOR = new Creator<ProductConfig>() {
            public ProductConfig createFromParcel(Parcel s) { return new Gson().fromJson(s.readString(), ProductConfig.class); }
            public ProductConfig[] newArray(int n) { return new ProductConfig[n]; }
        };
    }

    /**
     * Not Parcelable; it travels only inside a parent's JSON string.
     */
    public static class Strategy {
        private List<Long> desktopIds;
        private boolean networkRedirect;
        private int networkRedirectType;
        /**
         * Declared as ArrayList rather than List; Gson fills it with an ArrayList, matching the
         * declared type.
         */
        private ArrayList<RedirectWhiteList> redirectWhiteList;
        private boolean screenCaptureActive;
        private boolean modifyDesktopName;

        public List<Long> getDesktopIds() { return desktopIds; }
        public boolean isNetworkRedirect() { return networkRedirect; }
        public int getNetworkRedirectType() { return networkRedirectType; }
        public ArrayList<RedirectWhiteList> getRedirectWhiteList() { return redirectWhiteList; }
        public boolean isScreenCaptureActive() { return screenCaptureActive; }
        public boolean isModifyDesktopName() { return modifyDesktopName; }
    }

    /**
     * One entry of a Strategy's redirect white list: an int type code and its content text.
     */
    public static class RedirectWhiteList {
        private int type;
        private String content;

        public int getType() { return type; }
        public String getContent() { return content; }
    }

    public static class VirtualConnectionVo {
        private int type;
        private String createTime;

        public int getType() { return type; }
        public String getCreateTime() { return createTime; }
    }

    /**
     * Flat summary with virtualName, money, desc, proName, type and status; it shares names with
     * UserVirtual fields but is a separate type.
     */
    public static class ResultBean {
        private String virtualName;
        private String money;
        private String desc;
        private String proName;
        private int virtualType;
        private int virtualStatus;

        public String getVirtualName() { return virtualName; }
        public String getMoney() { return money; }
        public String getDesc() { return desc; }
        public String getProName() { return proName; }
        public int getVirtualType() { return virtualType; }
        public int getVirtualStatus() { return virtualStatus; }
    }
}
