package com.sylelio.baselibrary.rxbus;

public class SocketEvent {
    /**
     * type holds one of these constants so subscribers can tell which kind of event arrived.
     */
    public static final String TYPE_VIRTUAL = "virtual";
    public static final String TYPE_VIRTUAL_REFRESH = "virtualRefresh";
    public static final String TYPE_SCREEN_CAPTURE_PERMISSION = "screenCapturePermission";
    public static final String TYPE_NOTIFICATION = "notification";

    private final int value;
    private final long virtualId;
    private final String type;
    private final boolean isOpen;

    public SocketEvent(int value, long virtualId, String type) {
        this(value, virtualId, type, false);
    }

    public SocketEvent(int value, long virtualId, String type, boolean isOpen) {
        this.value = value;
        this.virtualId = virtualId;
        this.type = type;
        this.isOpen = isOpen;
    }

    public int getValue() {
        return value;
    }

    public long getVirtualId() {
        return virtualId;
    }

    public String getType() {
        return type;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
