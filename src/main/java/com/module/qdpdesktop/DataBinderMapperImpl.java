package com.module.qdpdesktop;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding mapper of the desktop module. Its screens bind through the app's generated classes,
 * so it maps no layout of its own; it only names the module's BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] BR_KEYS = {"_all", "data", "view"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_KEYS.length ? BR_KEYS[localId] : null;
    }
}
