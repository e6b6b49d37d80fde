package com.calnebex.bean;

/**
 * Envelope of the SSO API: success is code "Common.Success"; label is the text shown to the user.
 */
public class SSOResult<T> {
    private String code;
    private String label;
    private T data;

    public String getCode() { return code; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public T getData() { return data; }
}
