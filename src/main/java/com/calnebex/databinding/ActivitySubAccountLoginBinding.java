/*
 * Declares typed handles for the sub-account login layout: two EditText inputs, four ImageViews,
 * two LinearLayout rows and four TextViews, with no included binding. The static inflate and bind
 * factories pass R.layout.activity_sub_account_login to ViewDataBinding. ViewDataBinding creates
 * the concrete subclass, which fills these final fields once through the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ActivitySubAccountLoginBinding extends ViewDataBinding {
  /**
   * The references are fixed at construction and never reassigned. They stay valid for the life of
   * the inflated tree.
   */
  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView imgDeletePassword;

  @NonNull
  public final ImageView imgDeletePhone;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView ivRememberPassword;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView phoneLoginSure;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvSubAccountTitle;

  /**
   * Called only by a subclass with views already located. The argument order is alphabetical by
   * field name, so it does not follow the slot order of the subclass.
   */
  protected ActivitySubAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edPassword, EditText edPhone, ImageView imgDeletePassword, ImageView imgDeletePhone, ImageView imgHeadBack, ImageView ivRememberPassword, LinearLayout llPassword, LinearLayout llPhone, TextView phoneLoginSure, TextView tvPasswordError, TextView tvPhoneError, TextView tvSubAccountTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.imgDeletePassword = imgDeletePassword;
    this.imgDeletePhone = imgDeletePhone;
    this.imgHeadBack = imgHeadBack;
    this.ivRememberPassword = ivRememberPassword;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.phoneLoginSure = phoneLoginSure;
    this.tvPasswordError = tvPasswordError;
    this.tvPhoneError = tvPhoneError;
    this.tvSubAccountTitle = tvSubAccountTitle;
  }

  /**
   * Inflates with the default component. attachToRoot decides whether the new tree is added to
   * root.
   */
  @NonNull
  public static ActivitySubAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Routes through inflateInternal with this layout's resource id. The component is passed along
   * unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivitySubAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountLoginBinding>inflateInternal(inflater, R.layout.activity_sub_account_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static ActivitySubAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubAccountLoginBinding>inflateInternal(inflater, R.layout.activity_sub_account_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ActivitySubAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the view was inflated from activity_sub_account_login.
   */
  @Deprecated
  public static ActivitySubAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubAccountLoginBinding)bind(component, view, R.layout.activity_sub_account_login);
  }
}
