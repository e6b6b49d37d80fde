/*
 * Data-binding class for the view_order_empty layout that exposes its image view and text view as
 * final fields. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and the overloads without a component pass DataBindingUtil's default component. bind wraps a
 * view that is already inflated instead of creating a new one.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ViewOrderEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  protected ViewOrderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNoData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ViewOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderEmptyBinding>inflateInternal(inflater, R.layout.view_order_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ViewOrderEmptyBinding>inflateInternal(inflater, R.layout.view_order_empty, null, false, component);
  }

  public static ViewOrderEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which generated binding to build, and the
    // result is cast to this type.
    return (ViewOrderEmptyBinding)bind(component, view, R.layout.view_order_empty);
  }
}
