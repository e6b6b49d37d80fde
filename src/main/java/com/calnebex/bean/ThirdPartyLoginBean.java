/*
 * Holds a redirect string, a loginState int code and an rsAuthToken string. loginState is not
 * interpreted here and reads 0 until set.
 */
package com.calnebex.bean;

/**
 * 第三方登录返回
 */
public class ThirdPartyLoginBean {
	private String redirect;
	private int loginState;
	private String rsAuthToken;

	public String getRedirect() {
		return redirect;
	}

	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}

	public int getLoginState() {
		return loginState;
	}

	public void setLoginState(int loginState) {
		this.loginState = loginState;
	}

	public String getRsAuthToken() {
		return rsAuthToken;
	}

	public void setRsAuthToken(String rsAuthToken) {
		this.rsAuthToken = rsAuthToken;
	}
}
