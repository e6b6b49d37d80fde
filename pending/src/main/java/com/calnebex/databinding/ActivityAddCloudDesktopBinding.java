/*
 * Declares the data-binding type for the activity_add_cloud_desktop layout: a header binding
 * pulled in by include, an XTabLayout, a divider view and an IndexViewPager, held as final fields
 * set once by the protected constructor. The static inflate overloads build a fresh view tree from
 * that layout, while the bind overloads wrap a tree that was already inflated. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. Callers use these fields directly, since the layout declares
 * no binding variables.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.calnebex.R;
import com.calnebex.common.ui.IndexViewPager;

public abstract class ActivityAddCloudDesktopBinding extends ViewDataBinding {

    /**
     * A child binding rather than a view, so invalidation, pending-binding checks and the
     * lifecycle owner are forwarded to it by the subclass.
     */
    @NonNull
    public final HeadLayoutBinding addDesktopHead;
    @NonNull
    public final XTabLayout tablayout;
    @NonNull
    public final View viewTab;
    @NonNull
    public final IndexViewPager viewpager;

    /**
     * The views arrive already resolved; _localFieldCount sizes the base class's table of observed
     * fields, which here holds one entry for the header binding.
     */
    protected ActivityAddCloudDesktopBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding addDesktopHead, XTabLayout tablayout, View viewTab, IndexViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDesktopHead = addDesktopHead;
        this.tablayout = tablayout;
        this.viewTab = viewTab;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityAddCloudDesktopBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddCloudDesktopBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCloudDesktopBinding>inflateInternal(inflater, R.layout.activity_add_cloud_desktop, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddCloudDesktopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddCloudDesktopBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<ActivityAddCloudDesktopBinding>inflateInternal(inflater, R.layout.activity_add_cloud_desktop, null, false, component);
    }
    public static ActivityAddCloudDesktopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddCloudDesktopBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAddCloudDesktopBinding)bind(component, view, R.layout.activity_add_cloud_desktop);
    }
}
