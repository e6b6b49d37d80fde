/*
 * Holds typed references to the views of the activity_promotion_share layout and provides the
 * static ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, which creates new views. Every bind overload ends in the base class bind, which
 * wraps views already inflated from the layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor only stores the references it
 * receives, so a subclass must locate each view and pass them in parameter order.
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

public abstract class ActivityPromotionShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivInvitationContent;
    @NonNull
    public final ImageView ivShareQr;
    @NonNull
    public final LinearLayout llSaveImg;
    @NonNull
    public final LinearLayout llSaveLink;
    @NonNull
    public final LinearLayout llShareMoments;
    @NonNull
    public final LinearLayout llShareQq;
    @NonNull
    public final LinearLayout llShareWx;
    @NonNull
    public final RelativeLayout rlInvitationCard;
    /**
     * Binding of the included header layout, not a plain view; its own views are reached through
     * its fields, and the subclass forwards rebinding calls to it.
     */
    @NonNull
    public final HeadLayoutBinding shareHead;
    @NonNull
    public final TextView tvInvitationMsg;
    @NonNull
    public final TextView tvInviteesMsg;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The subclass
     * passes 1 and uses that slot for shareHead.
     */
    protected ActivityPromotionShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView ivInvitationContent, ImageView ivShareQr, LinearLayout llSaveImg, LinearLayout llSaveLink,
                                            LinearLayout llShareMoments, LinearLayout llShareQq, LinearLayout llShareWx,
                                            RelativeLayout rlInvitationCard, HeadLayoutBinding shareHead, TextView tvInvitationMsg,
                                            TextView tvInviteesMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInvitationContent = ivInvitationContent;
        this.ivShareQr = ivShareQr;
        this.llSaveImg = llSaveImg;
        this.llSaveLink = llSaveLink;
        this.llShareMoments = llShareMoments;
        this.llShareQq = llShareQq;
        this.llShareWx = llShareWx;
        this.rlInvitationCard = rlInvitationCard;
        this.shareHead = shareHead;
        this.tvInvitationMsg = tvInvitationMsg;
        this.tvInviteesMsg = tvInviteesMsg;
    }

    @NonNull
    public static ActivityPromotionShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component held by DataBindingUtil may be null. attachToRoot true adds the
        // new views to root; false only takes layout parameters from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPromotionShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_promotion_share, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPromotionShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned views are detached until the caller adds them
        // somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPromotionShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPromotionShareBinding>inflateInternal(inflater, R.layout.activity_promotion_share, null, false, component);
    }

    public static ActivityPromotionShareBinding bind(@NonNull View view) {
        // view must be the root of a layout inflated from activity_promotion_share.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPromotionShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup returns a general ViewDataBinding, so the result is cast to this type.
        return (ActivityPromotionShareBinding)bind(component, view, R.layout.activity_promotion_share);
    }
}
