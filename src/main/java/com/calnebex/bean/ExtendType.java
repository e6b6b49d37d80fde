/*
 * Request and response type codes 1 to 4 for extend and cancel-extend, each a static constant on
 * its own nested class.
 */
package com.calnebex.bean;

public class ExtendType {
    public static class ExtendRequest {
        public static final int type = 1;
    }

    public static class ExtendResponse {
        public static final int type = 2;
    }

    public static class CancelExtendRequest {
        public static final int type = 3;
    }

    public static class CancelExtendResponse {
        public static final int type = 4;
    }
}
