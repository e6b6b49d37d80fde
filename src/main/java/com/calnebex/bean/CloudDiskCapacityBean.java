/*
 * Capacity as two long counts plus the used and limit strings, all read-only here.
 */
package com.calnebex.bean;

public class CloudDiskCapacityBean {
    private long totalCapacity;
    private long usedCapacity;
    private String used;
    private String limit;

    public long getTotalCapacity() { return totalCapacity; }
    public long getUsedCapacity() { return usedCapacity; }
    public String getUsed() { return used; }
    public String getLimit() { return limit; }
}
