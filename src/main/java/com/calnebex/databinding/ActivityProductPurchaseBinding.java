/*
 * Gives typed references to the views of the activity_product_purchase layout, so callers can
 * reach each view without looking it up by id. The abstract class declares one final field per
 * view with an id, plus the binding of an included head layout. A subclass supplies all of them
 * once, through the protected constructor. The static inflate overloads build the view tree from
 * the layout resource and return its binding, and the bind overloads wrap a tree that already
 * exists. Each overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * on to the deprecated overload that takes one.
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

public abstract class ActivityProductPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPayTypeAli;

  @NonNull
  public final ImageView imgPayTypeSurplus;

  @NonNull
  public final ImageView imgPayTypeWx;

  @NonNull
  public final ImageView ivAliPay;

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

  @NonNull
  public final LinearLayout llActivityDes;

  @NonNull
  public final LinearLayout llBottomPay;

  @NonNull
  public final LinearLayout llCpu;

  @NonNull
  public final LinearLayout llDownBandWidth;

  @NonNull
  public final LinearLayout llDurationNumber;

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
  public final LinearLayout llPlusNormal;

  @NonNull
  public final LinearLayout llPurchaseDuration;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSignNormal;

  @NonNull
  public final LinearLayout llSsd;

  @NonNull
  public final LinearLayout llValidityTime;

  @NonNull
  public final LinearLayout llVirtualNumber;

  /**
   * This field holds a nested binding for the included header rather than a View; reach the
   * header's views through its own fields.
   */
  @NonNull
  public final HeadLayoutBinding productPurchaseHead;

  /**
   * The duration and package lists are RecyclerViews; this class only exposes them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recSelectDuration;

  @NonNull
  public final RecyclerView recSelectPackage;

  @NonNull
  public final TextView tvAliPay;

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

  @NonNull
  public final TextView tvPackageNum;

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
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserSurplus;

  @NonNull
  public final TextView tvValidityTime;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Plain View fields carry no widget-specific type, so only View methods such as visibility are
   * available on them without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewDataError;

  /**
   * Several parameters share a type, so the compiler cannot catch a swapped pair: a caller must
   * pass views in exactly the declared order, or, for example, imgPayTypeAli would end up holding
   * the surplus icon. _localFieldCount tells ViewDataBinding how many observed local fields to
   * track.
   */
  protected ActivityProductPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPayTypeAli, ImageView imgPayTypeSurplus, ImageView imgPayTypeWx,
      ImageView ivAliPay, ImageView ivDurationPlusNormal, ImageView ivDurationSignNormal,
      ImageView ivPlusNormal, ImageView ivSignNormal, ImageView ivUserSurplus,
      ImageView ivWxPay, LinearLayout llActivityDes, LinearLayout llBottomPay,
      LinearLayout llCpu, LinearLayout llDownBandWidth, LinearLayout llDurationNumber,
      LinearLayout llDurationPlusNormal, LinearLayout llDurationSignNormal,
      LinearLayout llFlowDuration, LinearLayout llGpuName, LinearLayout llMemory,
      LinearLayout llPackage, LinearLayout llPayTypeAli, LinearLayout llPayTypeSurplus,
      LinearLayout llPayTypeWx, LinearLayout llPlusNormal, LinearLayout llPurchaseDuration,
      LinearLayout llRegion, LinearLayout llSignNormal, LinearLayout llSsd,
      LinearLayout llValidityTime, LinearLayout llVirtualNumber,
      HeadLayoutBinding productPurchaseHead, RecyclerView recSelectDuration,
      RecyclerView recSelectPackage, TextView tvAliPay, TextView tvCpu,
      TextView tvDownBandWidth, TextView tvDurationNum, TextView tvExplainTitle,
      TextView tvGpuName, TextView tvMemory, TextView tvPackageNum, TextView tvPayBtn,
      TextView tvPayOriginal, TextView tvPayPrice, TextView tvPayTitle,
      TextView tvProductExplain, TextView tvProductTypeName, TextView tvRegionName,
      TextView tvSelectDuration, TextView tvSsd, TextView tvSurplusShort,
      TextView tvUserBalance, TextView tvUserSurplus, TextView tvValidityTime,
      TextView tvWxPay, View viewBottomLine, View viewDataError) {
    // The superclass must be set up first, with root and component, before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPayTypeAli = imgPayTypeAli;
    this.imgPayTypeSurplus = imgPayTypeSurplus;
    this.imgPayTypeWx = imgPayTypeWx;
    this.ivAliPay = ivAliPay;
    this.ivDurationPlusNormal = ivDurationPlusNormal;
    this.ivDurationSignNormal = ivDurationSignNormal;
    this.ivPlusNormal = ivPlusNormal;
    this.ivSignNormal = ivSignNormal;
    this.ivUserSurplus = ivUserSurplus;
    this.ivWxPay = ivWxPay;
    this.llActivityDes = llActivityDes;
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
    this.llPlusNormal = llPlusNormal;
    this.llPurchaseDuration = llPurchaseDuration;
    this.llRegion = llRegion;
    this.llSignNormal = llSignNormal;
    this.llSsd = llSsd;
    this.llValidityTime = llValidityTime;
    this.llVirtualNumber = llVirtualNumber;
    this.productPurchaseHead = productPurchaseHead;
    this.recSelectDuration = recSelectDuration;
    this.recSelectPackage = recSelectPackage;
    this.tvAliPay = tvAliPay;
    this.tvCpu = tvCpu;
    this.tvDownBandWidth = tvDownBandWidth;
    this.tvDurationNum = tvDurationNum;
    this.tvExplainTitle = tvExplainTitle;
    this.tvGpuName = tvGpuName;
    this.tvMemory = tvMemory;
    this.tvPackageNum = tvPackageNum;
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
    this.tvUserBalance = tvUserBalance;
    this.tvUserSurplus = tvUserSurplus;
    this.tvValidityTime = tvValidityTime;
    this.tvWxPay = tvWxPay;
    this.viewBottomLine = viewBottomLine;
    this.viewDataError = viewDataError;
  }

  /**
   * Passing a parent lets the inflated root take layout params from it; attachToRoot decides
   * whether the tree is also added to that parent.
   */
  @NonNull
  public static ActivityProductPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_product_purchase and returns the binding created
    // for its root, typed by the explicit generic argument.
    return ViewDataBinding.<ActivityProductPurchaseBinding>inflateInternal(inflater, R.layout.activity_product_purchase, root, attachToRoot, component);
  }

  /**
   * Use this overload when there is no parent yet, for example before handing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityProductPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root has no parent
    // layout params; the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityProductPurchaseBinding>inflateInternal(inflater, R.layout.activity_product_purchase, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this same layout; the view passed in must be
   * that tree's root.
   */
  public static ActivityProductPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass call looks up the binding for view by the activity_product_purchase layout
    // id, and the result is cast to this type.
    return (ActivityProductPurchaseBinding)bind(component, view, R.layout.activity_product_purchase);
  }
}
