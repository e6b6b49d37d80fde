/*
 * Gives typed access to the views of the R.layout.activity_exchange_code screen: the constructor
 * stores two text inputs, four text views and the included header binding in final fields, and
 * static factories build an instance. Each inflate overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and ends in ViewDataBinding.inflateInternal with this
 * layout id. The bind methods instead wrap a view tree that already exists and cast the base class
 * lookup to this type.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityExchangeCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCard;

  @NonNull
  public final EditText edPassword;

  /**
   * A nested binding for the included header layout rather than a view, so its views are reached
   * through it and its rebinds are driven by the subclass.
   */
  @NonNull
  public final HeadLayoutBinding exchangeCodeHead;

  @NonNull
  public final TextView tvCardError;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvPasswordError;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 1, the
   * slot that holds exchangeCodeHead.
   */
  protected ActivityExchangeCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edCard, EditText edPassword, HeadLayoutBinding exchangeCodeHead, TextView tvCardError, TextView tvExchange, TextView tvExchangeTitle, TextView tvPasswordError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCard = edCard;
    this.edPassword = edPassword;
    this.exchangeCodeHead = exchangeCodeHead;
    this.tvCardError = tvCardError;
    this.tvExchange = tvExchange;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvPasswordError = tvPasswordError;
  }

  @NonNull
  public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExchangeCodeBinding>inflateInternal(inflater, R.layout.activity_exchange_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExchangeCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // window or container itself.
    return ViewDataBinding.<ActivityExchangeCodeBinding>inflateInternal(inflater, R.layout.activity_exchange_code, null, false, component);
  }

  public static ActivityExchangeCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExchangeCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_exchange_code inflation.
    return (ActivityExchangeCodeBinding)bind(component, view, R.layout.activity_exchange_code);
  }
}
