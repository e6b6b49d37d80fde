/*
 * Callbacks for clicks on list items and on their child views. Every method has a default body, so
 * an implementer overrides only the variants it needs.
 */
package com.calnebex.basemvvm.adapter.listener;

import android.view.View;

public interface OnItemClickListener<Data> {

    default boolean onItemChildClick(View view, Data data) {
        return false;
    }

    default void onItemChildClick(View view, Data data, int resId) {
    }

    default void onItemClick(View view, Data data, int position) {
    }

    default void onItemChildClick(View view, Data data, int resId, int position) {
    }

    default void onItemClick(Data data,  int position) {
    }

    /**
     * The default false leaves the long click unconsumed.
     */
    default boolean onItemLongClick(Data data, int position) {
        return false;
    }
}
