/*
 * Provides typed access to the views of the activity_show_text layout, namely the included header
 * binding textHead and the TextView tvTextContent. Every inflate overload creates the views
 * through ViewDataBinding.inflateInternal, and every bind overload wraps an existing view. Forms
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityShowTextBinding extends ViewDataBinding {
    @NonNull
    public final HeadLayoutBinding textHead;
    @NonNull
    public final TextView tvTextContent;

    /**
     * Only stores the references; a subclass must find the header binding and the text view and
     * pass them in this order.
     */
    protected ActivityShowTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      HeadLayoutBinding textHead, TextView tvTextContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textHead = textHead;
        this.tvTextContent = tvTextContent;
    }

    @NonNull
    public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_show_text, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns detached views for the caller to add.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShowTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityShowTextBinding>inflateInternal(inflater, R.layout.activity_show_text, null, false, component);
    }

    public static ActivityShowTextBinding bind(@NonNull View view) {
        // The view must have been inflated from activity_show_text.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShowTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The general binding returned by the base class is narrowed to this type.
        return (ActivityShowTextBinding)bind(component, view, R.layout.activity_show_text);
    }
}
