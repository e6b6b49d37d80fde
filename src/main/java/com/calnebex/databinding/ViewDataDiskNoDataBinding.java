/*
 * Exposes the views of the view_data_disk_no_data layout and a bindable CloudDesktopFragment
 * variable that the layout reads. setView is abstract so the concrete class can set its dirty flag
 * and request a rebind. getView returns the stored fragment. All static factories hand the layout
 * id to ViewDataBinding and cast the result to this type.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.ui.main.cloudmvp.CloudDesktopFragment;

/**
* DataBinding for layout {@code view_data_disk_no_data.xml}.
*/
public abstract class ViewDataDiskNoDataBinding extends ViewDataBinding {
    //@formatter:off
    // Start of user viewable binding declarations.
    public final AppCompatImageView imgAdd;
    public final AppCompatImageView ivNoData;
    /**
     * The concrete binding attaches a click listener to this view that forwards to the fragment,
     * whenever a non-null fragment is set.
     */
    public final LinearLayout llAddCloudDesktop;
    public final TextView tvAddText;
    public final TextView tvNoData;
    // End of user viewable binding declarations.
    //@formatter:on
    @Bindable
    protected CloudDesktopFragment mView;

    /**
     * Each field is set once here. The subclass must pass the views in this parameter order.
     */
    protected ViewDataDiskNoDataBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount, @NonNull androidx.appcompat.widget.AppCompatImageView imgAdd, @NonNull androidx.appcompat.widget.AppCompatImageView ivNoData, @NonNull android.widget.LinearLayout llAddCloudDesktop, @NonNull android.widget.TextView tvAddText, @NonNull android.widget.TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAdd = imgAdd;
        this.ivNoData = ivNoData;
        this.llAddCloudDesktop = llAddCloudDesktop;
        this.tvAddText = tvAddText;
        this.tvNoData = tvNoData;
    }
    /**
     * The implementation must store the fragment in mView, set its dirty flag and request a
     * rebind. Otherwise the click listener is not updated.
     */
    public abstract void setView(@Nullable com.calnebex.ui.main.cloudmvp.CloudDesktopFragment View);
    @Nullable
    public com.calnebex.ui.main.cloudmvp.CloudDesktopFragment getView() {
        return mView;
    }

    //@formatter:off
    @NonNull
    public static ViewDataDiskNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDataDiskNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding built for view_data_disk_no_data extends this type.
        return (ViewDataDiskNoDataBinding)ViewDataBinding.inflateInternal(inflater, com.calnebex.R.layout.view_data_disk_no_data, root, attachToRoot, component);
    }
    //@formatter:on
    //@formatter:off
    @NonNull
    public static ViewDataDiskNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned tree is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDataDiskNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null root and false gives a detached view that the caller must add.
        return (ViewDataDiskNoDataBinding)ViewDataBinding.inflateInternal(inflater, com.calnebex.R.layout.view_data_disk_no_data, null, false, component);
    }
    //@formatter:on
    //@formatter:off
    @NonNull
    public static ViewDataDiskNoDataBinding bind(@NonNull android.view.View view) {
        // The view must be the root of a view_data_disk_no_data inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDataDiskNoDataBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (ViewDataDiskNoDataBinding)bind(component, view, com.calnebex.R.layout.view_data_disk_no_data);
    }
    //@formatter:on
}
