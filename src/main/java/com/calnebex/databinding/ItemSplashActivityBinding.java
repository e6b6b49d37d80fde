/*
 * Wraps the item_splash_activity layout, exposing its single AppCompatImageView as imageCenter,
 * with no data variable. Static factories inflate the layout or attach to an existing view. Each
 * short overload fills in DataBindingUtil's default component before delegating, so every path
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_splash_activity.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ItemSplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageCenter;

  /**
   * The subclass supplies the view it located, and the final field is never reassigned.
   */
  protected ItemSplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCenter = imageCenter;
  }

  @NonNull
  public static ItemSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new tree is only measured against root's layout parameters
    // and is not added.
    return ViewDataBinding.<ItemSplashActivityBinding>inflateInternal(inflater, R.layout.item_splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view for the caller to place.
    return ViewDataBinding.<ItemSplashActivityBinding>inflateInternal(inflater, R.layout.item_splash_activity, null, false, component);
  }

  public static ItemSplashActivityBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_splash_activity, since that id picks the
    // binding class.
    return (ItemSplashActivityBinding)bind(component, view, R.layout.item_splash_activity);
  }
}
