/*
 * Declares the typed handle for the activity_binde_email layout. It exposes the included header
 * binding, two text inputs and three text views as public final fields, plus static factories that
 * either inflate the layout or bind a view that already exists. Every factory ends in a
 * ViewDataBinding routine keyed by R.layout.activity_binde_email, which returns the concrete
 * subclass. Callers therefore obtain instances only through inflate or bind, never through the
 * protected constructor.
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

public abstract class ActivityBindeEmailBinding extends ViewDataBinding {
  /**
   * This field is a nested binding for the included header layout, not a plain view, so its own
   * views are reached through it.
   */
  @NonNull
  public final HeadLayoutBinding changeEmailHead;

  @NonNull
  public final EditText edEmailCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSendEmailCode;

  /**
   * The constructor receives views that have already been located. _localFieldCount tells
   * ViewDataBinding how many observed objects to make room for.
   */
  protected ActivityBindeEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding changeEmailHead, EditText edEmailCode, EditText etEmail, TextView tvEmailTitle, TextView tvRegister, TextView tvSendEmailCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeEmailHead = changeEmailHead;
    this.edEmailCode = edEmailCode;
    this.etEmail = etEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvRegister = tvRegister;
    this.tvSendEmailCode = tvSendEmailCode;
  }

  @NonNull
  public static ActivityBindeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<ActivityBindeEmailBinding>inflateInternal(inflater, R.layout.activity_binde_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindeEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ActivityBindeEmailBinding>inflateInternal(inflater, R.layout.activity_binde_email, null, false, component);
  }

  public static ActivityBindeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindeEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast is needed because the base bind
    // returns a general ViewDataBinding.
    return (ActivityBindeEmailBinding)bind(component, view, R.layout.activity_binde_email);
  }
}
