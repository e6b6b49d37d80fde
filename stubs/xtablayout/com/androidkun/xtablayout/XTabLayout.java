// Stand-in for XTabLayout: a row of equal-width tabs with a selection indicator, optionally driven by a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint paint = new Paint();
    private int selected = -1;
    private int indicatorHeight;
    private OnTabSelectedListener listener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setMinimumHeight(Math.round(48 * dp));
        indicatorHeight = Math.round(2 * dp);
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true);
        paint.setColor(tv.data);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (selected < 0) select(0);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener l) {
        listener = l;
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        tabs.clear();
        selected = -1;
        listener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.position);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        PagerAdapter a = pager.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            Tab t = newTab();
            t.label.setText(a.getPageTitle(i));
            addTab(t);
        }
        if (!tabs.isEmpty()) select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < tabs.size()) select(position);
            }
        });
    }

    private void select(int index) {
        int old = selected;
        if (old == index) {
            if (listener != null) listener.onTabReselected(tabs.get(index));
            return;
        }
        selected = index;
        for (Tab t : tabs) t.view.setSelected(t.position == index);
        invalidate();
        if (listener != null && old >= 0) listener.onTabUnselected(tabs.get(old));
        if (listener != null) listener.onTabSelected(tabs.get(index));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected < 0 || indicatorHeight <= 0) return;
        View v = tabs.get(selected).view;
        canvas.drawRect(v.getLeft(), getHeight() - indicatorHeight, v.getRight(), getHeight(), paint);
    }

    public final class Tab {
        private final LinearLayout view = new LinearLayout(getContext());
        private final TextView label = new TextView(getContext());
        private View customView;
        private int position;

        Tab() {
            view.setGravity(Gravity.CENTER);
            view.addView(label);
            view.setOnClickListener(v -> select(position));
        }

        public View getCustomView() {
            return customView;
        }

        public void setCustomView(int layoutId) {
            setCustomView(LayoutInflater.from(getContext()).inflate(layoutId, view, false));
        }

        public void setCustomView(View v) {
            customView = v;
            view.removeAllViews();
            view.addView(v == null ? label : v);
            view.setSelected(position == selected);
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
