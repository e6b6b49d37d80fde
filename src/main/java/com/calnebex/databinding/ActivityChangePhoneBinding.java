/*
 * Declares the typed handle for the activity_change_phone layout. It exposes the included header
 * binding, a phone input and a code input, and seven text views as public final fields. Static
 * factories inflate the layout or bind an existing view, and every path ends in a ViewDataBinding
 * routine keyed by R.layout.activity_change_phone that returns the concrete subclass. The
 * protected constructor only stores views that are handed to it.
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

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  /**
   * A nested binding for the included header; its own views and rebinding are managed through this
   * object.
   */
  @NonNull
  public final HeadLayoutBinding changePhoneHead;

  /**
   * The two EditText fields are the only input views in this layout; the rest are display text
   * views.
   */
  @NonNull
  public final EditText edSmsCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvBindingPhoneTips;

  @NonNull
  public final TextView tvChangePhoneTitle;

  @NonNull
  public final TextView tvCheckTips;

  @NonNull
  public final TextView tvManualReview;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendSmsCode;

  /**
   * The nine views are already located when they reach this constructor. _localFieldCount sizes
   * the observer slots kept by ViewDataBinding.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding changePhoneHead, EditText edSmsCode, EditText etPhone, TextView tvBindingPhoneTips, TextView tvChangePhoneTitle, TextView tvCheckTips, TextView tvManualReview, TextView tvRegister, TextView tvSendSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneHead = changePhoneHead;
    this.edSmsCode = edSmsCode;
    this.etPhone = etPhone;
    this.tvBindingPhoneTips = tvBindingPhoneTips;
    this.tvChangePhoneTitle = tvChangePhoneTitle;
    this.tvCheckTips = tvCheckTips;
    this.tvManualReview = tvManualReview;
    this.tvRegister = tvRegister;
    this.tvSendSmsCode = tvSendSmsCode;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component supplied by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it under root only when attachToRoot is true, and returns the
    // typed binding.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload; it falls through to the variant that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and attachToRoot false yields a root that has not been added to any
    // view group.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
