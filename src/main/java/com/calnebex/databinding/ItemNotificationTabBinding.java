/*
 * Gives typed access to the two views of the item_notification_tab layout, a plain View named
 * redDot and a TextView named title, with no data variable. Static factories create the binding or
 * attach it to an existing view. The short overloads add DataBindingUtil's default component;
 * inflation then goes through ViewDataBinding.inflateInternal, and attaching to an existing view
 * goes through ViewDataBinding.bind, both keyed by R.layout.item_notification_tab.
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

public abstract class ItemNotificationTabBinding extends ViewDataBinding {
  /**
   * Plain View, so only generic View calls such as visibility apply without a cast.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView title;

  /**
   * Both fields are final and set once from the views the subclass located.
   */
  protected ItemNotificationTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View redDot, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redDot = redDot;
    this.title = title;
  }

  @NonNull
  public static ItemNotificationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form supplies the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ItemNotificationTabBinding>inflateInternal(inflater, R.layout.item_notification_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached.
    return ViewDataBinding.<ItemNotificationTabBinding>inflateInternal(inflater, R.layout.item_notification_tab, null, false, component);
  }

  public static ItemNotificationTabBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose tree came from item_notification_tab.
    return (ItemNotificationTabBinding)bind(component, view, R.layout.item_notification_tab);
  }
}
