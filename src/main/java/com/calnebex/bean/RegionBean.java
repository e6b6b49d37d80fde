/*
 * Wraps a list of RegionDataBean entries under a single data field, which is null until set.
 */
package com.calnebex.bean;

import java.util.List;

public class RegionBean {
	private List<RegionDataBean> data;
	
	public List<RegionDataBean> getData() {
		return data;
	}
	
	public void setData(List<RegionDataBean> data) {
		this.data = data;
	}
}
