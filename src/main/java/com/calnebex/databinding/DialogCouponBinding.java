/*
 * Gives typed access to the four named views of dialog_coupon: two text views, a close image and a
 * RecyclerView. No binding variable is declared, so callers inflate or bind the layout and then
 * fill and wire these views themselves. Every overload ends in inflateInternal or bind with
 * R.layout.dialog_coupon.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelio.view.FontWeightTextView;
import com.calnebex.R;

public abstract class DialogCouponBinding extends ViewDataBinding {
  @NonNull
  public final FontWeightTextView couponCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recCoupon;

  @NonNull
  public final FontWeightTextView tvReceiveCoupon;

  /**
   * Stores the views in parameter order (couponCount, ivClose, recCoupon, tvReceiveCoupon); the
   * subclass must pass them in this order.
   */
  protected DialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontWeightTextView couponCount, ImageView ivClose, RecyclerView recCoupon,
      FontWeightTextView tvReceiveCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponCount = couponCount;
    this.ivClose = ivClose;
    this.recCoupon = recCoupon;
    this.tvReceiveCoupon = tvReceiveCoupon;
  }

  /**
   * Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
   */
  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the root view itself.
   */
  @NonNull
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCouponBinding>inflateInternal(inflater, R.layout.dialog_coupon, null, false, component);
  }

  public static DialogCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from dialog_coupon.
   */
  @Deprecated
  public static DialogCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCouponBinding)bind(component, view, R.layout.dialog_coupon);
  }
}
