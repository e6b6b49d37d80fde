/*
 * Gives typed access to the activity_presell_order_details layout: a nested HeadLayoutBinding for
 * the included header and twenty-two TextViews, each stored as a final field. The subclass finds
 * these views and passes them to the constructor. The static inflate and bind methods are the
 * entry points. Overloads without a component substitute DataBindingUtil's default component and
 * forward to the deprecated overloads, which hand R.layout.activity_presell_order_details to
 * ViewDataBinding.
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

import com.calnebex.R;

public abstract class ActivityPresellOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final HeadLayoutBinding presellOrderDetailsHead;

  @NonNull
  public final TextView tvBalanceMode;

  @NonNull
  public final TextView tvBalancePayTime;

  @NonNull
  public final TextView tvBalancePayTradeNo;

  @NonNull
  public final TextView tvBalanceType;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositMode;

  @NonNull
  public final TextView tvDepositPayTime;

  @NonNull
  public final TextView tvDepositPayTradeNo;

  @NonNull
  public final TextView tvDepositType;

  @NonNull
  public final TextView tvDesktopId;

  @NonNull
  public final TextView tvDesktopState;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayBalance;

  @NonNull
  public final TextView tvPayDeposit;

  @NonNull
  public final TextView tvPayMode;

  @NonNull
  public final TextView tvProductsExplain;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvVirtualType;

  /**
   * The arguments follow the same alphabetical order as the fields. The subclass passes
   * bindings[1] through bindings[23] in exactly this order, so adding or renaming a field shifts
   * every later cast.
   */
  protected ActivityPresellOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding presellOrderDetailsHead, TextView tvBalanceMode, TextView tvBalancePayTime, TextView tvBalancePayTradeNo, TextView tvBalanceType, TextView tvBuyNumber, TextView tvDepositAmount, TextView tvDepositMode, TextView tvDepositPayTime, TextView tvDepositPayTradeNo, TextView tvDepositType, TextView tvDesktopId, TextView tvDesktopState, TextView tvOrderAmount, TextView tvOrderId, TextView tvOrderType, TextView tvPayBalance, TextView tvPayDeposit, TextView tvPayMode, TextView tvProductsExplain, TextView tvRegionName, TextView tvStartEndTime, TextView tvVirtualType) {
    // _localFieldCount is 1 here because the subclass observes the header binding as local field
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.presellOrderDetailsHead = presellOrderDetailsHead;
    this.tvBalanceMode = tvBalanceMode;
    this.tvBalancePayTime = tvBalancePayTime;
    this.tvBalancePayTradeNo = tvBalancePayTradeNo;
    this.tvBalanceType = tvBalanceType;
    this.tvBuyNumber = tvBuyNumber;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositMode = tvDepositMode;
    this.tvDepositPayTime = tvDepositPayTime;
    this.tvDepositPayTradeNo = tvDepositPayTradeNo;
    this.tvDepositType = tvDepositType;
    this.tvDesktopId = tvDesktopId;
    this.tvDesktopState = tvDesktopState;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvOrderType = tvOrderType;
    this.tvPayBalance = tvPayBalance;
    this.tvPayDeposit = tvPayDeposit;
    this.tvPayMode = tvPayMode;
    this.tvProductsExplain = tvProductsExplain;
    this.tvRegionName = tvRegionName;
    this.tvStartEndTime = tvStartEndTime;
    this.tvVirtualType = tvVirtualType;
  }

  @NonNull
  public static ActivityPresellOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience path: the default component is filled in and handed to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresellOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityPresellOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_presell_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresellOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresellOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout params until it is attached.
    return ViewDataBinding.<ActivityPresellOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_presell_order_details, null, false, component);
  }

  public static ActivityPresellOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPresellOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an activity_presell_order_details tree; the layout id
    // passed here picks the binding class that maps it.
    return (ActivityPresellOrderDetailsBinding)bind(component, view, R.layout.activity_presell_order_details);
  }
}
