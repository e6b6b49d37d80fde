/*
 * Builds SSO URLs on the shared base from Api.server() and exposes fixed business and access
 * identifier strings.
 */
package com.calnebex.api;

public class SSOApi {
    private static final String BIZ = "calnebex";
    private static final String ACCESS_ID = "calnebex-android";

    public static String getSsoUrl() {
        return Api.server() + "/";
    }

    public static String getSsoAccountCenterUrl() {
        return Api.server() + "/account";
    }

    public static String getBIZ() {
        return BIZ;
    }

    public static String getAccessId() {
        return ACCESS_ID;
    }
}
