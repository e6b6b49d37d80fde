/*
 * Exposes the views of the activity_login_other layout as typed, non-null fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout id. Both bind
 * overloads cast the result of the base bind call, so a concrete subclass does the actual view
 * lookup. Callers read the fields after creation, and the class holds no data variables of its
 * own.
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

public abstract class ActivityLoginOtherBinding extends ViewDataBinding {
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edSmsCode;

  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView imgDeletePhone;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView ivUserAgreement;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final TextView tvBottomMsg;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvSmsCodeError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUbmit;

  /**
   * Each view arrives already looked up by the subclass, and the constructor only stores it. The
   * parameter order must match the order in which the subclass passes its arguments, or same-typed
   * fields such as the seven TextViews would point at the wrong widgets.
   */
  protected ActivityLoginOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edPhone, EditText edSmsCode, TextView getSmsCode, ImageView imgDeletePhone,
      ImageView imgHeadBack, ImageView ivUserAgreement, LinearLayout llPhone,
      LinearLayout llSmsCode, TextView tvBottomMsg, TextView tvPhoneError, TextView tvSmsCodeError,
      TextView tvTitle, TextView tvUbmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edPhone = edPhone;
    this.edSmsCode = edSmsCode;
    this.getSmsCode = getSmsCode;
    this.imgDeletePhone = imgDeletePhone;
    this.imgHeadBack = imgHeadBack;
    this.ivUserAgreement = ivUserAgreement;
    this.llPhone = llPhone;
    this.llSmsCode = llSmsCode;
    this.tvBottomMsg = tvBottomMsg;
    this.tvPhoneError = tvPhoneError;
    this.tvSmsCodeError = tvSmsCodeError;
    this.tvTitle = tvTitle;
    this.tvUbmit = tvUbmit;
  }

  /**
   * Passes root and attachToRoot straight through, so attaching follows the same rules as
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOtherBinding>inflateInternal(inflater, R.layout.activity_login_other, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOtherBinding>inflateInternal(inflater, R.layout.activity_login_other, null, false, component);
  }

  public static ActivityLoginOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_login_other, because the base lookup is keyed by that
    // layout id and the result is cast to this type.
    return (ActivityLoginOtherBinding)bind(component, view, R.layout.activity_login_other);
  }
}
