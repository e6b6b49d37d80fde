/*
 * Exposes the views of activity_order_manager: a header, an XTabLayout with a ViewPager, and four
 * status TextViews. The static inflate overloads all call inflateInternal with that layout id, and
 * bind casts the base lookup, so a concrete subclass fills the fields.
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

public abstract class ActivityOrderManagerBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so unlike a nested binding it gives no typed access to the header's
   * child views.
   */
  @NonNull
  public final View orderManagerHead;

  /**
   * Held next to viewpager, but this class only stores both references and does not connect them.
   */
  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final TextView tvAllState;

  @NonNull
  public final TextView tvCancelState;

  @NonNull
  public final TextView tvPaidState;

  @NonNull
  public final TextView tvPendingState;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores each view handed over by the subclass. The four TextView parameters share a type, so
   * their order must match exactly or the state labels would be swapped.
   */
  protected ActivityOrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View orderManagerHead, XTabLayout tablayout, TextView tvAllState, TextView tvCancelState,
      TextView tvPaidState, TextView tvPendingState, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderManagerHead = orderManagerHead;
    this.tablayout = tablayout;
    this.tvAllState = tvAllState;
    this.tvCancelState = tvCancelState;
    this.tvPaidState = tvPaidState;
    this.tvPendingState = tvPendingState;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so attaching follows LayoutInflater rules.
    return ViewDataBinding.<ActivityOrderManagerBinding>inflateInternal(inflater, R.layout.activity_order_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityOrderManagerBinding>inflateInternal(inflater, R.layout.activity_order_manager, null, false, component);
  }

  public static ActivityOrderManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from activity_order_manager, since the lookup is keyed by that
    // id before the cast.
    return (ActivityOrderManagerBinding)bind(component, view, R.layout.activity_order_manager);
  }
}
