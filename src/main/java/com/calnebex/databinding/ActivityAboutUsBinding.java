/*
 * Abstract binding for the activity_about_us layout: it holds final references to the included
 * head binding, an image view and three text views. Its static factories inflate or bind that
 * layout through ViewDataBinding, and each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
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

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final HeadLayoutBinding aboutUsHead;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvFilings;

  @NonNull
  public final TextView tvJump;

  /**
   * Called by ActivityAboutUsBindingImpl after it maps the layout's views; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding aboutUsHead, ImageView ivQrCode, TextView tvAppVersion, TextView tvFilings, TextView tvJump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsHead = aboutUsHead;
    this.ivQrCode = ivQrCode;
    this.tvAppVersion = tvAppVersion;
    this.tvFilings = tvFilings;
    this.tvJump = tvJump;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_about_us into root and returns the binding
    // created for it; attachToRoot follows LayoutInflater rules.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is created detached.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from activity_about_us.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
