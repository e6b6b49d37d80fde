/*
 * Typed entry points for the check_activity layout, which exposes no named views. Each inflate or
 * bind overload without a component supplies DataBindingUtil's default one and delegates to the
 * overload that takes it. That overload calls into ViewDataBinding with the check_activity layout
 * id. The no-parent variant inflates with a null root and attachToRoot false.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class CheckActivityBinding extends ViewDataBinding {
  /**
   * Holds no view fields; only the component, root and local field count reach ViewDataBinding.
   */
  protected CheckActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) 
   */
  @NonNull
  @Deprecated
  public static CheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes the inferred return type to CheckActivityBinding.
    return ViewDataBinding.<CheckActivityBinding>inflateInternal(inflater, R.layout.check_activity, null, false, component);
  }

  @NonNull
  public static CheckActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static CheckActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from check_activity, the id handed to
    // bind.
    return (CheckActivityBinding)bind(component, view, R.layout.check_activity);
  }
}
