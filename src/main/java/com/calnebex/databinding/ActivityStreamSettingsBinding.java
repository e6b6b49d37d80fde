/*
 * Gives typed access to the activity_stream_settings layout and exposes its RelativeLayout root as
 * a public final field. Each inflate or bind overload that takes no component fills in
 * DataBindingUtil's default one and delegates to the matching overload. That overload calls into
 * ViewDataBinding with this layout id, which produces the concrete binding.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityStreamSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout streamSettings;

  protected ActivityStreamSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout streamSettings) {
    // The local field count goes straight to ViewDataBinding along with the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.streamSettings = streamSettings;
  }

  @NonNull
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent) 
   */
  @NonNull
  @Deprecated
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component, which may be null, is passed to inflateInternal unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_stream_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStreamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not attached to any
    // view group.
    return ViewDataBinding.<ActivityStreamSettingsBinding>inflateInternal(inflater, R.layout.activity_stream_settings, null, false, component);
  }

  @NonNull
  public static ActivityStreamSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static ActivityStreamSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to build for a view already inflated from this
    // layout.
    return (ActivityStreamSettingsBinding)bind(component, view, R.layout.activity_stream_settings);
  }
}
