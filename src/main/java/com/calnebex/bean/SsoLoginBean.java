/*
 * Holds the two values of an SSO login reply, a redirect string and the rsAuthToken string; both
 * are null until set.
 */
package com.calnebex.bean;

/**
 * SSO登录跳转实体类
 */
public class SsoLoginBean {

	private String redirect;
	private String rsAuthToken;

	public String getRsAuthToken() {
		return rsAuthToken;
	}

	public void setRsAuthToken(String rsAuthToken) {
		this.rsAuthToken = rsAuthToken;
	}

	public String getRedirect() {
		return redirect;
	}

	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}
}
