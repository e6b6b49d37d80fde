/*
 * Gives typed access to the activity_qr_login layout: a nested HeadLayoutBinding for the included
 * header and two TextViews, held in final fields the subclass fills. Static inflate and bind
 * methods create the binding. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.activity_qr_login to
 * ViewDataBinding.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityQrLoginBinding extends ViewDataBinding {
  /**
   * A binding object rather than a View, because the header comes from an include; the subclass
   * keeps it rebound together with this layout.
   */
  @NonNull
  public final HeadLayoutBinding qrLoginHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The argument order matches the subclass's casts of bindings[1] to bindings[3]; reordering the
   * parameters would assign the wrong views.
   */
  protected ActivityQrLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding qrLoginHead, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrLoginHead = qrLoginHead;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityQrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityQrLoginBinding>inflateInternal(inflater, R.layout.activity_qr_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is detached and has no layout params.
    return ViewDataBinding.<ActivityQrLoginBinding>inflateInternal(inflater, R.layout.activity_qr_login, null, false, component);
  }

  public static ActivityQrLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_qr_login tree, because the layout id selects how
    // its views are mapped.
    return (ActivityQrLoginBinding)bind(component, view, R.layout.activity_qr_login);
  }
}
