/*
 * Gives typed access to the nine views of desktop_more_layout, with llBg as the root. There is no
 * binding variable, so after inflate or bind the caller works with the views directly. The inflate
 * overloads differ only in parent, attachment and binding component.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.view.ListCloudTopView;

public abstract class DesktopMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout diskLayout;

  /**
   * Holds the root view of the layout; the subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final LinearLayout renewLayout;

  @NonNull
  public final LinearLayout restartLayout;

  @NonNull
  public final ListCloudTopView topView;

  /**
   * Takes the views in the order of the field declarations; the subclass passes 0 as the local
   * field count.
   */
  protected DesktopMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, LinearLayout deleteLayout, LinearLayout diskLayout,
      LinearLayout llBg, LinearLayout manageLayout, ConstraintLayout menuLayout,
      LinearLayout renewLayout, LinearLayout restartLayout, ListCloudTopView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.deleteLayout = deleteLayout;
    this.diskLayout = diskLayout;
    this.llBg = llBg;
    this.manageLayout = manageLayout;
    this.menuLayout = menuLayout;
    this.renewLayout = renewLayout;
    this.restartLayout = restartLayout;
    this.topView = topView;
  }

  /**
   * Inflates with the default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static DesktopMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesktopMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DesktopMoreLayoutBinding>inflateInternal(inflater, R.layout.desktop_more_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and the default component.
   */
  @NonNull
  public static DesktopMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesktopMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DesktopMoreLayoutBinding>inflateInternal(inflater, R.layout.desktop_more_layout, null, false, component);
  }

  public static DesktopMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for view; view must come from desktop_more_layout for the
   * cast to hold.
   */
  @Deprecated
  public static DesktopMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DesktopMoreLayoutBinding)bind(component, view, R.layout.desktop_more_layout);
  }
}
