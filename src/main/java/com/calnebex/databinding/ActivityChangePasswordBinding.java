/*
 * Declares the typed handle for the activity_change_password layout. It exposes the included
 * header binding, three password inputs with their three companion image views, a container and
 * divider for the old-password row, and a text view. Static inflate and bind factories all end in
 * ViewDataBinding calls keyed by R.layout.activity_change_password, and those calls return the
 * concrete subclass. The old-password row is held both as llOldPassword and viewOldPassword, so
 * callers can reach the row's container and its separate view directly.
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

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included header, with its own views and lifecycle.
   */
  @NonNull
  public final HeadLayoutBinding changePasswordHead;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etReNewPassword;

  @NonNull
  public final ImageView imgNewPasswordHide;

  @NonNull
  public final ImageView imgOldPasswordHide;

  @NonNull
  public final ImageView imgReNewPasswordHide;

  /**
   * The container for the old-password input row, exposed as a LinearLayout so callers can work on
   * the whole row.
   */
  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final TextView tvModPass;

  /**
   * Typed only as View, so just the base View methods are available without a cast.
   */
  @NonNull
  public final View viewOldPassword;

  /**
   * The ten views arrive already located; the constructor only stores them after handing the root
   * and field count to ViewDataBinding.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding changePasswordHead, EditText etNewPassword, EditText etOldPassword, EditText etReNewPassword, ImageView imgNewPasswordHide, ImageView imgOldPasswordHide, ImageView imgReNewPasswordHide, LinearLayout llOldPassword, TextView tvModPass, View viewOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordHead = changePasswordHead;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etReNewPassword = etReNewPassword;
    this.imgNewPasswordHide = imgNewPasswordHide;
    this.imgOldPasswordHide = imgOldPasswordHide;
    this.imgReNewPasswordHide = imgReNewPasswordHide;
    this.llOldPassword = llOldPassword;
    this.tvModPass = tvModPass;
    this.viewOldPassword = viewOldPassword;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only if attachToRoot is set, and returns the
    // binding typed as this class.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when there is no parent view; it uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent together with attachToRoot false returns the layout's root unattached.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout, casting the general ViewDataBinding
    // result.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
