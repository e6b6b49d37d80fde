/*
 * Gives typed access to the views of R.layout.activity_exchange_success: the constructor stores
 * the included header binding and three text views in final fields, and static inflate and bind
 * methods create instances for that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal, or, for bind,
 * in the base lookup whose result is cast to this type.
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

public abstract class ActivityExchangeSuccessBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout, not a view; the subclass keeps it rebinding together
   * with this screen.
   */
  @NonNull
  public final HeadLayoutBinding exchangeSuccessHead;

  @NonNull
  public final TextView tvExchangeSuccess;

  @NonNull
  public final TextView tvResultBtn;

  @NonNull
  public final TextView tvResultMsg;

  /**
   * The subclass passes 1 for _localFieldCount, reserving the single observed slot for
   * exchangeSuccessHead.
   */
  protected ActivityExchangeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding exchangeSuccessHead, TextView tvExchangeSuccess, TextView tvResultBtn, TextView tvResultMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeSuccessHead = exchangeSuccessHead;
    this.tvExchangeSuccess = tvExchangeSuccess;
    this.tvResultBtn = tvResultBtn;
    this.tvResultMsg = tvResultMsg;
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeSuccessBinding>inflateInternal(inflater, R.layout.activity_exchange_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree for the caller to attach.
    return ViewDataBinding.<ActivityExchangeSuccessBinding>inflateInternal(inflater, R.layout.activity_exchange_success, null, false, component);
  }

  public static ActivityExchangeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an activity_exchange_success inflation.
    return (ActivityExchangeSuccessBinding)bind(component, view, R.layout.activity_exchange_success);
  }
}
