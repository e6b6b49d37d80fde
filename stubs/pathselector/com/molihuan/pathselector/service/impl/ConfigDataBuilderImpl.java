// Stand-in for PathSelector: the selector's options; show() puts the selector fragment into the given frame.
package com.molihuan.pathselector.service.impl;

import androidx.fragment.app.FragmentActivity;

import com.molihuan.pathselector.fragment.impl.PathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;
import com.molihuan.pathselector.utils.MConstants;

public class ConfigDataBuilderImpl {
    private final FragmentActivity activity;
    private int frameLayoutId;
    public boolean showTabbar = true;
    public CommonItemListener[] listeners = {};
    public String[] fileTypes;

    public ConfigDataBuilderImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    public ConfigDataBuilderImpl setFrameLayoutId(int id) {
        frameLayoutId = id;
        return this;
    }

    public ConfigDataBuilderImpl setShowTabbarFragment(Boolean show) {
        showTabbar = show != null && show;
        return this;
    }

    /**
     * The rule is ignored; this stub's list always puts folders first and sorts by name ignoring
     * case, while PathSelector orders entries by the given rule.
     */
    public ConfigDataBuilderImpl setSortType(MConstants.SortRules rule) {
        return this;
    }

    public ConfigDataBuilderImpl setHandleItemListeners(CommonItemListener... l) {
        listeners = l;
        return this;
    }

    public ConfigDataBuilderImpl setShowFileTypes(String... types) {
        fileTypes = types;
        return this;
    }

    public PathSelectFragment show() {
        PathSelectFragment f = new PathSelectFragment();
        f.config = this;
        activity.getSupportFragmentManager().beginTransaction().replace(frameLayoutId, f).commitNowAllowingStateLoss();
        return f;
    }
}
