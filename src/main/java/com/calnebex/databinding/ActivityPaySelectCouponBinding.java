/*
 * Holds typed references for the activity_pay_select_coupon layout: the included head binding, an
 * XTabLayout, a TextView and a ViewPager. Static inflate and bind factories return the concrete
 * subclass for that layout id. The protected constructor sets each field once.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.calnebex.R;

public abstract class ActivityPaySelectCouponBinding extends ViewDataBinding {
  /**
   * Binding of the included head layout, not a view.
   */
  @NonNull
  public final HeadLayoutBinding paySelectCouponHead;

  /**
   * The tab layout and the pager are separate fields; any linking between them is left to the
   * caller.
   */
  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TextView tvNotUse;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are in alphabetical order (head, tablayout, tvNotUse, viewpager), which differs
   * from the slot order the subclass uses.
   */
  protected ActivityPaySelectCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding paySelectCouponHead, XTabLayout tablayout,
      TextView tvNotUse, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paySelectCouponHead = paySelectCouponHead;
    this.tablayout = tablayout;
    this.tvNotUse = tvNotUse;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the result stays detached.
    return ViewDataBinding.<ActivityPaySelectCouponBinding>inflateInternal(inflater, R.layout.activity_pay_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityPaySelectCouponBinding>inflateInternal(inflater, R.layout.activity_pay_select_coupon, null, false, component);
  }

  public static ActivityPaySelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library maps to R.layout.activity_pay_select_coupon.
    return (ActivityPaySelectCouponBinding)bind(component, view, R.layout.activity_pay_select_coupon);
  }
}
