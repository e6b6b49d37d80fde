/*
 * Callbacks giving a fragment its layout id and its list or grid view.
 */
package com.calnebex.common.ui;

import android.widget.AbsListView;

public interface AdapterFragmentCallbacks {
    // 返回布局的ID
    public int getAdapterFragmentLayoutId();

    // 用于接受传进来的AbsListView(GridView or ListView)
    public void receiveAbsListView(AbsListView absListView);


}
