/*
 * Holds the typed views of the device-change layout (a text field, a delete icon, three text
 * views) and the included header as a nested binding. Static entry points inflate or bind layout
 * activity_device_change. A subclass finds the views and passes them in, and the constructor sets
 * each final field once. Every factory reaches ViewDataBinding with the same layout id, using
 * either the default DataBindingUtil component or an explicit one.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityDeviceChangeBinding extends ViewDataBinding {
    /**
     * The header is kept as its own binding, so its views are reached through it.
     */
    @NonNull
    public final HeadLayoutBinding deviceManageHead;
    @NonNull
    public final EditText etDeviceChange;
    @NonNull
    public final ImageView imgDeleteInput;
    @NonNull
    public final TextView tvInputNum;
    @NonNull
    public final TextView tvInputRule;
    @NonNull
    public final TextView tvRegister;
    /**
     * _localFieldCount sizes the observable slots in the base class.
     */
    protected ActivityDeviceChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HeadLayoutBinding deviceManageHead,
        EditText etDeviceChange,
        ImageView imgDeleteInput,
        TextView tvInputNum,
        TextView tvInputRule,
        TextView tvRegister) {
        // The base constructor runs before the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceManageHead = deviceManageHead;
        this.etDeviceChange = etDeviceChange;
        this.imgDeleteInput = imgDeleteInput;
        this.tvInputNum = tvInputNum;
        this.tvInputRule = tvInputRule;
        this.tvRegister = tvRegister;
    }
    @NonNull
    public static ActivityDeviceChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated root detached.
        return ViewDataBinding.<ActivityDeviceChangeBinding>inflateInternal(inflater, R.layout.activity_device_change, null, false, component);
    }
    @NonNull
    public static ActivityDeviceChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDeviceChangeBinding>inflateInternal(inflater, R.layout.activity_device_change, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceChangeBinding bind(@NonNull View view) {
        // Uses the default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceChangeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Creates the binding for layout activity_device_change over the view and narrows it to
        // this type.
        return (ActivityDeviceChangeBinding)bind(component, view, R.layout.activity_device_change);
    }
}
