/*
 * Holds final, typed references to every view of the activity_package_record_details layout:
 * eleven LinearLayout rows, the included head binding, a RecyclerView, sixteen TextViews and a
 * plain View. Callers get an instance only through the static inflate and bind factories. These
 * pass the layout id to the data binding library and receive a concrete subclass, which fills
 * every field once in the protected constructor. No data is bound here; the fields only spare
 * callers repeated view lookups.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class ActivityPackageRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCanclePay;

  @NonNull
  public final LinearLayout llCreatTime;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llOrderAmount;

  @NonNull
  public final LinearLayout llOrderBalance;

  @NonNull
  public final LinearLayout llOrderMsg;

  @NonNull
  public final LinearLayout llOrderPayType;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llToPay;

  @NonNull
  public final LinearLayout llTradeNo;

  /**
   * This is a binding object for the included head layout, not a view; the head's own views are
   * reached through its fields, and the subclass rebinds it together with this binding.
   */
  @NonNull
  public final HeadLayoutBinding packageRecordDetailsHead;

  @NonNull
  public final RecyclerView recDetails;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvDetailsTitle;

  @NonNull
  public final TextView tvDiskAmount;

  @NonNull
  public final TextView tvDiskPrice;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPayNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPricingMode;

  @NonNull
  public final TextView tvPricingType;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvToPayTime;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDashedLine;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass must read each
   * one from the matching slot of its bindings array; _localFieldCount tells the base class how
   * many observed local fields to track.
   */
  protected ActivityPackageRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCanclePay, LinearLayout llCreatTime,
      LinearLayout llDetails, LinearLayout llOrderAmount, LinearLayout llOrderBalance,
      LinearLayout llOrderMsg, LinearLayout llOrderPayType, LinearLayout llPay,
      LinearLayout llPayTime, LinearLayout llToPay, LinearLayout llTradeNo,
      HeadLayoutBinding packageRecordDetailsHead, RecyclerView recDetails, TextView tvCountDown,
      TextView tvCreatTime, TextView tvDetailsTitle, TextView tvDiskAmount, TextView tvDiskPrice,
      TextView tvOrderId, TextView tvOrderPayNum, TextView tvOrderStatus, TextView tvPayAmount,
      TextView tvPayTime, TextView tvPayWay, TextView tvPricingMode, TextView tvPricingType,
      TextView tvToPay, TextView tvToPayTime, TextView tvTradeNo, View viewDashedLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCanclePay = llCanclePay;
    this.llCreatTime = llCreatTime;
    this.llDetails = llDetails;
    this.llOrderAmount = llOrderAmount;
    this.llOrderBalance = llOrderBalance;
    this.llOrderMsg = llOrderMsg;
    this.llOrderPayType = llOrderPayType;
    this.llPay = llPay;
    this.llPayTime = llPayTime;
    this.llToPay = llToPay;
    this.llTradeNo = llTradeNo;
    this.packageRecordDetailsHead = packageRecordDetailsHead;
    this.recDetails = recDetails;
    this.tvCountDown = tvCountDown;
    this.tvCreatTime = tvCreatTime;
    this.tvDetailsTitle = tvDetailsTitle;
    this.tvDiskAmount = tvDiskAmount;
    this.tvDiskPrice = tvDiskPrice;
    this.tvOrderId = tvOrderId;
    this.tvOrderPayNum = tvOrderPayNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayAmount = tvPayAmount;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPricingMode = tvPricingMode;
    this.tvPricingType = tvPricingType;
    this.tvToPay = tvToPay;
    this.tvToPayTime = tvToPayTime;
    this.tvTradeNo = tvTradeNo;
    this.viewDashedLine = viewDashedLine;
  }

  /**
   * Convenience overload that supplies whatever default component DataBindingUtil currently holds.
   */
  @NonNull
  public static ActivityPackageRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the returned binding's root stays detached.
   */
  @NonNull
  @Deprecated
  public static ActivityPackageRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPackageRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_package_record_details, root, attachToRoot, component);
  }

  /**
   * Same as the overload below, using the default component.
   */
  @NonNull
  public static ActivityPackageRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPackageRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout's root view gets no parent layout parameters
    // and stays detached until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPackageRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_package_record_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityPackageRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageRecordDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning the binding class registered for
    // R.layout.activity_package_record_details.
    return (ActivityPackageRecordDetailsBinding)bind(component, view, R.layout.activity_package_record_details);
  }
}
