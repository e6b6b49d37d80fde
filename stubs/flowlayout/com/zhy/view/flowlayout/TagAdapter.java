// Stand-in for FlowLayout's TagAdapter: supplies one view per item to a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {
    private final T[] data;
    TagFlowLayout host;

    public TagAdapter(T[] data) {
        this.data = data;
    }

    int getCount() {
        return data == null ? 0 : data.length;
    }

    T getItem(int position) {
        return data[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (host != null) host.populate();
    }
}
