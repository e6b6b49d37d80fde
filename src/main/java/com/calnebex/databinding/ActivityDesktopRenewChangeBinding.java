/*
 * Exposes every identified view of the activity_desktop_renew_change layout as a public final
 * field. These are an included head layout binding, ImageViews, LinearLayouts, TextViews, two
 * RecyclerViews and two plain Views. The protected constructor receives all of them already
 * resolved and only stores them, so the set is fixed for the binding's life. Instances come from
 * the inflate methods, which build the tree from the layout resource, or from bind, which wraps a
 * tree that is already inflated.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class ActivityDesktopRenewChangeBinding extends ViewDataBinding {
  /**
   * This holds the included layout's own binding, not a view; the head's views are reached through
   * this object.
   */
  @NonNull
  public final HeadLayoutBinding desktopRenewChangeHead;

  /**
   * Fields are declared in alphabetical order, and the constructor takes them in that same order.
   * The subclass passes its array slots by position, so adding or renaming a field means
   * reordering those arguments to match.
   */
  @NonNull
  public final ImageView imgPayTypeAli;

  @NonNull
  public final ImageView imgPayTypeSurplus;

  @NonNull
  public final ImageView imgPayTypeWx;

  /**
   * The iv ImageViews are separate fields from the img ones above; each maps to its own view id.
   */
  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivDurationPlusNormal;

  @NonNull
  public final ImageView ivDurationSignNormal;

  @NonNull
  public final ImageView ivUserSurplus;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout llActivityDes;

  @NonNull
  public final LinearLayout llBillingMethod;

  @NonNull
  public final LinearLayout llBottomPay;

  @NonNull
  public final LinearLayout llCpu;

  @NonNull
  public final LinearLayout llDownBandWidth;

  @NonNull
  public final LinearLayout llDurationNumber;

  /**
   * llDurationPlusNormal and llDurationSignNormal pair with the ivDurationPlusNormal and
   * ivDurationSignNormal icons declared above. Wiring their clicks is left to the caller.
   */
  @NonNull
  public final LinearLayout llDurationPlusNormal;

  @NonNull
  public final LinearLayout llDurationSignNormal;

  @NonNull
  public final LinearLayout llFlowDuration;

  @NonNull
  public final LinearLayout llGpuName;

  @NonNull
  public final LinearLayout llMemory;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final LinearLayout llPayTypeAli;

  @NonNull
  public final LinearLayout llPayTypeSurplus;

  @NonNull
  public final LinearLayout llPayTypeWx;

  @NonNull
  public final LinearLayout llPurchaseDuration;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSsd;

  @NonNull
  public final LinearLayout llSurplusUseTime;

  @NonNull
  public final LinearLayout llTotalUseTime;

  @NonNull
  public final LinearLayout llValidityTime;

  /**
   * Both RecyclerViews are only handed over here. No adapter or layout manager is set by this
   * class, so the caller must supply both before items can show.
   */
  @NonNull
  public final RecyclerView recSelectDuration;

  @NonNull
  public final RecyclerView recSelectPackage;

  /**
   * None of the TextViews gets any text from this class; all values are written by whoever holds
   * the binding.
   */
  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvBillingMethod;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvDownBandWidth;

  @NonNull
  public final TextView tvDurationNum;

  @NonNull
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvGpuName;

  @NonNull
  public final TextView tvMemory;

  /**
   * tvPayBtn is a TextView, not a Button, so any click handling must be attached by the caller.
   */
  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvPayOriginal;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvProductExplain;

  @NonNull
  public final TextView tvProductTypeName;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvSelectDuration;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvSurplusShort;

  @NonNull
  public final TextView tvSurplusUseTime;

  @NonNull
  public final TextView tvTotalUseTime;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserSurplus;

  @NonNull
  public final TextView tvValidityTime;

  @NonNull
  public final TextView tvWxPay;

  /**
   * viewBottomLine and viewDataError are typed only as View, so widget-specific methods need a
   * cast.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewDataError;

  /**
   * _localFieldCount sizes the parent's table of observed fields; the subclass passes 1, for the
   * head binding.
   */
  protected ActivityDesktopRenewChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding desktopRenewChangeHead, ImageView imgPayTypeAli,
      ImageView imgPayTypeSurplus, ImageView imgPayTypeWx, ImageView ivAliPay,
      ImageView ivDurationPlusNormal, ImageView ivDurationSignNormal, ImageView ivUserSurplus,
      ImageView ivWxPay, LinearLayout llActivityDes, LinearLayout llBillingMethod,
      LinearLayout llBottomPay, LinearLayout llCpu, LinearLayout llDownBandWidth,
      LinearLayout llDurationNumber, LinearLayout llDurationPlusNormal,
      LinearLayout llDurationSignNormal, LinearLayout llFlowDuration, LinearLayout llGpuName,
      LinearLayout llMemory, LinearLayout llPackage, LinearLayout llPayTypeAli,
      LinearLayout llPayTypeSurplus, LinearLayout llPayTypeWx, LinearLayout llPurchaseDuration,
      LinearLayout llRegion, LinearLayout llSsd, LinearLayout llSurplusUseTime,
      LinearLayout llTotalUseTime, LinearLayout llValidityTime, RecyclerView recSelectDuration,
      RecyclerView recSelectPackage, TextView tvAliPay, TextView tvBillingMethod, TextView tvCpu,
      TextView tvDownBandWidth, TextView tvDurationNum, TextView tvExplainTitle, TextView tvGpuName,
      TextView tvMemory, TextView tvPayBtn, TextView tvPayOriginal, TextView tvPayPrice,
      TextView tvPayTitle, TextView tvProductExplain, TextView tvProductTypeName,
      TextView tvRegionName, TextView tvSelectDuration, TextView tvSsd, TextView tvSurplusShort,
      TextView tvSurplusUseTime, TextView tvTotalUseTime, TextView tvUserBalance,
      TextView tvUserSurplus, TextView tvValidityTime, TextView tvWxPay, View viewBottomLine,
      View viewDataError) {
    // The parent must be set up first, as Java requires, before any of the fifty-eight view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.desktopRenewChangeHead = desktopRenewChangeHead;
    this.imgPayTypeAli = imgPayTypeAli;
    this.imgPayTypeSurplus = imgPayTypeSurplus;
    this.imgPayTypeWx = imgPayTypeWx;
    this.ivAliPay = ivAliPay;
    this.ivDurationPlusNormal = ivDurationPlusNormal;
    this.ivDurationSignNormal = ivDurationSignNormal;
    this.ivUserSurplus = ivUserSurplus;
    this.ivWxPay = ivWxPay;
    this.llActivityDes = llActivityDes;
    this.llBillingMethod = llBillingMethod;
    this.llBottomPay = llBottomPay;
    this.llCpu = llCpu;
    this.llDownBandWidth = llDownBandWidth;
    this.llDurationNumber = llDurationNumber;
    this.llDurationPlusNormal = llDurationPlusNormal;
    this.llDurationSignNormal = llDurationSignNormal;
    this.llFlowDuration = llFlowDuration;
    this.llGpuName = llGpuName;
    this.llMemory = llMemory;
    this.llPackage = llPackage;
    this.llPayTypeAli = llPayTypeAli;
    this.llPayTypeSurplus = llPayTypeSurplus;
    this.llPayTypeWx = llPayTypeWx;
    this.llPurchaseDuration = llPurchaseDuration;
    this.llRegion = llRegion;
    this.llSsd = llSsd;
    this.llSurplusUseTime = llSurplusUseTime;
    this.llTotalUseTime = llTotalUseTime;
    this.llValidityTime = llValidityTime;
    this.recSelectDuration = recSelectDuration;
    this.recSelectPackage = recSelectPackage;
    this.tvAliPay = tvAliPay;
    this.tvBillingMethod = tvBillingMethod;
    this.tvCpu = tvCpu;
    this.tvDownBandWidth = tvDownBandWidth;
    this.tvDurationNum = tvDurationNum;
    this.tvExplainTitle = tvExplainTitle;
    this.tvGpuName = tvGpuName;
    this.tvMemory = tvMemory;
    this.tvPayBtn = tvPayBtn;
    this.tvPayOriginal = tvPayOriginal;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTitle = tvPayTitle;
    this.tvProductExplain = tvProductExplain;
    this.tvProductTypeName = tvProductTypeName;
    this.tvRegionName = tvRegionName;
    this.tvSelectDuration = tvSelectDuration;
    this.tvSsd = tvSsd;
    this.tvSurplusShort = tvSurplusShort;
    this.tvSurplusUseTime = tvSurplusUseTime;
    this.tvTotalUseTime = tvTotalUseTime;
    this.tvUserBalance = tvUserBalance;
    this.tvUserSurplus = tvUserSurplus;
    this.tvValidityTime = tvValidityTime;
    this.tvWxPay = tvWxPay;
    this.viewBottomLine = viewBottomLine;
    this.viewDataError = viewDataError;
  }

  /**
   * With attachToRoot false and a non-null root, the parent still supplies layout params for the
   * new root without adding it as a child.
   */
  @NonNull
  public static ActivityDesktopRenewChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDesktopRenewChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, parent and attach flag go straight to inflateInternal, which returns the
    // binding type resolved for this layout.
    return ViewDataBinding.<ActivityDesktopRenewChangeBinding>inflateInternal(inflater, R.layout.activity_desktop_renew_change, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and gets no container layout params.
   */
  @NonNull
  public static ActivityDesktopRenewChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDesktopRenewChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mirror the no-container overload above; only the
    // component differs.
    return ViewDataBinding.<ActivityDesktopRenewChangeBinding>inflateInternal(inflater, R.layout.activity_desktop_renew_change, null, false, component);
  }

  public static ActivityDesktopRenewChangeBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds, which is null unless one was
    // installed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDesktopRenewChangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for this view; the result is cast
    // down to this type.
    return (ActivityDesktopRenewChangeBinding)bind(component, view, R.layout.activity_desktop_renew_change);
  }
}
