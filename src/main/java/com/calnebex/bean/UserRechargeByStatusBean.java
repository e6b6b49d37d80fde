/*
 * Holds a single read-only int count, which stays 0 when not filled.
 */
package com.calnebex.bean;

public class UserRechargeByStatusBean {
    private int count;

    public int getCount() { return count; }
}
