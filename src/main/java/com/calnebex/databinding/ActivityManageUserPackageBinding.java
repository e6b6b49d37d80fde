/*
 * Holds typed references to the views of the activity_manage_user_package layout and offers static
 * factories to create or attach such a binding. The layout groups product type, region, package
 * count, purchase duration, three pay-type rows, a bottom pay bar and an empty-data panel under an
 * included head layout. The inflate overloads build the tree from the layout id. The bind
 * overloads wrap a tree already inflated from that layout. In both cases a subclass locates each
 * view and passes it to the protected constructor, which fills the final fields.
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

/**
 * Callers use only the public fields and factories; the view lookup and rebind logic live in the
 * subclass.
 */
public abstract class ActivityManageUserPackageBinding extends ViewDataBinding {
  /**
   * Binding of the included head layout, so the head's own views are reached through this object
   * and not through separate fields.
   */
  @NonNull
  public final HeadLayoutBinding deviceManageHead;

  /**
   * imgPayTypeAli, imgPayTypeSurplus and imgPayTypeWx each belong to one of the three pay-type
   * rows held in llPayTypeAli, llPayTypeSurplus and llPayTypeWx below.
   */
  @NonNull
  public final ImageView imgPayTypeAli;

  @NonNull
  public final ImageView imgPayTypeSurplus;

  @NonNull
  public final ImageView imgPayTypeWx;

  /**
   * The duration pair, ivDurationSignNormal and ivDurationPlusNormal, sits around tvDurationNum,
   * in the same way that ivSignNormal and ivPlusNormal sit around tvPackageNum.
   */
  @NonNull
  public final ImageView ivDurationPlusNormal;

  @NonNull
  public final ImageView ivDurationSignNormal;

  @NonNull
  public final ImageView ivPlusNormal;

  @NonNull
  public final ImageView ivProductTypeName;

  @NonNull
  public final ImageView ivRegionName;

  @NonNull
  public final ImageView ivSignNormal;

  @NonNull
  public final LinearLayout llActivityDes;

  @NonNull
  public final LinearLayout llBottomPay;

  @NonNull
  public final LinearLayout llDurationPlusNormal;

  @NonNull
  public final LinearLayout llDurationSignNormal;

  /**
   * Empty-state container; this class sets no visibility on it or on recSelectPackage.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llPayTypeAli;

  @NonNull
  public final LinearLayout llPayTypeSurplus;

  @NonNull
  public final LinearLayout llPayTypeWx;

  @NonNull
  public final LinearLayout llPlusNormal;

  @NonNull
  public final LinearLayout llProductTypeName;

  @NonNull
  public final LinearLayout llPurchaseDuration;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSignNormal;

  @NonNull
  public final LinearLayout llVirtualNumber;

  /**
   * RecyclerView instance; no adapter or layout manager is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView recSelectPackage;

  @NonNull
  public final TextView tvDurationNum;

  @NonNull
  public final TextView tvOptionMsg;

  @NonNull
  public final TextView tvPackageNum;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvProductTypeName;

  @NonNull
  public final TextView tvPurchaseDuration;

  @NonNull
  public final TextView tvPurchaseType;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvSelectDuration;

  @NonNull
  public final TextView tvSurplusShort;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvValidityTime;

  /**
   * Declared as plain View because the layout gives these divider-like elements no more specific
   * type that the fields need.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewLineTypeAli;

  @NonNull
  public final View viewLineTypeSurplus;

  @NonNull
  public final View viewLineTypeWx;

  @NonNull
  public final View viewVirtualNumber;

  /**
   * Parameters follow alphabetical order within each view type, not layout order, so the subclass
   * must pass its slots in exactly this order; a swap between two fields of the same type would
   * compile but bind the wrong view.
   */
  protected ActivityManageUserPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding deviceManageHead, ImageView imgPayTypeAli,
      ImageView imgPayTypeSurplus, ImageView imgPayTypeWx, ImageView ivDurationPlusNormal,
      ImageView ivDurationSignNormal, ImageView ivPlusNormal, ImageView ivProductTypeName,
      ImageView ivRegionName, ImageView ivSignNormal, LinearLayout llActivityDes,
      LinearLayout llBottomPay, LinearLayout llDurationPlusNormal,
      LinearLayout llDurationSignNormal, LinearLayout llNoData, LinearLayout llPayTypeAli,
      LinearLayout llPayTypeSurplus, LinearLayout llPayTypeWx, LinearLayout llPlusNormal,
      LinearLayout llProductTypeName, LinearLayout llPurchaseDuration, LinearLayout llRegion,
      LinearLayout llSignNormal, LinearLayout llVirtualNumber, RecyclerView recSelectPackage,
      TextView tvDurationNum, TextView tvOptionMsg, TextView tvPackageNum, TextView tvPayBtn,
      TextView tvPayPrice, TextView tvProductTypeName, TextView tvPurchaseDuration,
      TextView tvPurchaseType, TextView tvRegionName, TextView tvSelectDuration,
      TextView tvSurplusShort, TextView tvUserBalance, TextView tvValidityTime, View viewBottomLine,
      View viewLineTypeAli, View viewLineTypeSurplus, View viewLineTypeWx, View viewVirtualNumber) {
    // _localFieldCount is the number of observed fields; the subclass passes 1, for
    // deviceManageHead.
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceManageHead = deviceManageHead;
    this.imgPayTypeAli = imgPayTypeAli;
    this.imgPayTypeSurplus = imgPayTypeSurplus;
    this.imgPayTypeWx = imgPayTypeWx;
    this.ivDurationPlusNormal = ivDurationPlusNormal;
    this.ivDurationSignNormal = ivDurationSignNormal;
    this.ivPlusNormal = ivPlusNormal;
    this.ivProductTypeName = ivProductTypeName;
    this.ivRegionName = ivRegionName;
    this.ivSignNormal = ivSignNormal;
    this.llActivityDes = llActivityDes;
    this.llBottomPay = llBottomPay;
    this.llDurationPlusNormal = llDurationPlusNormal;
    this.llDurationSignNormal = llDurationSignNormal;
    this.llNoData = llNoData;
    this.llPayTypeAli = llPayTypeAli;
    this.llPayTypeSurplus = llPayTypeSurplus;
    this.llPayTypeWx = llPayTypeWx;
    this.llPlusNormal = llPlusNormal;
    this.llProductTypeName = llProductTypeName;
    this.llPurchaseDuration = llPurchaseDuration;
    this.llRegion = llRegion;
    this.llSignNormal = llSignNormal;
    this.llVirtualNumber = llVirtualNumber;
    this.recSelectPackage = recSelectPackage;
    this.tvDurationNum = tvDurationNum;
    this.tvOptionMsg = tvOptionMsg;
    this.tvPackageNum = tvPackageNum;
    this.tvPayBtn = tvPayBtn;
    this.tvPayPrice = tvPayPrice;
    this.tvProductTypeName = tvProductTypeName;
    this.tvPurchaseDuration = tvPurchaseDuration;
    this.tvPurchaseType = tvPurchaseType;
    this.tvRegionName = tvRegionName;
    this.tvSelectDuration = tvSelectDuration;
    this.tvSurplusShort = tvSurplusShort;
    this.tvUserBalance = tvUserBalance;
    this.tvValidityTime = tvValidityTime;
    this.viewBottomLine = viewBottomLine;
    this.viewLineTypeAli = viewLineTypeAli;
    this.viewLineTypeSurplus = viewLineTypeSurplus;
    this.viewLineTypeWx = viewLineTypeWx;
    this.viewVirtualNumber = viewVirtualNumber;
  }

  @NonNull
  public static ActivityManageUserPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this gives the same result as the four-argument overload
    // for callers that do not use components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageUserPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityManageUserPackageBinding>inflateInternal(inflater, R.layout.activity_manage_user_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageUserPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageUserPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean no parent layout parameters are applied to the returned root
    // view.
    return ViewDataBinding.<ActivityManageUserPackageBinding>inflateInternal(inflater, R.layout.activity_manage_user_package, null, false, component);
  }

  public static ActivityManageUserPackageBinding bind(@NonNull View view) {
    // Resolves the default component and then delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageUserPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_manage_user_package, because the
    // layout id selects the binding class.
    return (ActivityManageUserPackageBinding)bind(component, view, R.layout.activity_manage_user_package);
  }
}
