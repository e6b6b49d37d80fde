/*
 * Holds remainCount as an int and an rsVcToken string. The count reads 0 and the token null until
 * set.
 */
package com.calnebex.bean;

public class SsoVerifyCodeBean {
	
	private int remainCount;
	private String rsVcToken;

	public int getRemainCount() {
		return remainCount;
	}

	public void setRemainCount(int remainCount) {
		this.remainCount = remainCount;
	}

	public String getRsVcToken() {
		return rsVcToken;
	}

	public void setRsVcToken(String rsVcToken) {
		this.rsVcToken = rsVcToken;
	}
}
