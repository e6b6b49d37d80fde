/*
 * Gives typed access to the activity_recharge_record_details layout: one ImageView, nine
 * LinearLayouts, a nested HeadLayoutBinding for the included header, fourteen TextViews and one
 * plain View, each in a final field. A subclass finds these views and passes them to the
 * constructor in field order. The static inflate and bind methods are the entry points. Overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass R.layout.activity_recharge_record_details to ViewDataBinding.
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

public abstract class ActivityRechargeRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOrderPayType;

  /**
   * Held as LinearLayout so callers can work with the whole row as a group, for example to change
   * its visibility, rather than a single text field.
   */
  @NonNull
  public final LinearLayout llCanclePay;

  @NonNull
  public final LinearLayout llDiscountCoupon;

  @NonNull
  public final LinearLayout llFullCoupon;

  /**
   * A separate field from tvOrderAmount: this one holds the LinearLayout, while tvOrderAmount
   * holds a TextView.
   */
  @NonNull
  public final LinearLayout llOrderAmount;

  @NonNull
  public final LinearLayout llOrderBalance;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llToPay;

  @NonNull
  public final LinearLayout llTradeNo;

  /**
   * A binding, not a View, because the header is an included layout; callers reach its views
   * through this object.
   */
  @NonNull
  public final HeadLayoutBinding rechargeRecordDetailsHead;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvDiscountCouponValue;

  @NonNull
  public final TextView tvFullCouponValue;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderPayNum;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvToPayTime;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewCoupon;

  /**
   * The twenty-six view arguments follow the fields' alphabetical order. Whatever code builds this
   * binding must pass its views in this exact order, or views would land in the wrong fields or
   * fail a cast.
   */
  protected ActivityRechargeRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOrderPayType, LinearLayout llCanclePay, LinearLayout llDiscountCoupon, LinearLayout llFullCoupon, LinearLayout llOrderAmount, LinearLayout llOrderBalance, LinearLayout llPay, LinearLayout llPayTime, LinearLayout llToPay, LinearLayout llTradeNo, HeadLayoutBinding rechargeRecordDetailsHead, TextView tvCountDown, TextView tvCreatTime, TextView tvDiscountCouponValue, TextView tvFullCouponValue, TextView tvOrderAmount, TextView tvOrderId, TextView tvOrderMoney, TextView tvOrderPayNum, TextView tvOrderPayType, TextView tvOrderStatus, TextView tvPayAmount, TextView tvStartEndTime, TextView tvToPayTime, TextView tvTradeNo, View viewCoupon) {
    // _localFieldCount sets how many observed local fields ViewDataBinding tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOrderPayType = ivOrderPayType;
    this.llCanclePay = llCanclePay;
    this.llDiscountCoupon = llDiscountCoupon;
    this.llFullCoupon = llFullCoupon;
    this.llOrderAmount = llOrderAmount;
    this.llOrderBalance = llOrderBalance;
    this.llPay = llPay;
    this.llPayTime = llPayTime;
    this.llToPay = llToPay;
    this.llTradeNo = llTradeNo;
    this.rechargeRecordDetailsHead = rechargeRecordDetailsHead;
    this.tvCountDown = tvCountDown;
    this.tvCreatTime = tvCreatTime;
    this.tvDiscountCouponValue = tvDiscountCouponValue;
    this.tvFullCouponValue = tvFullCouponValue;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderPayNum = tvOrderPayNum;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayAmount = tvPayAmount;
    this.tvStartEndTime = tvStartEndTime;
    this.tvToPayTime = tvToPayTime;
    this.tvTradeNo = tvTradeNo;
    this.viewCoupon = viewCoupon;
  }

  @NonNull
  public static ActivityRechargeRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to root.
    return ViewDataBinding.<ActivityRechargeRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_recharge_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no layout params.
    return ViewDataBinding.<ActivityRechargeRecordDetailsBinding>inflateInternal(inflater, R.layout.activity_recharge_record_details, null, false, component);
  }

  public static ActivityRechargeRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_recharge_record_details tree, because this layout
    // id decides how its views are mapped into fields.
    return (ActivityRechargeRecordDetailsBinding)bind(component, view, R.layout.activity_recharge_record_details);
  }
}
