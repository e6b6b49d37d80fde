// Stand-in for FlowLayout's TagFlowLayout: a FlowLayout filled from a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.host = this;
        populate();
    }

    void populate() {
        removeAllViews();
        // Each adapter view is added as it is, while the library wraps each one in a checkable
        // TagView that handles clicks and selection.
        for (int i = 0; i < adapter.getCount(); i++) addView(view(adapter, i));
    }

    private <T> View view(TagAdapter<T> a, int i) {
        return a.getView(this, i, a.getItem(i));
    }
}
