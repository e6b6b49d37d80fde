/*
 * Gives typed access to the fragment_add_cloud_desktop layout as 51 public final view fields: 12
 * ImageViews, 17 LinearLayouts, one RecyclerView, one ScrollView and 20 TextViews. The protected
 * constructor takes them in one fixed order, grouped by view type and sorted by name within each
 * group, and assigns each to the field of the same name. Callers get instances only through the
 * static inflate and bind overloads. Each overload without a component fills in DataBindingUtil's
 * default one and delegates to ViewDataBinding with this layout id.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class FragmentAddCloudDesktopBinding extends ViewDataBinding {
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
  public final ImageView ivProductTypeName;

  @NonNull
  public final ImageView ivRegionName;

  @NonNull
  public final ImageView ivSignNormal;

  @NonNull
  public final ImageView ivUserSurplus;

  @NonNull
  public final ImageView ivWxPay;

  /**
   * The LinearLayout group runs from here to llVirtualNumber, still sorted by name.
   */
  @NonNull
  public final LinearLayout llActivityDes;

  @NonNull
  public final LinearLayout llBottomPay;

  @NonNull
  public final LinearLayout llCharging;

  @NonNull
  public final LinearLayout llDurationPlusNormal;

  @NonNull
  public final LinearLayout llDurationSignNormal;

  @NonNull
  public final LinearLayout llEmptyData;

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
  public final LinearLayout llProductTypeName;

  @NonNull
  public final LinearLayout llPurchaseDuration;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llSignNormal;

  @NonNull
  public final LinearLayout llValidityTime;

  @NonNull
  public final LinearLayout llVirtualNumber;

  /**
   * The only RecyclerView here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recSelectPackage;

  /**
   * The single ScrollView sits between the layout groups and the TextViews in both the field and
   * the parameter order.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * The TextView group runs from here to tvWxPay.
   */
  @NonNull
  public final TextView tvActivityPrice;

  @NonNull
  public final TextView tvAddDesktop;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvDurationNum;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvOriginalPrice;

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
  public final TextView tvProductOption;

  @NonNull
  public final TextView tvProductTypeName;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvSelectDuration;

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
   * Arguments are positional, and many share a type, so a subclass that passes them out of order
   * still compiles but wires views to the wrong fields; keep the order type-grouped and sorted by
   * name.
   */
  protected FragmentAddCloudDesktopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPayTypeAli, ImageView imgPayTypeSurplus,
      ImageView imgPayTypeWx, ImageView ivAliPay, ImageView ivDurationPlusNormal,
      ImageView ivDurationSignNormal, ImageView ivPlusNormal, ImageView ivProductTypeName,
      ImageView ivRegionName, ImageView ivSignNormal, ImageView ivUserSurplus, ImageView ivWxPay,
      LinearLayout llActivityDes, LinearLayout llBottomPay, LinearLayout llCharging,
      LinearLayout llDurationPlusNormal, LinearLayout llDurationSignNormal,
      LinearLayout llEmptyData, LinearLayout llPackage, LinearLayout llPayTypeAli,
      LinearLayout llPayTypeSurplus, LinearLayout llPayTypeWx, LinearLayout llPlusNormal,
      LinearLayout llProductTypeName, LinearLayout llPurchaseDuration, LinearLayout llRegion,
      LinearLayout llSignNormal, LinearLayout llValidityTime, LinearLayout llVirtualNumber,
      RecyclerView recSelectPackage, ScrollView scrollView2, TextView tvActivityPrice,
      TextView tvAddDesktop, TextView tvAliPay, TextView tvDurationNum, TextView tvEmptyData,
      TextView tvOriginalPrice, TextView tvPackageNum, TextView tvPayBtn, TextView tvPayOriginal,
      TextView tvPayPrice, TextView tvPayTitle, TextView tvProductOption, TextView tvProductTypeName,
      TextView tvRegionName, TextView tvSelectDuration, TextView tvSurplusShort,
      TextView tvUserBalance, TextView tvUserSurplus, TextView tvValidityTime, TextView tvWxPay) {
    // The superclass is set up first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument under the same name as is; no view is checked or changed
    // here.
    this.imgPayTypeAli = imgPayTypeAli;
    this.imgPayTypeSurplus = imgPayTypeSurplus;
    this.imgPayTypeWx = imgPayTypeWx;
    this.ivAliPay = ivAliPay;
    this.ivDurationPlusNormal = ivDurationPlusNormal;
    this.ivDurationSignNormal = ivDurationSignNormal;
    this.ivPlusNormal = ivPlusNormal;
    this.ivProductTypeName = ivProductTypeName;
    this.ivRegionName = ivRegionName;
    this.ivSignNormal = ivSignNormal;
    this.ivUserSurplus = ivUserSurplus;
    this.ivWxPay = ivWxPay;
    this.llActivityDes = llActivityDes;
    this.llBottomPay = llBottomPay;
    this.llCharging = llCharging;
    this.llDurationPlusNormal = llDurationPlusNormal;
    this.llDurationSignNormal = llDurationSignNormal;
    this.llEmptyData = llEmptyData;
    this.llPackage = llPackage;
    this.llPayTypeAli = llPayTypeAli;
    this.llPayTypeSurplus = llPayTypeSurplus;
    this.llPayTypeWx = llPayTypeWx;
    this.llPlusNormal = llPlusNormal;
    this.llProductTypeName = llProductTypeName;
    this.llPurchaseDuration = llPurchaseDuration;
    this.llRegion = llRegion;
    this.llSignNormal = llSignNormal;
    this.llValidityTime = llValidityTime;
    this.llVirtualNumber = llVirtualNumber;
    this.recSelectPackage = recSelectPackage;
    this.scrollView2 = scrollView2;
    this.tvActivityPrice = tvActivityPrice;
    this.tvAddDesktop = tvAddDesktop;
    this.tvAliPay = tvAliPay;
    this.tvDurationNum = tvDurationNum;
    this.tvEmptyData = tvEmptyData;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPackageNum = tvPackageNum;
    this.tvPayBtn = tvPayBtn;
    this.tvPayOriginal = tvPayOriginal;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTitle = tvPayTitle;
    this.tvProductOption = tvProductOption;
    this.tvProductTypeName = tvProductTypeName;
    this.tvRegionName = tvRegionName;
    this.tvSelectDuration = tvSelectDuration;
    this.tvSurplusShort = tvSurplusShort;
    this.tvUserBalance = tvUserBalance;
    this.tvUserSurplus = tvUserSurplus;
    this.tvValidityTime = tvValidityTime;
    this.tvWxPay = tvWxPay;
  }

  @NonNull
  public static FragmentAddCloudDesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form always uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) 
   */
  @NonNull
  @Deprecated
  public static FragmentAddCloudDesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it goes to inflateInternal unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_cloud_desktop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCloudDesktopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent goes through the component overload and uses the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCloudDesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated tree is not attached to any view
    // group.
    return ViewDataBinding.<FragmentAddCloudDesktopBinding>inflateInternal(inflater, R.layout.fragment_add_cloud_desktop, null, false, component);
  }

  @NonNull
  public static FragmentAddCloudDesktopBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static FragmentAddCloudDesktopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_add_cloud_desktop, the layout
    // id passed to bind.
    return (FragmentAddCloudDesktopBinding)bind(component, view, R.layout.fragment_add_cloud_desktop);
  }
}
