/*
 * Gives direct typed access to the fifteen id-bearing views of the cloud_top_view_list layout. A
 * binding is obtained either by inflating that layout, with or without a parent, or by binding an
 * existing root of it. Every path ends in the base class with this layout's id. A subclass
 * supplies the concrete view objects through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class CloudTopViewListBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View autoRenewDivider;

    @NonNull
    public final TextView autoRenewalState;

    /**
     * Typed as AppCompatImageView rather than ImageView, so AppCompat image-tint methods can be
     * called directly.
     */
    @NonNull
    public final AppCompatImageView itemComputerStatus;

    @NonNull
    public final AppCompatImageView itemShutdownIcon;

    @NonNull
    public final TextView itemShutdownMsg;

    @NonNull
    public final TextView powerState;

    /**
     * This is a LinearLayout that contains other views, so changing its visibility affects all of
     * its children.
     */
    @NonNull
    public final LinearLayout powerStateContainer;

    @NonNull
    public final TextView serverCommonMsg;

    @NonNull
    public final TextView serverCommonTitle;

    @NonNull
    public final TextView serverDes;

    @NonNull
    public final TextView serverName;

    /**
     * A ConstraintLayout container whose children are placed by constraints declared in the layout
     * file.
     */
    @NonNull
    public final ConstraintLayout serverNameLayout;

    @NonNull
    public final TextView serverPriceType;

    @NonNull
    public final TextView serverRemainingTimeMsg;

    @NonNull
    public final TextView serverRemainingTimeTitle;

    /**
     * Views are passed by position. Swapping two TextView arguments would still compile but would
     * store the wrong views in the fields.
     */
    protected CloudTopViewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View autoRenewDivider, TextView autoRenewalState, AppCompatImageView itemComputerStatus,
        AppCompatImageView itemShutdownIcon, TextView itemShutdownMsg, TextView powerState,
        LinearLayout powerStateContainer, TextView serverCommonMsg, TextView serverCommonTitle,
        TextView serverDes, TextView serverName, ConstraintLayout serverNameLayout,
        TextView serverPriceType, TextView serverRemainingTimeMsg,
        TextView serverRemainingTimeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoRenewDivider = autoRenewDivider;
        this.autoRenewalState = autoRenewalState;
        this.itemComputerStatus = itemComputerStatus;
        this.itemShutdownIcon = itemShutdownIcon;
        this.itemShutdownMsg = itemShutdownMsg;
        this.powerState = powerState;
        this.powerStateContainer = powerStateContainer;
        this.serverCommonMsg = serverCommonMsg;
        this.serverCommonTitle = serverCommonTitle;
        this.serverDes = serverDes;
        this.serverName = serverName;
        this.serverNameLayout = serverNameLayout;
        this.serverPriceType = serverPriceType;
        this.serverRemainingTimeMsg = serverRemainingTimeMsg;
        this.serverRemainingTimeTitle = serverRemainingTimeTitle;
    }

    @NonNull
    public static CloudTopViewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload, passing the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudTopViewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the list layout against root, and attaches it only when attachToRoot is true.
        return ViewDataBinding.<CloudTopViewListBinding>inflateInternal(inflater, R.layout.cloud_top_view_list, root, attachToRoot, component);
    }

    @NonNull
    public static CloudTopViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudTopViewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return ViewDataBinding.<CloudTopViewListBinding>inflateInternal(inflater, R.layout.cloud_top_view_list, null, false, component);
    }

    public static CloudTopViewListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CloudTopViewListBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of cloud_top_view_list. The base bind looks up the binding for that
        // layout id, and the result is cast to this type.
        return (CloudTopViewListBinding)bind(component, view, R.layout.cloud_top_view_list);
    }
}
