package com.calnebex.api;

import java.net.URI;

/**
 * Every base URL comes from the "calnebex.server" setting (no trailing slash).
 */
public class Api {
    /** The websocket stand-in listens on the HTTP port + 1. */
    public static final String BASEURL_WEBSOCKET = "ws://127.0.0.1:" + (URI.create(server()).getPort() + 1) + "/";

    public static String server() {
        return System.getProperty("calnebex.server", "http://127.0.0.1:8080");
    }

    public static String OpenStackAPI() {
        return server() + "/api/o/";
    }

    public static String IsTest() {
        return server() + "/api/t/";
    }

    public static String getQJC() {
        return server() + "/api/q/";
    }

    public static String IsCalneBex() {
        return server() + "/h5/";
    }

    public static String IsWebHead() {
        return server() + "/h5shell?u=";
    }

    public static String IsSyleLioAccount() {
        return server() + "/h5/account";
    }
}
