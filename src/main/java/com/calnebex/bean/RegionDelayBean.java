/*
 * Pairs a region id with a delay and orders instances by delay alone. Sorting therefore puts the
 * lowest delay first, and equal delays compare as 0 whatever the regionId.
 */
package com.calnebex.bean;

public class RegionDelayBean implements Comparable<RegionDelayBean> {
	/**
	 * 区域ID
	 */
	private final long regionId;
	/**
	 * 延迟时间
	 */
	private final int delay;
	
	public RegionDelayBean(long regionId, int delay) {
		this.regionId = regionId;
		this.delay = delay;
	}
	
	public long getRegionId() {
		return regionId;
	}
	
	public int getDelay() {
		return delay;
	}
	
	@Override
	public int compareTo(RegionDelayBean o) {
		return Integer.compare(delay, o.delay);
	}
}
