/*
 * Holds typed references to the views of the activity_contact_us layout: a commit button, the
 * included header binding, a logo image, and a set of RelativeLayout rows with the text views that
 * show their values. No values are set here, so callers fill the text views and attach click
 * handlers to the rows through these fields. Each inflate and bind overload without a component
 * passes DataBindingUtil.getDefaultComponent() to a deprecated twin, which hands
 * R.layout.activity_contact_us to ViewDataBinding.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final Button commit;

  /**
   * Binding of the included header layout rather than a view; its own views are reached through
   * this object.
   */
  @NonNull
  public final HeadLayoutBinding contactUsHead;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Each rl row below pairs by name with a tv field, for example rlServerTime with tvServerTime.
   */
  @NonNull
  public final RelativeLayout rlBusinessHotline;

  @NonNull
  public final RelativeLayout rlOfficialAccount;

  @NonNull
  public final RelativeLayout rlOfficialEmail;

  @NonNull
  public final RelativeLayout rlOfficialWebsite;

  @NonNull
  public final RelativeLayout rlOfficialWechat;

  @NonNull
  public final RelativeLayout rlServerTime;

  /**
   * The only text view without a matching rl row field.
   */
  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBusinessHotline;

  @NonNull
  public final TextView tvOfficialAccount;

  @NonNull
  public final TextView tvOfficialEmail;

  @NonNull
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView tvOfficialWechat;

  @NonNull
  public final TextView tvServerTime;

  /**
   * Parameters match the field order. Six RelativeLayouts and seven TextViews share types, so a
   * subclass passing them in the wrong order still compiles but binds the wrong views.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button commit, HeadLayoutBinding contactUsHead, ImageView ivLogo,
      RelativeLayout rlBusinessHotline, RelativeLayout rlOfficialAccount,
      RelativeLayout rlOfficialEmail, RelativeLayout rlOfficialWebsite,
      RelativeLayout rlOfficialWechat, RelativeLayout rlServerTime, TextView tvAppVersion,
      TextView tvBusinessHotline, TextView tvOfficialAccount, TextView tvOfficialEmail,
      TextView tvOfficialWebsite, TextView tvOfficialWechat, TextView tvServerTime) {
    // The superclass is built first, as Java requires, before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.contactUsHead = contactUsHead;
    this.ivLogo = ivLogo;
    this.rlBusinessHotline = rlBusinessHotline;
    this.rlOfficialAccount = rlOfficialAccount;
    this.rlOfficialEmail = rlOfficialEmail;
    this.rlOfficialWebsite = rlOfficialWebsite;
    this.rlOfficialWechat = rlOfficialWechat;
    this.rlServerTime = rlServerTime;
    this.tvAppVersion = tvAppVersion;
    this.tvBusinessHotline = tvBusinessHotline;
    this.tvOfficialAccount = tvOfficialAccount;
    this.tvOfficialEmail = tvOfficialEmail;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.tvOfficialWechat = tvOfficialWechat;
    this.tvServerTime = tvServerTime;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the inflated view is not added to root, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; ViewDataBinding receives it with the layout id and returns the
    // matching binding.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must place getRoot() itself, for example as an activity's content
    // view.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_contact_us, because the binding
    // class is chosen by that layout id.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
