/*
 * Offers the same fifteen typed view fields as the list binding, but tied to
 * R.layout.cloud_top_view_pager. Views come from inflating that layout, with or without a parent,
 * or from binding a root that is already inflated. Each route ends in the base class with the
 * pager layout id, and a subclass fills the fields through the protected constructor.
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

public abstract class CloudTopViewPagerBinding extends ViewDataBinding {

    /**
     * Typed as a plain View, so nothing beyond View's own methods can be reached without a cast.
     */
    @NonNull
    public final View autoRenewDivider;

    @NonNull
    public final TextView autoRenewalState;

    /**
     * Both status and shutdown icons are AppCompatImageView, which adds AppCompat tint support on
     * top of ImageView.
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
     * A container for other views, so hiding it hides every child at once.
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
     * Positions its children by constraints taken from the pager layout file.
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
     * Arguments are positional, so the subclass must pass views in the declared order. If two
     * TextViews were swapped, the code would compile, but each field would point at the other's
     * view.
     */
    protected CloudTopViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static CloudTopViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers can skip the deprecated overload that takes a
        // component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudTopViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The new root is added to root only when attachToRoot is true; otherwise root may still
        // supply layout parameters.
        return ViewDataBinding.<CloudTopViewPagerBinding>inflateInternal(inflater, R.layout.cloud_top_view_pager, root, attachToRoot, component);
    }

    @NonNull
    public static CloudTopViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CloudTopViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without any parent, so the pager view comes back detached for the caller to
        // place.
        return ViewDataBinding.<CloudTopViewPagerBinding>inflateInternal(inflater, R.layout.cloud_top_view_pager, null, false, component);
    }

    public static CloudTopViewPagerBinding bind(@NonNull View view) {
        // Binds with the default component. The view passed in should already be an inflated
        // cloud_top_view_pager root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CloudTopViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding by layout id, and this cast narrows it to the pager
        // type.
        return (CloudTopViewPagerBinding)bind(component, view, R.layout.cloud_top_view_pager);
    }
}
