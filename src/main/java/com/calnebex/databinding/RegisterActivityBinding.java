/*
 * Holds typed references to the register_activity layout: six EditText inputs, several ImageViews,
 * plain View lines, LinearLayout rows, TextViews, a RecyclerView and the binding of an included
 * header layout. The constructor only stores what a subclass passes in, and
 * RegisterActivityBindingImpl supplies each reference from its binding slots. Instances come from
 * inflate, which builds register_activity, or from bind, which wraps an existing tree. The
 * overloads without a component delegate using DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class RegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText edInvitationCode;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edSmsCode;

  @NonNull
  public final EditText edSurePassword;

  /**
   * getSmsCode is a field holding a TextView, not a method, so it is read without parentheses.
   */
  @NonNull
  public final TextView getSmsCode;

  @NonNull
  public final ImageView imgDeletePassword;

  @NonNull
  public final ImageView imgDeletePhone;

  @NonNull
  public final ImageView imgNewPasswordHide;

  @NonNull
  public final ImageView imgPasswordHide;

  @NonNull
  public final ImageView imgSurePasswordHide;

  @NonNull
  public final TextView invitationCodeValidate;

  @NonNull
  public final ImageView ivUserAgreement;

  /**
   * The line* fields are typed only as View, so nothing beyond View's own methods is reachable
   * without a cast.
   */
  @NonNull
  public final View lineGetCode;

  @NonNull
  public final View lineInvitationCode;

  @NonNull
  public final View lineNewPassword;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineSurePassword;

  /**
   * The ll* fields are the LinearLayout containers of single rows. Changing a row's visibility
   * through these affects every view nested in that row.
   */
  @NonNull
  public final LinearLayout llInvitationCode;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llServerSelect;

  @NonNull
  public final LinearLayout llSurePassword;

  @NonNull
  public final TextView newPasswordValidate;

  @NonNull
  public final TextView phoneValidate;

  @NonNull
  public final TextView pwdValidate;

  @Nullable
  public final HeadLayoutBinding registerHead;

  @NonNull
  public final RecyclerView rvServer;

  @NonNull
  public final TextView smsCodeValidate;

  @NonNull
  public final TextView surePasswordValidate;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout.
   * RegisterActivityBindingImpl passes its casted slots in exactly this order, so adding or
   * reordering a parameter requires the same change there, or views are cast to the wrong types.
   */
  protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edInvitationCode, EditText edNewPassword, EditText edPassword, EditText edPhone,
      EditText edSmsCode, EditText edSurePassword, TextView getSmsCode,
      ImageView imgDeletePassword, ImageView imgDeletePhone, ImageView imgNewPasswordHide,
      ImageView imgPasswordHide, ImageView imgSurePasswordHide, TextView invitationCodeValidate,
      ImageView ivUserAgreement, View lineGetCode, View lineInvitationCode, View lineNewPassword,
      View linePassword, View linePhone, View lineSurePassword, LinearLayout llInvitationCode,
      LinearLayout llNewPassword, LinearLayout llRegister, LinearLayout llServerSelect,
      LinearLayout llSurePassword, TextView newPasswordValidate, TextView phoneValidate,
      TextView pwdValidate, HeadLayoutBinding registerHead, RecyclerView rvServer,
      TextView smsCodeValidate, TextView surePasswordValidate, TextView textBottom,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edInvitationCode = edInvitationCode;
    this.edNewPassword = edNewPassword;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.edSmsCode = edSmsCode;
    this.edSurePassword = edSurePassword;
    this.getSmsCode = getSmsCode;
    this.imgDeletePassword = imgDeletePassword;
    this.imgDeletePhone = imgDeletePhone;
    this.imgNewPasswordHide = imgNewPasswordHide;
    this.imgPasswordHide = imgPasswordHide;
    this.imgSurePasswordHide = imgSurePasswordHide;
    this.invitationCodeValidate = invitationCodeValidate;
    this.ivUserAgreement = ivUserAgreement;
    this.lineGetCode = lineGetCode;
    this.lineInvitationCode = lineInvitationCode;
    this.lineNewPassword = lineNewPassword;
    this.linePassword = linePassword;
    this.linePhone = linePhone;
    this.lineSurePassword = lineSurePassword;
    this.llInvitationCode = llInvitationCode;
    this.llNewPassword = llNewPassword;
    this.llRegister = llRegister;
    this.llServerSelect = llServerSelect;
    this.llSurePassword = llSurePassword;
    this.newPasswordValidate = newPasswordValidate;
    this.phoneValidate = phoneValidate;
    this.pwdValidate = pwdValidate;
    this.registerHead = registerHead;
    this.rvServer = rvServer;
    this.smsCodeValidate = smsCodeValidate;
    this.surePasswordValidate = surePasswordValidate;
    this.textBottom = textBottom;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed through to inflateInternal unchanged, and null is allowed.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, returning a detached root.
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
  }

  public static RegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a register_activity tree; the cast narrows the
    // ViewDataBinding that the general bind returns.
    return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
  }
}
