/*
 * Exposes typed references to the fragment_notifycation views, such as the toolbar, tab layout,
 * list, empty-state area and permission notice, plus one bindable NotificationFragment variable. A
 * concrete subclass implements setView, which stores the fragment in mView and schedules a rebind;
 * getView only reads that field back. The static inflate and bind methods build or attach the
 * binding for this layout, using DataBindingUtil's default component unless one is passed.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.calnebex.R;
import com.calnebex.ui.notification.NotificationFragment;

public abstract class FragmentNotifycationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView clearMessageUnread;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final AppCompatImageView imgHeadBack;

  @NonNull
  public final TextView openNotificationPermission;

  @NonNull
  public final RelativeLayout openPermissionNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @Bindable
  protected NotificationFragment mView;

  /**
   * The subclass supplies each view after mapping the inflated tree; all are final, so only mView
   * can change after construction.
   */
  protected FragmentNotifycationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView clearMessageUnread, ImageView close, AppCompatImageView emptyIcon,
      ConstraintLayout emptyLayout, TextView headTitle, AppCompatImageView imgHeadBack,
      TextView openNotificationPermission, RelativeLayout openPermissionNotice,
      RecyclerView recyclerView, XTabLayout tabLayout, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearMessageUnread = clearMessageUnread;
    this.close = close;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.headTitle = headTitle;
    this.imgHeadBack = imgHeadBack;
    this.openNotificationPermission = openNotificationPermission;
    this.openPermissionNotice = openPermissionNotice;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * The implementation in this package stores the value in mView, sets a dirty bit and requests a
   * rebind, which rewires the click listeners; null is accepted.
   */
  public abstract void setView(@Nullable NotificationFragment view);

  @Nullable
  public NotificationFragment getView() {
    // Returns whatever setView last stored, or null if it was never called.
    return mView;
  }

  @NonNull
  public static FragmentNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so every inflate path ends in the same internal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_notifycation under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentNotifycationBinding>inflateInternal(inflater, R.layout.fragment_notifycation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the root detached and without parent layout params; the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentNotifycationBinding>inflateInternal(inflater, R.layout.fragment_notifycation, null, false, component);
  }

  public static FragmentNotifycationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifycationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_notifycation tree, because the base result is cast
    // to this type.
    return (FragmentNotifycationBinding)bind(component, view, R.layout.fragment_notifycation);
  }
}
