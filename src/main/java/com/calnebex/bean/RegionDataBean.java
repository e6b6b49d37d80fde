/*
 * Read-only region entry: id, name, network name, a cloud disk support flag and an int delay
 * value.
 */
package com.calnebex.bean;

public class RegionDataBean {
    private long id;
    private String name;
    private String netName;
    private boolean supportCloudDisk;
    private int timeDelay;

    public long getId() { return id; }
    public String getName() { return name; }
    public String getNetName() { return netName; }
    public boolean isSupportCloudDisk() { return supportCloudDisk; }
    public int getTimeDelay() { return timeDelay; }
}
