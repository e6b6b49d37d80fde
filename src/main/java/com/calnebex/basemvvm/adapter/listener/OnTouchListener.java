/*
 * Single callback that receives a raw MotionEvent and returns whether it was handled.
 */
package com.calnebex.basemvvm.adapter.listener;

import android.view.MotionEvent;

public interface OnTouchListener {
    boolean onTouch(MotionEvent event);
}
