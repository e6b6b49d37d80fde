/*
 * Declares the typed handles for the settings screen layout: two SwitchCompat toggles, six
 * RelativeLayout rows and the nested head_layout binding. Callers obtain an instance through the
 * inflate or bind factories. These pass R.layout.activity_setting to ViewDataBinding, which builds
 * the concrete subclass and fills the final fields through the protected constructor. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat dynamicOpen;

  @NonNull
  public final SwitchCompat noticeOpen;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  @NonNull
  public final RelativeLayout rlConnectSet;

  @NonNull
  public final RelativeLayout rlDesktopSet;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  /**
   * Holds the binding of the included header, not a View. Its own fields are reached through it.
   */
  @NonNull
  public final HeadLayoutBinding settingHead;

  /**
   * Only a subclass calls this, with views already located. _localFieldCount tells the superclass
   * how many observed fields it tracks.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat dynamicOpen, SwitchCompat noticeOpen, RelativeLayout rlAboutUs, RelativeLayout rlAccountSecurity, RelativeLayout rlConnectSet, RelativeLayout rlDesktopSet, RelativeLayout rlPrivacyAgreement, RelativeLayout rlUserAgreement, HeadLayoutBinding settingHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicOpen = dynamicOpen;
    this.noticeOpen = noticeOpen;
    this.rlAboutUs = rlAboutUs;
    this.rlAccountSecurity = rlAccountSecurity;
    this.rlConnectSet = rlConnectSet;
    this.rlDesktopSet = rlDesktopSet;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.rlUserAgreement = rlUserAgreement;
    this.settingHead = settingHead;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. The layout then inflates without a parent, and attachToRoot has no parent to
   * attach to.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent ViewGroup, so layout params come from the layout alone.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Binds an already inflated activity_setting tree. The cast in the overload below assumes the
   * view came from that layout.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
