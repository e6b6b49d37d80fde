/*
 * Holds typed references to the views of the disk record details layout plus the binding of its
 * included head layout, all fixed at construction and exposed as public final fields. Callers get
 * an instance through the inflate overloads, which inflate the layout, or the bind overloads,
 * which attach to a view already inflated from it. Each overload without a component argument
 * forwards to its deprecated counterpart with DataBindingUtil's default component. It declares no
 * variables, so the fields only give direct access to views.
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

import com.calnebex.R;

public abstract class ActivityDiskRecordDetailsBinding extends ViewDataBinding {
  /**
   * The binding object of the included head layout rather than a view; the head's views are
   * reached through it.
   */
  @NonNull
  public final HeadLayoutBinding diskRecordDetailsHead;

  @NonNull
  public final ImageView ivOrderPayType;

  @NonNull
  public final LinearLayout llCanclePay;

  @NonNull
  public final LinearLayout llCreatTime;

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
  public final LinearLayout llTradeNo;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvDiskAmount;

  @NonNull
  public final TextView tvDiskId;

  @NonNull
  public final TextView tvDiskNumber;

  @NonNull
  public final TextView tvDiskPrice;

  @NonNull
  public final TextView tvDiskSize;

  @NonNull
  public final TextView tvDiskSpecs;

  @NonNull
  public final TextView tvEffectTime;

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
  public final TextView tvProductType;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvToPayTime;

  @NonNull
  public final TextView tvTradeNo;

  @NonNull
  public final TextView tvUsedName;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDashedLine;

  /**
   * _localFieldCount tells the base class how many observable local fields to track;
   * ActivityDiskRecordDetailsBindingImpl passes 1, for the head binding. The view arguments follow
   * the field order, not the order of the views in the layout.
   */
  protected ActivityDiskRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding diskRecordDetailsHead, ImageView ivOrderPayType,
      LinearLayout llCanclePay, LinearLayout llCreatTime, LinearLayout llOrderAmount,
      LinearLayout llOrderBalance, LinearLayout llOrderMsg, LinearLayout llOrderPayType,
      LinearLayout llPay, LinearLayout llPayTime, LinearLayout llTradeNo, TextView tvCountDown,
      TextView tvCreatTime, TextView tvDiskAmount, TextView tvDiskId, TextView tvDiskNumber,
      TextView tvDiskPrice, TextView tvDiskSize, TextView tvDiskSpecs, TextView tvEffectTime,
      TextView tvOrderId, TextView tvOrderPayNum, TextView tvOrderStatus, TextView tvPayAmount,
      TextView tvPayTime, TextView tvPayWay, TextView tvPricingMode, TextView tvPricingType,
      TextView tvProductType, TextView tvRegionName, TextView tvTitle, TextView tvToPay,
      TextView tvToPayTime, TextView tvTradeNo, TextView tvUsedName, View viewDashedLine) {
    // The base constructor must run first; the fields are final, so each is assigned exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.diskRecordDetailsHead = diskRecordDetailsHead;
    this.ivOrderPayType = ivOrderPayType;
    this.llCanclePay = llCanclePay;
    this.llCreatTime = llCreatTime;
    this.llOrderAmount = llOrderAmount;
    this.llOrderBalance = llOrderBalance;
    this.llOrderMsg = llOrderMsg;
    this.llOrderPayType = llOrderPayType;
    this.llPay = llPay;
    this.llPayTime = llPayTime;
    this.llTradeNo = llTradeNo;
    this.tvCountDown = tvCountDown;
    this.tvCreatTime = tvCreatTime;
    this.tvDiskAmount = tvDiskAmount;
    this.tvDiskId = tvDiskId;
    this.tvDiskNumber = tvDiskNumber;
    this.tvDiskPrice = tvDiskPrice;
    this.tvDiskSize = tvDiskSize;
    this.tvDiskSpecs = tvDiskSpecs;
    this.tvEffectTime = tvEffectTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderPayNum = tvOrderPayNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayAmount = tvPayAmount;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPricingMode = tvPricingMode;
    this.tvPricingType = tvPricingType;
    this.tvProductType = tvProductType;
    this.tvRegionName = tvRegionName;
    this.tvTitle = tvTitle;
    this.tvToPay = tvToPay;
    this.tvToPayTime = tvToPayTime;
    this.tvTradeNo = tvTradeNo;
    this.tvUsedName = tvUsedName;
    this.viewDashedLine = viewDashedLine;
  }

  @NonNull
  public static ActivityDiskRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_disk_record_details through the base class, which builds the binding for
    // the inflated view with the given component.
    return ViewDataBinding.<ActivityDiskRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_disk_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiskRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiskRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_disk_record_details, null, false, component);
  }

  public static ActivityDiskRecordDetailsBinding bind(@NonNull View view) {
    // Attaches to an existing view, which must have been inflated from
    // activity_disk_record_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiskRecordDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the layout id; the cast narrows it to this type.
    return (ActivityDiskRecordDetailsBinding)bind(component, view, R.layout.activity_disk_record_details);
  }
}
