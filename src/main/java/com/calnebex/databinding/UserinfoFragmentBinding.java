/*
 * Holds typed references to every view with an id in the userinfo_fragment layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory passes the layout id to ViewDataBinding's inflateInternal or bind and casts the result,
 * and the concrete subclass fills the final fields. The layout declares no variables, so this
 * class has no setters or bound state. Callers keep the returned instance and read the view fields
 * directly, with no findViewById calls.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
* DataBinding for layout {@code userinfo_fragment.xml}.
*/
public abstract class UserinfoFragmentBinding extends ViewDataBinding {
    //@formatter:off
    // Start of user viewable binding declarations.
    public final LinearLayout bindEmailLayout;
    public final CardView cvBalanceCoupon;
    public final ImageView imgHeadBack;
    public final ImageView imgMeHead;
    public final ImageView ivAccountType;
    public final ImageView ivActivity;
    public final ImageView ivCouponRedSpot;
    public final ImageView ivRealName;
    public final ImageView ivRight;
    public final ImageView ivShareInvitation;
    public final LinearLayout llOne;
    public final RelativeLayout llRealName;
    public final LinearLayout llThree;
    public final LinearLayout llTwo;
    /**
     * Typed as AppCompatImageView rather than ImageView, so the view in the layout must be that
     * widget or a subclass of it.
     */
    public final AppCompatImageView notify;
    public final TextView redDot;
    public final RelativeLayout rlBuyPackage;
    public final RelativeLayout rlConsumptionDetails;
    public final RelativeLayout rlCustomerService;
    public final RelativeLayout rlExchangeCode;
    public final RelativeLayout rlFeedback;
    public final RelativeLayout rlInvitationCode;
    public final RelativeLayout rlOrderManagement;
    public final RelativeLayout rlPay;
    public final RelativeLayout rlRaysyncList;
    public final RelativeLayout rlRealName;
    public final RelativeLayout rlShareInvitation;
    public final RelativeLayout rlUserCoupon;
    public final RelativeLayout rlVersion;
    /**
     * Typed as the SmartRefreshLayout widget, so callers can use its refresh API on this field
     * without a cast.
     */
    public final SmartRefreshLayout smartrefreshlayout;
    public final TextView tvActivityTitle;
    public final TextView tvLoginout;
    public final TextView tvMeTag;
    public final TextView tvRealNameState;
    public final TextView tvRedSpot;
    public final ImageView userBindEmailClose;
    public final TextView userinfoBalance;
    public final TextView userinfoCoupon;
    public final LinearLayout userinfoDetails;
    public final TextView userinfoName;
    public final TextView userinfoVersion;
    /**
     * Plain View, because the code reads nothing from it beyond the View API.
     */
    public final View viewTop;
    // End of user viewable binding declarations.
    //@formatter:on

    protected UserinfoFragmentBinding(@Nullable java.lang.Object _bindingComponent, @NonNull android.view.View _root, int _localFieldCount, @NonNull android.widget.LinearLayout bindEmailLayout, @NonNull androidx.cardview.widget.CardView cvBalanceCoupon, @NonNull android.widget.ImageView imgHeadBack, @NonNull android.widget.ImageView imgMeHead, @NonNull android.widget.ImageView ivAccountType, @NonNull android.widget.ImageView ivActivity, @NonNull android.widget.ImageView ivCouponRedSpot, @NonNull android.widget.ImageView ivRealName, @NonNull android.widget.ImageView ivRight, @NonNull android.widget.ImageView ivShareInvitation, @NonNull android.widget.LinearLayout llOne, @NonNull android.widget.RelativeLayout llRealName, @NonNull android.widget.LinearLayout llThree, @NonNull android.widget.LinearLayout llTwo, @NonNull androidx.appcompat.widget.AppCompatImageView notify, @NonNull android.widget.TextView redDot, @NonNull android.widget.RelativeLayout rlBuyPackage, @NonNull android.widget.RelativeLayout rlConsumptionDetails, @NonNull android.widget.RelativeLayout rlCustomerService, @NonNull android.widget.RelativeLayout rlExchangeCode, @NonNull android.widget.RelativeLayout rlFeedback, @NonNull android.widget.RelativeLayout rlInvitationCode, @NonNull android.widget.RelativeLayout rlOrderManagement, @NonNull android.widget.RelativeLayout rlPay, @NonNull android.widget.RelativeLayout rlRaysyncList, @NonNull android.widget.RelativeLayout rlRealName, @NonNull android.widget.RelativeLayout rlShareInvitation, @NonNull android.widget.RelativeLayout rlUserCoupon, @NonNull android.widget.RelativeLayout rlVersion, @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout smartrefreshlayout, @NonNull android.widget.TextView tvActivityTitle, @NonNull android.widget.TextView tvLoginout, @NonNull android.widget.TextView tvMeTag, @NonNull android.widget.TextView tvRealNameState, @NonNull android.widget.TextView tvRedSpot, @NonNull android.widget.ImageView userBindEmailClose, @NonNull android.widget.TextView userinfoBalance, @NonNull android.widget.TextView userinfoCoupon, @NonNull android.widget.LinearLayout userinfoDetails, @NonNull android.widget.TextView userinfoName, @NonNull android.widget.TextView userinfoVersion, @NonNull android.view.View viewTop) {
        // The fields are final and set only here, so each one keeps pointing at the same view for
        // the binding's lifetime. The subclass must pass the views in exactly this parameter
        // order, because each argument is assigned to the field with the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.bindEmailLayout = bindEmailLayout;
        this.cvBalanceCoupon = cvBalanceCoupon;
        this.imgHeadBack = imgHeadBack;
        this.imgMeHead = imgMeHead;
        this.ivAccountType = ivAccountType;
        this.ivActivity = ivActivity;
        this.ivCouponRedSpot = ivCouponRedSpot;
        this.ivRealName = ivRealName;
        this.ivRight = ivRight;
        this.ivShareInvitation = ivShareInvitation;
        this.llOne = llOne;
        this.llRealName = llRealName;
        this.llThree = llThree;
        this.llTwo = llTwo;
        this.notify = notify;
        this.redDot = redDot;
        this.rlBuyPackage = rlBuyPackage;
        this.rlConsumptionDetails = rlConsumptionDetails;
        this.rlCustomerService = rlCustomerService;
        this.rlExchangeCode = rlExchangeCode;
        this.rlFeedback = rlFeedback;
        this.rlInvitationCode = rlInvitationCode;
        this.rlOrderManagement = rlOrderManagement;
        this.rlPay = rlPay;
        this.rlRaysyncList = rlRaysyncList;
        this.rlRealName = rlRealName;
        this.rlShareInvitation = rlShareInvitation;
        this.rlUserCoupon = rlUserCoupon;
        this.rlVersion = rlVersion;
        this.smartrefreshlayout = smartrefreshlayout;
        this.tvActivityTitle = tvActivityTitle;
        this.tvLoginout = tvLoginout;
        this.tvMeTag = tvMeTag;
        this.tvRealNameState = tvRealNameState;
        this.tvRedSpot = tvRedSpot;
        this.userBindEmailClose = userBindEmailClose;
        this.userinfoBalance = userinfoBalance;
        this.userinfoCoupon = userinfoCoupon;
        this.userinfoDetails = userinfoDetails;
        this.userinfoName = userinfoName;
        this.userinfoVersion = userinfoVersion;
        this.viewTop = viewTop;
    }

    //@formatter:off
    @NonNull
    public static UserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true the inflated tree is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding class registered for
        // userinfo_fragment, which extends this type.
        return (UserinfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.calnebex.R.layout.userinfo_fragment, root, attachToRoot, component);
    }
    //@formatter:on
    //@formatter:off
    @NonNull
    public static UserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so layout attributes that need a parent are not applied and
        // the view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root and false flag give a detached tree that the caller must add to a
        // hierarchy itself.
        return (UserinfoFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.calnebex.R.layout.userinfo_fragment, null, false, component);
    }
    //@formatter:on
    //@formatter:off
    @NonNull
    public static UserinfoFragmentBinding bind(@NonNull android.view.View view) {
        // The view must be the root of a userinfo_fragment inflation. Otherwise the looked-up
        // binding is not of this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserinfoFragmentBinding bind(@NonNull android.view.View view,
            @Nullable Object component) {
        // Goes through ViewDataBinding.bind with this layout id. The cast assumes the view came
        // from this layout.
        return (UserinfoFragmentBinding)bind(component, view, com.calnebex.R.layout.userinfo_fragment);
    }
    //@formatter:on
}
