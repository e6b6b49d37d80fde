/*
 * Holds the typed views of the desktop settings layout, with the included header kept as its own
 * nested binding. Static inflate and bind entry points are exposed for layout
 * activity_desktop_setting. A subclass finds the views and passes them in, and the constructor
 * fills each final field once. The factories either use the default DataBindingUtil component or
 * take one explicitly, and all reach the base ViewDataBinding methods with the same layout id.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityDesktopSettingBinding extends ViewDataBinding {
    /**
     * A binding object rather than a view, so the header's own views are reached through it.
     */
    @NonNull
    public final HeadLayoutBinding desktopSetHead;
    @NonNull
    public final ImageView ivDesktopOpen;
    @NonNull
    public final ImageView ivDesktopShutdown;
    @NonNull
    public final LinearLayout llDesktopOpen;
    @NonNull
    public final LinearLayout llDesktopShutdown;
    @NonNull
    public final RelativeLayout rlShutdownTime;
    @NonNull
    public final TextView tvShutdownTime;
    /**
     * _localFieldCount sizes the observable slots in the base class.
     */
    protected ActivityDesktopSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HeadLayoutBinding desktopSetHead,
        ImageView ivDesktopOpen,
        ImageView ivDesktopShutdown,
        LinearLayout llDesktopOpen,
        LinearLayout llDesktopShutdown,
        RelativeLayout rlShutdownTime,
        TextView tvShutdownTime) {
        // The base constructor runs before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.desktopSetHead = desktopSetHead;
        this.ivDesktopOpen = ivDesktopOpen;
        this.ivDesktopShutdown = ivDesktopShutdown;
        this.llDesktopOpen = llDesktopOpen;
        this.llDesktopShutdown = llDesktopShutdown;
        this.rlShutdownTime = rlShutdownTime;
        this.tvShutdownTime = tvShutdownTime;
    }
    @NonNull
    public static ActivityDesktopSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDesktopSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated root detached.
        return ViewDataBinding.<ActivityDesktopSettingBinding>inflateInternal(inflater, R.layout.activity_desktop_setting, null, false, component);
    }
    @NonNull
    public static ActivityDesktopSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDesktopSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag are passed through unchanged.
        return ViewDataBinding.<ActivityDesktopSettingBinding>inflateInternal(inflater, R.layout.activity_desktop_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDesktopSettingBinding bind(@NonNull View view) {
        // Uses the default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDesktopSettingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Creates the binding for layout activity_desktop_setting over the view and narrows it to
        // this type.
        return (ActivityDesktopSettingBinding)bind(component, view, R.layout.activity_desktop_setting);
    }
}
