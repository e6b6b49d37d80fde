/*
 * Immutable wrapper of one int time, set once in the constructor.
 */
package com.calnebex.bean;

public class WheelDownTime {
    private int time;

    public WheelDownTime(int time) { this.time = time; }
    public int getTime() { return time; }
}
