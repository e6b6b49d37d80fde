/*
 * Gives typed access to the views of the activity_qj_invite layout, including a ViewFlipper and
 * the binding of its included header. Callers get an instance through inflate, which creates the
 * views from the layout, or through bind, which wraps views already inflated from it. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores the references, so a subclass has to find each view and hand them over
 * in parameter order, with the header binding first.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityQjInviteBinding extends ViewDataBinding {
    /**
     * Binding object for the included header; the subclass drives its invalidation, lifecycle
     * owner and execution.
     */
    @NonNull
    public final HeadLayoutBinding inviteHead;
    @NonNull
    public final ImageView ivRecommendFriends;
    @NonNull
    public final RelativeLayout llActivityFailure;
    @NonNull
    public final RelativeLayout rlApplyAgent;
    @NonNull
    public final TextView tvActivityRule;
    @NonNull
    public final TextView tvFailure;
    @NonNull
    public final TextView tvInvitesAmount;
    @NonNull
    public final TextView tvInvitesNumber;
    @NonNull
    public final TextView tvRecommendFriends;
    @NonNull
    public final TextView tvRecommendRule;
    @NonNull
    public final ViewFlipper vfText;

    /**
     * Parameter order here is the order in which the subclass passes its cast views. Swapping two
     * views of the same type would still compile, but each field would then hold the other view.
     */
    protected ActivityQjInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      HeadLayoutBinding inviteHead, ImageView ivRecommendFriends, RelativeLayout llActivityFailure,
                                      RelativeLayout rlApplyAgent, TextView tvActivityRule, TextView tvFailure, TextView tvInvitesAmount,
                                      TextView tvInvitesNumber, TextView tvRecommendFriends, TextView tvRecommendRule,
                                      ViewFlipper vfText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteHead = inviteHead;
        this.ivRecommendFriends = ivRecommendFriends;
        this.llActivityFailure = llActivityFailure;
        this.rlApplyAgent = rlApplyAgent;
        this.tvActivityRule = tvActivityRule;
        this.tvFailure = tvFailure;
        this.tvInvitesAmount = tvInvitesAmount;
        this.tvInvitesNumber = tvInvitesNumber;
        this.tvRecommendFriends = tvRecommendFriends;
        this.tvRecommendRule = tvRecommendRule;
        this.vfText = vfText;
    }

    @NonNull
    public static ActivityQjInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, the new layout takes layout parameters from
        // root without being added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQjInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result type is inferred from the return type of this method.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qj_invite, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQjInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the views come back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQjInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityQjInviteBinding>inflateInternal(inflater, R.layout.activity_qj_invite, null, false, component);
    }

    public static ActivityQjInviteBinding bind(@NonNull View view) {
        // For a view already inflated from activity_qj_invite, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQjInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view carries a binding of this layout.
        return (ActivityQjInviteBinding)bind(component, view, R.layout.activity_qj_invite);
    }
}
