package com.calnebex.rxbus;

/**
 * WeChat sign-in result: the authorization code on success, otherwise the reason
 * ("login_cancel", "login_denied").
 */
public class WXEntry {
    private final boolean success;
    private final String code;

    public WXEntry(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
