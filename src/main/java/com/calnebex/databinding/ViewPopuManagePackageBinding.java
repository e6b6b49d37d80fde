/*
 * Abstract binding for the package-selection popup layout, exposing five views as final fields: a
 * spacer view, a RecyclerView of packages, and cancel, confirm and title texts. Every static
 * factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.view_popu_manage_package. Overloads without a component argument pass DataBindingUtil's
 * default component, and the overloads that take a component are deprecated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class ViewPopuManagePackageBinding extends ViewDataBinding {
  @NonNull
  public final View freeView;

  @NonNull
  public final RecyclerView rvSelectPackage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view reference is assigned once here and cannot change afterwards; callers pass them in
   * constructor parameter order.
   */
  protected ViewPopuManagePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View freeView, RecyclerView rvSelectPackage, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeView = freeView;
    this.rvSelectPackage = rvSelectPackage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewPopuManagePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload does the real inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopuManagePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ViewPopuManagePackageBinding>inflateInternal(inflater, R.layout.view_popu_manage_package, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPopuManagePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopuManagePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the XML root element are not applied.
    return ViewDataBinding.<ViewPopuManagePackageBinding>inflateInternal(inflater, R.layout.view_popu_manage_package, null, false, component);
  }

  public static ViewPopuManagePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPopuManagePackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general binding; the view must be
    // the root of this layout.
    return (ViewPopuManagePackageBinding)bind(component, view, R.layout.view_popu_manage_package);
  }
}
