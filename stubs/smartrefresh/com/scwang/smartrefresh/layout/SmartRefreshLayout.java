// Stand-in for SmartRefreshLayout 1.x: a FrameLayout that, pulled down from the top, calls its listener until finishRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private OnRefreshListener listener;
    private boolean enabled = true, refreshing, dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        listener = l;
    }

    public void setEnableRefresh(boolean enable) {
        enabled = enable;
    }

    public void setEnableOverScrollBounce(boolean enable) {
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void autoRefresh() {
        if (!enabled || refreshing) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && enabled && !refreshing
                && ev.getY() - downY > slop && !childCanScrollUp()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enabled;
            case MotionEvent.ACTION_MOVE:
                dragging |= ev.getY() - downY > slop;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && ev.getY() - downY > 80 * getResources().getDisplayMetrics().density) autoRefresh();
            default:
                dragging = false;
                return true;
        }
    }

    private boolean childCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) if (canScrollUp(getChildAt(i))) return true;
        return false;
    }

    private static boolean canScrollUp(View v) {
        if (v.canScrollVertically(-1)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (canScrollUp(g.getChildAt(i))) return true;
        }
        return false;
    }
}
