/*
 * Holds typed references to the views of the activity_device_setting layout: the included header
 * binding, a row with a text label, and two SwitchCompat toggles. It declares no bindable
 * variable, so screen code reads and drives the switches through these fields directly. The static
 * inflate overloads build it from the layout through inflateInternal, and bind wraps an existing
 * view tree; variants without a component use the default one.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final HeadLayoutBinding deviceSettingHead;

  @NonNull
  public final RelativeLayout rlControlSwitch;

  @NonNull
  public final SwitchCompat scControlSwitch;

  @NonNull
  public final SwitchCompat scFullScreen;

  @NonNull
  public final TextView tvControlSwitch;

  /**
   * Arguments are stored by position, so a subclass must pass them in this order; swapping the two
   * SwitchCompat parameters would compile yet point each field at the other toggle.
   */
  protected ActivityDeviceSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding deviceSettingHead,
      RelativeLayout rlControlSwitch, SwitchCompat scControlSwitch, SwitchCompat scFullScreen,
      TextView tvControlSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettingHead = deviceSettingHead;
    this.rlControlSwitch = rlControlSwitch;
    this.scControlSwitch = scControlSwitch;
    this.scFullScreen = scFullScreen;
    this.tvControlSwitch = tvControlSwitch;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the tree is returned detached and the caller adds it where needed.
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, null, false, component);
  }

  public static ActivityDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a general ViewDataBinding, hence the cast to this layout's type.
    return (ActivityDeviceSettingBinding)bind(component, view, R.layout.activity_device_setting);
  }
}
