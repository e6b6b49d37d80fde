// Stand-in for PathSelector: a button in the selector's bottom bar.
package com.molihuan.pathselector.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;

import java.util.List;

public abstract class CommonItemListener {
    private final CharSequence name;

    public CommonItemListener(CharSequence name, Boolean inTabbar) {
        this.name = name;
    }

    public CharSequence getName() {
        return name;
    }

    public boolean setViewStyle(RelativeLayout container, ImageView imageView, TextView textView) {
        return false;
    }

    public abstract boolean onClick(View v, TextView textView, List<FileBean> selected, String currentPath, BasePathSelectFragment fragment);
}
