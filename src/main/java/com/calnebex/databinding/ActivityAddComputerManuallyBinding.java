/*
 * Declares the data-binding type for the activity_add_computer_manually layout, exposing its
 * button, host EditText and caption TextView as final fields assigned once by the protected
 * constructor. The inflate overloads create a fresh tree from the layout and the bind overloads
 * wrap one already inflated. Those without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityAddComputerManuallyBinding extends ViewDataBinding {

    @NonNull
    public final Button addPcButton;
    /**
     * Named hostTextView but typed EditText, so callers can read and change its text through this
     * field.
     */
    @NonNull
    public final EditText hostTextView;
    @NonNull
    public final TextView manuallyAddPcText;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the three views arrive
     * already resolved by the caller.
     */
    protected ActivityAddComputerManuallyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addPcButton, EditText hostTextView, TextView manuallyAddPcText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPcButton = addPcButton;
        this.hostTextView = hostTextView;
        this.manuallyAddPcText = manuallyAddPcText;
    }

    @NonNull
    public static ActivityAddComputerManuallyBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddComputerManuallyBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only lends layout parameters and the tree is
        // returned unattached.
        return ViewDataBinding.<ActivityAddComputerManuallyBinding>inflateInternal(inflater, R.layout.activity_add_computer_manually, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAddComputerManuallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddComputerManuallyBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // No parent is passed, so the root gets no parent layout parameters.
        return ViewDataBinding.<ActivityAddComputerManuallyBinding>inflateInternal(inflater, R.layout.activity_add_computer_manually, null, false, component);
    }
    public static ActivityAddComputerManuallyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddComputerManuallyBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityAddComputerManuallyBinding)bind(component, view, R.layout.activity_add_computer_manually);
    }
}
