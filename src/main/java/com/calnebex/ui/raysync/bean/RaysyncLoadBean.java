/*
 * Holds a list of transfer status entries, each with a numeric state, speed, progress as a double
 * and size, all read-only through getters.
 */
package com.calnebex.ui.raysync.bean;

import java.util.List;

public class RaysyncLoadBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private int state;
        private long speed;
        private double progress;
        private long size;

        public int getState() { return state; }
        public long getSpeed() { return speed; }
        public double getProgress() { return progress; }
        public long getSize() { return size; }
    }
}
