/*
 * Declares typed handles for the unused coupons layout: a RecyclerView, a SwipeRefreshLayout and
 * the nested head_layout binding. The static inflate and bind factories pass
 * R.layout.activity_user_unused_coupons to ViewDataBinding, which creates the concrete subclass.
 * That subclass sets the three final fields once through the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnebex.R;

public abstract class ActivityUserUnusedCouponsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Binding of the included header, so its own view fields are reached through this object.
   */
  @NonNull
  public final HeadLayoutBinding userUnusedCouponsHead;

  /**
   * Only a subclass calls this, passing views already found in the inflated tree.
   */
  protected ActivityUserUnusedCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recContent, SwipeRefreshLayout swipeRefresh, HeadLayoutBinding userUnusedCouponsHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recContent = recContent;
    this.swipeRefresh = swipeRefresh;
    this.userUnusedCouponsHead = userUnusedCouponsHead;
  }

  @NonNull
  public static ActivityUserUnusedCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root inflates without a parent. The component may also be null.
   */
  @NonNull
  @Deprecated
  public static ActivityUserUnusedCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserUnusedCouponsBinding>inflateInternal(inflater, R.layout.activity_user_unused_coupons, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and no attaching.
   */
  @NonNull
  public static ActivityUserUnusedCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserUnusedCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserUnusedCouponsBinding>inflateInternal(inflater, R.layout.activity_user_unused_coupons, null, false, component);
  }

  public static ActivityUserUnusedCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from activity_user_unused_coupons.
   */
  @Deprecated
  public static ActivityUserUnusedCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserUnusedCouponsBinding)bind(component, view, R.layout.activity_user_unused_coupons);
  }
}
