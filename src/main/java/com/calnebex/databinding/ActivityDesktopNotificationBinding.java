/*
 * Declares the typed view fields and the inflate and bind entry points for the
 * activity_desktop_notification layout, with the included header exposed as its own binding. Each
 * entry point ends in ViewDataBinding.inflateInternal or bind with that layout id. The overloads
 * without a component argument supply DataBindingUtil's default component.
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

public abstract class ActivityDesktopNotificationBinding extends ViewDataBinding {
  @NonNull
  public final HeadLayoutBinding desktopNotificationHead;

  @NonNull
  public final TextView tvNotificationContent;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvNotificationUrl;

  /**
   * Parameters come in name order rather than layout order, so a subclass must pass header,
   * content, title and url in that sequence. The local field count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ActivityDesktopNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding desktopNotificationHead,
      TextView tvNotificationContent, TextView tvNotificationTitle, TextView tvNotificationUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desktopNotificationHead = desktopNotificationHead;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvNotificationUrl = tvNotificationUrl;
  }

  @NonNull
  public static ActivityDesktopNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDesktopNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDesktopNotificationBinding>inflateInternal(inflater, R.layout.activity_desktop_notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving layout params to whoever adds the returned
   * root view.
   */
  @NonNull
  public static ActivityDesktopNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDesktopNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDesktopNotificationBinding>inflateInternal(inflater, R.layout.activity_desktop_notification, null, false, component);
  }

  /**
   * The generic bind result is cast to this type, so the view must be the root of a tree inflated
   * from activity_desktop_notification.
   */
  public static ActivityDesktopNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDesktopNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDesktopNotificationBinding)bind(component, view, R.layout.activity_desktop_notification);
  }
}
