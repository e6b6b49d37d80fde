/*
 * Exposes the views of the activity_show_message layout, namely the included header binding and a
 * TextView for content, and builds or looks up an instance from that layout through the static
 * inflate and bind overloads. Those without a component use DataBindingUtil.getDefaultComponent(),
 * and the protected constructor only stores what a subclass passes in.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityShowMessageBinding extends ViewDataBinding {
    @NonNull
    public final HeadLayoutBinding showMessageHead;
    @NonNull
    public final TextView tvContent;

    /**
     * The subclass passes the header binding first and then the text view, matching the field
     * order.
     */
    protected ActivityShowMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         HeadLayoutBinding showMessageHead, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showMessageHead = showMessageHead;
        this.tvContent = tvContent;
    }

    @NonNull
    public static ActivityShowMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new views are added to root or only take layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_message, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates detached views with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShowMessageBinding>inflateInternal(inflater, R.layout.activity_show_message, null, false, component);
    }

    public static ActivityShowMessageBinding bind(@NonNull View view) {
        // view must be the root of an activity_show_message layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base result to this type.
        return (ActivityShowMessageBinding)bind(component, view, R.layout.activity_show_message);
    }
}
