/*
 * Declares typed handles for the user coupon list layout: a RelativeLayout row with its TextView,
 * an XTabLayout, a ViewPager and the nested head_layout binding. Instances come from the inflate
 * and bind factories. These hand R.layout.activity_user_coupon_list to ViewDataBinding, which
 * constructs the concrete subclass that fills the final fields. Overloads that take no component
 * fall back to DataBindingUtil.getDefaultComponent().
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.calnebex.R;

public abstract class ActivityUserCouponListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCouponReceive;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TextView tvCouponReceive;

  /**
   * A nested binding for the header include rather than a View.
   */
  @NonNull
  public final HeadLayoutBinding userCouponListHead;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only subclasses call this. The fields are assigned once and stay final.
   */
  protected ActivityUserCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlCouponReceive, XTabLayout tablayout, TextView tvCouponReceive, HeadLayoutBinding userCouponListHead, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCouponReceive = rlCouponReceive;
    this.tablayout = tablayout;
    this.tvCouponReceive = tvCouponReceive;
    this.userCouponListHead = userCouponListHead;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityUserCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument may be null and is passed on to inflateInternal with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ActivityUserCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCouponListBinding>inflateInternal(inflater, R.layout.activity_user_coupon_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attaching.
   */
  @NonNull
  public static ActivityUserCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCouponListBinding>inflateInternal(inflater, R.layout.activity_user_coupon_list, null, false, component);
  }

  public static ActivityUserCouponListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result, which requires the view to come from activity_user_coupon_list.
   */
  @Deprecated
  public static ActivityUserCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserCouponListBinding)bind(component, view, R.layout.activity_user_coupon_list);
  }
}
