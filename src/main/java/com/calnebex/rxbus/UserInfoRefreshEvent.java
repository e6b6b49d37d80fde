/*
 * An immutable event holding an integer type code, which subscribers read back with getType.
 */
package com.calnebex.rxbus;

public class UserInfoRefreshEvent {
    private final int type;

    public UserInfoRefreshEvent(int type) { this.type = type; }

    public int getType() { return type; }
}
