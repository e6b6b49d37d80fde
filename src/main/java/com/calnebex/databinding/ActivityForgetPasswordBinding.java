/*
 * Gives typed access to the views of R.layout.activity_forget_password: four EditText inputs, six
 * ImageView icons, four LinearLayout rows and eight TextView labels, each stored once by the
 * constructor in a final field. No included-layout binding appears here, so every field is a plain
 * view and imgHeadBack is an ImageView of this layout itself. Static inflate overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and end in
 * ViewDataBinding.inflateInternal for this layout id. The bind methods cast the base lookup for a
 * view tree that already exists.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edRePassword;

  @NonNull
  public final EditText edSmsCode;

  /**
   * getSmsCode is a TextView field, not a method.
   */
  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView imgDeleteNewPassword;

  @NonNull
  public final ImageView imgDeletePhone;

  @NonNull
  public final ImageView imgDeleteRePassword;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView ivPasswordHasCase;

  @NonNull
  public final ImageView ivPasswordLength;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRePassword;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvModPass;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvRePasswordError;

  @NonNull
  public final TextView tvSmsCodeError;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount since nothing is observed, then 22 views in exactly
   * this parameter order; a swapped pair of the same type would be stored under each other's names
   * with no cast error.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edNewPassword, EditText edPhone, EditText edRePassword, EditText edSmsCode, TextView getSmsCode, ImageView imgDeleteNewPassword, ImageView imgDeletePhone, ImageView imgDeleteRePassword, ImageView imgHeadBack, ImageView ivPasswordHasCase, ImageView ivPasswordLength, LinearLayout llNewPassword, LinearLayout llPhone, LinearLayout llRePassword, LinearLayout llSmsCode, TextView tvGoLogin, TextView tvModPass, TextView tvPhoneError, TextView tvRePasswordError, TextView tvSmsCodeError, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edNewPassword = edNewPassword;
    this.edPhone = edPhone;
    this.edRePassword = edRePassword;
    this.edSmsCode = edSmsCode;
    this.getSmsCode = getSmsCode;
    this.imgDeleteNewPassword = imgDeleteNewPassword;
    this.imgDeletePhone = imgDeletePhone;
    this.imgDeleteRePassword = imgDeleteRePassword;
    this.imgHeadBack = imgHeadBack;
    this.ivPasswordHasCase = ivPasswordHasCase;
    this.ivPasswordLength = ivPasswordLength;
    this.llNewPassword = llNewPassword;
    this.llPhone = llPhone;
    this.llRePassword = llRePassword;
    this.llSmsCode = llSmsCode;
    this.tvGoLogin = tvGoLogin;
    this.tvModPass = tvModPass;
    this.tvPhoneError = tvPhoneError;
    this.tvRePasswordError = tvRePasswordError;
    this.tvSmsCodeError = tvSmsCodeError;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot yield a detached tree with no parent layout parameters
    // applied.
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root of an activity_forget_password inflation.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
