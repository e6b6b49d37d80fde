// Stand-in for PathSelector: entry point.
package com.molihuan.pathselector;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.molihuan.pathselector.service.impl.ConfigDataBuilderImpl;

public class PathSelector {
    /**
     * buildType is ignored here, though in PathSelector it chooses between activity, fragment and
     * dialog forms, and context is cast to FragmentActivity.
     */
    public static ConfigDataBuilderImpl build(Context context, int buildType) {
        return new ConfigDataBuilderImpl((FragmentActivity) context);
    }

    public static void destroy() {
    }
}
