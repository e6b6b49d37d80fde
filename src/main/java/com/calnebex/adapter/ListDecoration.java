package com.calnebex.adapter;

/**
 * List item spacing: the same left, top, right and bottom space around every item.
 */
public class ListDecoration extends SpaceItemDecoration {

    public ListDecoration(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
