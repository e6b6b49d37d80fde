/*
 * Declares the data-binding type for the activity_activities_package layout, with one final field
 * for each of the layout's 46 id-carrying views. These run from the header row and the two
 * RecyclerViews to the pay-type rows, the bottom pay bar, the failure panel and a ViewStubProxy
 * for a deferred sub-layout. The protected constructor assigns them once from views the subclass
 * has already resolved, so they are plain holders that no binding expression writes to. The
 * inflate overloads build a new tree from the layout and the bind overloads wrap an existing one.
 * The overloads without a component argument supply DataBindingUtil's default component and
 * forward to the deprecated ones that accept it.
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
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class ActivityActivitiesPackageBinding extends ViewDataBinding {

    /**
     * Set from slot 3 of the subclass's mapped view array, while imgHeadBack comes from slot 2 and
     * rlPackageHead from slot 1.
     */
    @NonNull
    public final TextView headTitle;
    @NonNull
    public final ImageView imgHeadBack;
    @NonNull
    public final ImageView imgPayTypeAli;
    @NonNull
    public final ImageView imgPayTypeSurplus;
    /**
     * imgPayTypeWx is slot 25, in a run of slots 22 to 26 that also covers llPayTypeWx, ivWxPay,
     * tvWxPay and viewLineTypeWx. The Ali group fills slots 27 to 31 and the Surplus group fills
     * 32 to 37, where tvUserBalance adds the extra slot.
     */
    @NonNull
    public final ImageView imgPayTypeWx;
    @NonNull
    public final ImageView ivAliPay;
    @NonNull
    public final ImageView ivDesktop;
    @NonNull
    public final ImageView ivDurationPlusNormal;
    @NonNull
    public final ImageView ivDurationSignNormal;
    @NonNull
    public final ImageView ivPlusNormal;
    @NonNull
    public final ImageView ivSignNormal;
    @NonNull
    public final ImageView ivUserSurplus;
    @NonNull
    public final ImageView ivWxPay;
    /**
     * The failure panel and its tvFailure text take the last two slots, 45 and 46.
     */
    @NonNull
    public final RelativeLayout llActivityFailure;
    @NonNull
    public final LinearLayout llBottomPay;
    @NonNull
    public final LinearLayout llDurationPlusNormal;
    @NonNull
    public final LinearLayout llDurationSignNormal;
    @NonNull
    public final LinearLayout llPayTypeAli;
    @NonNull
    public final LinearLayout llPayTypeSurplus;
    @NonNull
    public final LinearLayout llPayTypeWx;
    @NonNull
    public final LinearLayout llPlusNormal;
    @NonNull
    public final LinearLayout llPurchaseDuration;
    @NonNull
    public final LinearLayout llSignNormal;
    @NonNull
    public final LinearLayout llVirtualNumber;
    /**
     * recDataCentre and recPackage are slots 6 and 8; this binding attaches no adapter or layout
     * manager to them.
     */
    @NonNull
    public final RecyclerView recDataCentre;
    @NonNull
    public final RecyclerView recPackage;
    @NonNull
    public final RelativeLayout rlPackageHead;
    @NonNull
    public final TextView tvAliPay;
    @NonNull
    public final TextView tvDurationNum;
    @NonNull
    public final TextView tvFailure;
    @NonNull
    public final TextView tvGoBuyPackage;
    @NonNull
    public final TextView tvPackageNum;
    @NonNull
    public final TextView tvPayBtn;
    @NonNull
    public final TextView tvPayPrice;
    @NonNull
    public final TextView tvPayTitle;
    @NonNull
    public final TextView tvPurchaseType;
    @NonNull
    public final TextView tvSelectDuration;
    @NonNull
    public final TextView tvSurplusShort;
    @NonNull
    public final TextView tvUserBalance;
    @NonNull
    public final TextView tvUserSurplus;
    @NonNull
    public final TextView tvWxPay;
    @NonNull
    public final View viewBottomLine;
    @NonNull
    public final View viewLineTypeAli;
    @NonNull
    public final View viewLineTypeSurplus;
    @NonNull
    public final View viewLineTypeWx;
    /**
     * Holds the ViewStub from slot 5 through a proxy because the stub leaves the tree once
     * inflated. The proxy's getBinding stays null until then, which the subclass checks before
     * rebinding it.
     */
    @NonNull
    public final ViewStubProxy viewStubAllocation;

    /**
     * Parameters run in alphabetical field order, not layout order, and the subclass casts its
     * slot array into this same order. Adding or removing a view therefore means editing the
     * parameter list, the field list and that cast list together. A mismatch compiles only if the
     * types happen to line up, and it then fills the wrong field.
     */
    protected ActivityActivitiesPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headTitle, ImageView imgHeadBack, ImageView imgPayTypeAli, ImageView imgPayTypeSurplus, ImageView imgPayTypeWx, ImageView ivAliPay, ImageView ivDesktop, ImageView ivDurationPlusNormal, ImageView ivDurationSignNormal, ImageView ivPlusNormal, ImageView ivSignNormal, ImageView ivUserSurplus, ImageView ivWxPay, RelativeLayout llActivityFailure, LinearLayout llBottomPay, LinearLayout llDurationPlusNormal, LinearLayout llDurationSignNormal, LinearLayout llPayTypeAli, LinearLayout llPayTypeSurplus, LinearLayout llPayTypeWx, LinearLayout llPlusNormal, LinearLayout llPurchaseDuration, LinearLayout llSignNormal, LinearLayout llVirtualNumber, RecyclerView recDataCentre, RecyclerView recPackage, RelativeLayout rlPackageHead, TextView tvAliPay, TextView tvDurationNum, TextView tvFailure, TextView tvGoBuyPackage, TextView tvPackageNum, TextView tvPayBtn, TextView tvPayPrice, TextView tvPayTitle, TextView tvPurchaseType, TextView tvSelectDuration, TextView tvSurplusShort, TextView tvUserBalance, TextView tvUserSurplus, TextView tvWxPay, View viewBottomLine, View viewLineTypeAli, View viewLineTypeSurplus, View viewLineTypeWx, ViewStubProxy viewStubAllocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headTitle = headTitle;
        this.imgHeadBack = imgHeadBack;
        this.imgPayTypeAli = imgPayTypeAli;
        this.imgPayTypeSurplus = imgPayTypeSurplus;
        this.imgPayTypeWx = imgPayTypeWx;
        this.ivAliPay = ivAliPay;
        this.ivDesktop = ivDesktop;
        this.ivDurationPlusNormal = ivDurationPlusNormal;
        this.ivDurationSignNormal = ivDurationSignNormal;
        this.ivPlusNormal = ivPlusNormal;
        this.ivSignNormal = ivSignNormal;
        this.ivUserSurplus = ivUserSurplus;
        this.ivWxPay = ivWxPay;
        this.llActivityFailure = llActivityFailure;
        this.llBottomPay = llBottomPay;
        this.llDurationPlusNormal = llDurationPlusNormal;
        this.llDurationSignNormal = llDurationSignNormal;
        this.llPayTypeAli = llPayTypeAli;
        this.llPayTypeSurplus = llPayTypeSurplus;
        this.llPayTypeWx = llPayTypeWx;
        this.llPlusNormal = llPlusNormal;
        this.llPurchaseDuration = llPurchaseDuration;
        this.llSignNormal = llSignNormal;
        this.llVirtualNumber = llVirtualNumber;
        this.recDataCentre = recDataCentre;
        this.recPackage = recPackage;
        this.rlPackageHead = rlPackageHead;
        this.tvAliPay = tvAliPay;
        this.tvDurationNum = tvDurationNum;
        this.tvFailure = tvFailure;
        this.tvGoBuyPackage = tvGoBuyPackage;
        this.tvPackageNum = tvPackageNum;
        this.tvPayBtn = tvPayBtn;
        this.tvPayPrice = tvPayPrice;
        this.tvPayTitle = tvPayTitle;
        this.tvPurchaseType = tvPurchaseType;
        this.tvSelectDuration = tvSelectDuration;
        this.tvSurplusShort = tvSurplusShort;
        this.tvUserBalance = tvUserBalance;
        this.tvUserSurplus = tvUserSurplus;
        this.tvWxPay = tvWxPay;
        this.viewBottomLine = viewBottomLine;
        this.viewLineTypeAli = viewLineTypeAli;
        this.viewLineTypeSurplus = viewLineTypeSurplus;
        this.viewLineTypeWx = viewLineTypeWx;
        this.viewStubAllocation = viewStubAllocation;
    }

    @NonNull
    public static ActivityActivitiesPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityActivitiesPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the new tree is not added
        // to it; with true, the tree is added.
        return ViewDataBinding.<ActivityActivitiesPackageBinding>inflateInternal(inflater, R.layout.activity_activities_package, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityActivitiesPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityActivitiesPackageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Passes no parent, so the inflated root gets no parent layout parameters and is returned
        // unattached.
        return ViewDataBinding.<ActivityActivitiesPackageBinding>inflateInternal(inflater, R.layout.activity_activities_package, null, false, component);
    }
    public static ActivityActivitiesPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityActivitiesPackageBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating; the result is cast
        // from the base return type.
        return (ActivityActivitiesPackageBinding)bind(component, view, R.layout.activity_activities_package);
    }
}
