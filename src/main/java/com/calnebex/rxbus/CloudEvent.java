/*
 * Carries a pay-state string and, when the four-argument constructor is used, region id, region
 * name and network name.
 */
package com.calnebex.rxbus;

public class CloudEvent {
    private String PayState;

    /**
     * Stays 0 when the single-argument constructor is used.
     */
    private long regionId;
    private String regionName;
    private String netName;

    /**
     * regionName and netName stay null here, so receivers must check for that before using them.
     */
    public CloudEvent(String PayState) {
        this.PayState = PayState;
    }

    /**
     * Sets all four fields at once; the setters can change any of them afterwards.
     */
    public CloudEvent(String PayState, long regionId, String regionName,String netName) {
        this.PayState = PayState;
        this.regionId = regionId;
        this.regionName = regionName;
        this.netName = netName;
    }

    public String getPayState() {
        return PayState;
    }

    public void setPayState(String payState) {
        PayState = payState;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getNetName() {
        return netName;
    }

    public void setNetName(String netName) {
        this.netName = netName;
    }

}
