/*
 * Holds one token string, read-only.
 */
package com.calnebex.bean;

public class RealNameTokenBean {
    private String token;

    public String getToken() { return token; }
}
