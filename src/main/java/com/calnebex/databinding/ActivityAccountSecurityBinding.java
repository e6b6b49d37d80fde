/*
 * Abstract binding for activity_account_security: final references to the included head binding,
 * six RelativeLayout rows and five text views, plus static inflate and bind factories. The
 * factories without a component forward DataBindingUtil.getDefaultComponent() to deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_account_security.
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

import com.calnebex.R;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final HeadLayoutBinding accountSecurityHead;

  @NonNull
  public final RelativeLayout rlBoundQq;

  @NonNull
  public final RelativeLayout rlBoundWx;

  @NonNull
  public final RelativeLayout rlChangeEmail;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlWriteOff;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExamineType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQqName;

  @NonNull
  public final TextView tvWxName;

  /**
   * Takes the views in the order the subclass reads them from its binding array, slots 1 through
   * 12; swapping two arguments of the same type would compile but bind the wrong view.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding accountSecurityHead, RelativeLayout rlBoundQq, RelativeLayout rlBoundWx, RelativeLayout rlChangeEmail, RelativeLayout rlChangePassword, RelativeLayout rlPhoneNumber, RelativeLayout rlWriteOff, TextView tvEmail, TextView tvExamineType, TextView tvPhone, TextView tvQqName, TextView tvWxName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSecurityHead = accountSecurityHead;
    this.rlBoundQq = rlBoundQq;
    this.rlBoundWx = rlBoundWx;
    this.rlChangeEmail = rlChangeEmail;
    this.rlChangePassword = rlChangePassword;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlWriteOff = rlWriteOff;
    this.tvEmail = tvEmail;
    this.tvExamineType = tvExamineType;
    this.tvPhone = tvPhone;
    this.tvQqName = tvQqName;
    this.tvWxName = tvWxName;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload and the one-argument one add the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root; with attachToRoot true the view is added to root, otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated tree is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on that view having been inflated from
    // activity_account_security.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
