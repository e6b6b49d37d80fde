/*
 * Holds typed references to the views of the layout activity_buy_cloud_disk, plus a nested binding
 * for the header layout it includes, so callers reach widgets through fields instead of looking
 * them up by id. A subclass passes in the views through the protected constructor. The static
 * inflate methods build a new view tree from R.layout.activity_buy_cloud_disk, and the bind
 * methods attach to a view tree that was already inflated from it. The short overloads fill in
 * DataBindingUtil's default component and pass it to the deprecated overloads, so both paths end
 * in the same ViewDataBinding call.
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
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Abstract, so it cannot be built directly; instances come from the inflate and bind factories
 * below, typed as this class.
 */
public abstract class ActivityBuyCloudDiskBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view: the header is an included layout, so its own widgets are
   * reached through this object's fields.
   */
  @NonNull
  public final HeadLayoutBinding buyCloudDiskHead;

  @NonNull
  public final ImageView imgPayTypeAli;

  @NonNull
  public final ImageView imgPayTypeSurplus;

  @NonNull
  public final ImageView imgPayTypeWx;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivBuyPlusNormal;

  @NonNull
  public final ImageView ivBuySignNormal;

  @NonNull
  public final ImageView ivRamPlusNormal;

  @NonNull
  public final ImageView ivRamSignNormal;

  @NonNull
  public final ImageView ivRegionName;

  @NonNull
  public final ImageView ivUserSurplus;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout llBottomPay;

  @NonNull
  public final LinearLayout llBuyNumber;

  @NonNull
  public final LinearLayout llBuyPlusNormal;

  @NonNull
  public final LinearLayout llBuySignNormal;

  @NonNull
  public final LinearLayout llDiskName;

  @NonNull
  public final LinearLayout llDiskNameTips;

  @NonNull
  public final LinearLayout llDiskNumber;

  @NonNull
  public final LinearLayout llDiskRam;

  @NonNull
  public final LinearLayout llDiskRamTips;

  @NonNull
  public final LinearLayout llDiskSpecs;

  @NonNull
  public final LinearLayout llDiskTimeout;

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
  public final LinearLayout llRamNumber;

  @NonNull
  public final LinearLayout llRamPlusNormal;

  @NonNull
  public final LinearLayout llRamSignNormal;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final RelativeLayout rlChangeTime;

  @NonNull
  public final RelativeLayout rlRamResidueExpand;

  @NonNull
  public final RelativeLayout rlRamTotalExpand;

  /**
   * Comes from the com.warkiz.widget library rather than the platform widget set, so that
   * dependency must stay on the classpath for this class to load.
   */
  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvDiskChangeTime;

  @NonNull
  public final TextView tvDiskName;

  @NonNull
  public final TextView tvDiskSpecs;

  @NonNull
  public final TextView tvDiskTimeout;

  @NonNull
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvMaxNumberTips;

  @NonNull
  public final TextView tvMaxRamTips;

  @NonNull
  public final TextView tvPackageType;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvProductExplain;

  @NonNull
  public final TextView tvPurchaseDuration;

  @NonNull
  public final TextView tvRamNum;

  @NonNull
  public final TextView tvRamResidueExpand;

  @NonNull
  public final TextView tvRamTotal;

  @NonNull
  public final TextView tvRamTotalExpand;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvResidueTotal;

  @NonNull
  public final TextView tvSelectRam;

  @NonNull
  public final TextView tvSurplusShort;

  @NonNull
  public final TextView tvUserBalance;

  @NonNull
  public final TextView tvUserSurplus;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Typed as a plain View, so only View members such as visibility are reachable without a cast.
   */
  @NonNull
  public final View viewDataError;

  /**
   * Each view parameter is assigned to the field of the same name, so a subclass must pass them in
   * exactly this order. Swapping two of the same type, such as two TextViews, still compiles but
   * wires the wrong view to the field. _localFieldCount goes straight to ViewDataBinding, which
   * uses it to size the set of observable local fields it tracks.
   */
  protected ActivityBuyCloudDiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadLayoutBinding buyCloudDiskHead, ImageView imgPayTypeAli, ImageView imgPayTypeSurplus,
      ImageView imgPayTypeWx, ImageView ivAliPay, ImageView ivBuyPlusNormal,
      ImageView ivBuySignNormal, ImageView ivRamPlusNormal, ImageView ivRamSignNormal,
      ImageView ivRegionName, ImageView ivUserSurplus, ImageView ivWxPay,
      LinearLayout llBottomPay, LinearLayout llBuyNumber, LinearLayout llBuyPlusNormal,
      LinearLayout llBuySignNormal, LinearLayout llDiskName, LinearLayout llDiskNameTips,
      LinearLayout llDiskNumber, LinearLayout llDiskRam, LinearLayout llDiskRamTips,
      LinearLayout llDiskSpecs, LinearLayout llDiskTimeout, LinearLayout llPackage,
      LinearLayout llPayTypeAli, LinearLayout llPayTypeSurplus, LinearLayout llPayTypeWx,
      LinearLayout llPurchaseDuration, LinearLayout llRamNumber, LinearLayout llRamPlusNormal,
      LinearLayout llRamSignNormal, LinearLayout llRegion, RelativeLayout rlChangeTime,
      RelativeLayout rlRamResidueExpand, RelativeLayout rlRamTotalExpand, IndicatorSeekBar seekBar,
      TextView tvAliPay, TextView tvBuyNum, TextView tvChangeTime, TextView tvDiskChangeTime,
      TextView tvDiskName, TextView tvDiskSpecs, TextView tvDiskTimeout,
      TextView tvExplainTitle, TextView tvMaxNumberTips, TextView tvMaxRamTips,
      TextView tvPackageType, TextView tvPayBtn, TextView tvPayPrice, TextView tvPayTitle,
      TextView tvProductExplain, TextView tvPurchaseDuration, TextView tvRamNum,
      TextView tvRamResidueExpand, TextView tvRamTotal, TextView tvRamTotalExpand,
      TextView tvRegionName, TextView tvResidueTotal, TextView tvSelectRam,
      TextView tvSurplusShort, TextView tvUserBalance, TextView tvUserSurplus, TextView tvWxPay,
      View viewDataError) {
    // The base constructor must run first; it stores the binding component and the root view
    // before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCloudDiskHead = buyCloudDiskHead;
    this.imgPayTypeAli = imgPayTypeAli;
    this.imgPayTypeSurplus = imgPayTypeSurplus;
    this.imgPayTypeWx = imgPayTypeWx;
    this.ivAliPay = ivAliPay;
    this.ivBuyPlusNormal = ivBuyPlusNormal;
    this.ivBuySignNormal = ivBuySignNormal;
    this.ivRamPlusNormal = ivRamPlusNormal;
    this.ivRamSignNormal = ivRamSignNormal;
    this.ivRegionName = ivRegionName;
    this.ivUserSurplus = ivUserSurplus;
    this.ivWxPay = ivWxPay;
    this.llBottomPay = llBottomPay;
    this.llBuyNumber = llBuyNumber;
    this.llBuyPlusNormal = llBuyPlusNormal;
    this.llBuySignNormal = llBuySignNormal;
    this.llDiskName = llDiskName;
    this.llDiskNameTips = llDiskNameTips;
    this.llDiskNumber = llDiskNumber;
    this.llDiskRam = llDiskRam;
    this.llDiskRamTips = llDiskRamTips;
    this.llDiskSpecs = llDiskSpecs;
    this.llDiskTimeout = llDiskTimeout;
    this.llPackage = llPackage;
    this.llPayTypeAli = llPayTypeAli;
    this.llPayTypeSurplus = llPayTypeSurplus;
    this.llPayTypeWx = llPayTypeWx;
    this.llPurchaseDuration = llPurchaseDuration;
    this.llRamNumber = llRamNumber;
    this.llRamPlusNormal = llRamPlusNormal;
    this.llRamSignNormal = llRamSignNormal;
    this.llRegion = llRegion;
    this.rlChangeTime = rlChangeTime;
    this.rlRamResidueExpand = rlRamResidueExpand;
    this.rlRamTotalExpand = rlRamTotalExpand;
    this.seekBar = seekBar;
    this.tvAliPay = tvAliPay;
    this.tvBuyNum = tvBuyNum;
    this.tvChangeTime = tvChangeTime;
    this.tvDiskChangeTime = tvDiskChangeTime;
    this.tvDiskName = tvDiskName;
    this.tvDiskSpecs = tvDiskSpecs;
    this.tvDiskTimeout = tvDiskTimeout;
    this.tvExplainTitle = tvExplainTitle;
    this.tvMaxNumberTips = tvMaxNumberTips;
    this.tvMaxRamTips = tvMaxRamTips;
    this.tvPackageType = tvPackageType;
    this.tvPayBtn = tvPayBtn;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTitle = tvPayTitle;
    this.tvProductExplain = tvProductExplain;
    this.tvPurchaseDuration = tvPurchaseDuration;
    this.tvRamNum = tvRamNum;
    this.tvRamResidueExpand = tvRamResidueExpand;
    this.tvRamTotal = tvRamTotal;
    this.tvRamTotalExpand = tvRamTotalExpand;
    this.tvRegionName = tvRegionName;
    this.tvResidueTotal = tvResidueTotal;
    this.tvSelectRam = tvSelectRam;
    this.tvSurplusShort = tvSurplusShort;
    this.tvUserBalance = tvUserBalance;
    this.tvUserSurplus = tvUserSurplus;
    this.tvWxPay = tvWxPay;
    this.viewDataError = viewDataError;
  }

  /**
   * root supplies layout parameters for the inflated tree and, when attachToRoot is true, also
   * becomes its parent. The default component is read from DataBindingUtil on each call, so a
   * component set later applies to later inflations.
   */
  @NonNull
  public static ActivityBuyCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. The binding returned is cast to this type through
    // the generic return, so the id and the class must match.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_buy_cloud_disk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuyCloudDiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the layout's outer view are not resolved against
    // any container. Use the three-argument form when those parameters matter.
    return ViewDataBinding.<ActivityBuyCloudDiskBinding>inflateInternal(inflater, R.layout.activity_buy_cloud_disk, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_buy_cloud_disk; the default component
   * is filled in the same way as for inflate.
   */
  public static ActivityBuyCloudDiskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyCloudDiskBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up for this layout id, and the cast assumes the view
    // really came from this layout.
    return (ActivityBuyCloudDiskBinding)bind(component, view, R.layout.activity_buy_cloud_disk);
  }
}
