/*
 * Holds typed references to the views of activity_login and offers static methods to obtain them.
 * The overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads inflate R.layout.activity_login through inflateInternal,
 * or bind a view inflated earlier. A concrete subclass fills every field through the protected
 * constructor. The class keeps no variables or observable state of its own.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each public field is one view with an id in activity_login. Fields are final, so the
   * references are fixed once construction finishes.
   */
  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edSmsCode;

  /**
   * A TextView, unlike the three EditText fields before it.
   */
  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView imgDeletePassword;

  @NonNull
  public final ImageView imgDeletePhone;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivOneClickLogin;

  @NonNull
  public final ImageView ivPasswordHide;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWxLogin;

  /**
   * The five LinearLayout fields are containers, not input or text views.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final TextView phoneLoginSure;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginSwitch;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * The three fields ending in Error are plain TextViews. Nothing in this class sets their text or
   * visibility.
   */
  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSmsCodeError;

  @NonNull
  public final TextView tvSubAccountLogin;

  /**
   * The 27 views arrive in alphabetical order of field name, matching slots 1 to 27 in the
   * subclass. Several parameters share a type, so swapping two of them would still compile but
   * would bind the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edPassword, EditText edPhone, EditText edSmsCode, TextView getSmsCode, ImageView imgDeletePassword, ImageView imgDeletePhone, ImageView imgHeadBack, ImageView ivAgreement, ImageView ivOneClickLogin, ImageView ivPasswordHide, ImageView ivQqLogin, ImageView ivWxLogin, LinearLayout llAgreement, LinearLayout llOtherLogin, LinearLayout llPassword, LinearLayout llPhone, LinearLayout llSmsCode, TextView phoneLoginSure, TextView tvAgreement, TextView tvForgetPassword, TextView tvLoginSwitch, TextView tvLoginTitle, TextView tvPasswordError, TextView tvPhoneError, TextView tvRegister, TextView tvSmsCodeError, TextView tvSubAccountLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.edSmsCode = edSmsCode;
    this.getSmsCode = getSmsCode;
    this.imgDeletePassword = imgDeletePassword;
    this.imgDeletePhone = imgDeletePhone;
    this.imgHeadBack = imgHeadBack;
    this.ivAgreement = ivAgreement;
    this.ivOneClickLogin = ivOneClickLogin;
    this.ivPasswordHide = ivPasswordHide;
    this.ivQqLogin = ivQqLogin;
    this.ivWxLogin = ivWxLogin;
    this.llAgreement = llAgreement;
    this.llOtherLogin = llOtherLogin;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llSmsCode = llSmsCode;
    this.phoneLoginSure = phoneLoginSure;
    this.tvAgreement = tvAgreement;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginSwitch = tvLoginSwitch;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPasswordError = tvPasswordError;
    this.tvPhoneError = tvPhoneError;
    this.tvRegister = tvRegister;
    this.tvSmsCodeError = tvSmsCodeError;
    this.tvSubAccountLogin = tvSubAccountLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the usual entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new layout is added under root. Otherwise root only contributes
    // layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the result is not attached to any parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // For a view already inflated from activity_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view and casts it to ActivityLoginBinding. The
    // layout id tells the lookup which binding class to use.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
