/*
 * Gives typed access to the activity_real_name_list layout: a RecyclerView, a SwipeRefreshLayout,
 * a tips TextView, and a header that is itself a HeadLayoutBinding rather than a bare view.
 * Instances come from the inflate or bind overloads, which pass activity_real_name_list to the
 * ViewDataBinding library.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnebex.R;

public abstract class ActivityRealNameListBinding extends ViewDataBinding {
  /**
   * A nested binding for the included header. The subclass links it as a contained binding so that
   * it rebinds together with this one.
   */
  @NonNull
  public final HeadLayoutBinding realNameListHead;

  @NonNull
  public final RecyclerView recRealName;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the header binding and the three views located by the subclass. _localFieldCount is 1
   * there, because the header binding is observed.
   */
  protected ActivityRealNameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadLayoutBinding realNameListHead, RecyclerView recRealName,
      SwipeRefreshLayout swipeRefresh, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realNameListHead = realNameListHead;
    this.recRealName = recRealName;
    this.swipeRefresh = swipeRefresh;
    this.tvTips = tvTips;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil.
   */
  @NonNull
  public static ActivityRealNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies LayoutParams and the tree stays
    // unattached.
    return ViewDataBinding.<ActivityRealNameListBinding>inflateInternal(inflater, R.layout.activity_real_name_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameListBinding>inflateInternal(inflater, R.layout.activity_real_name_list, null, false, component);
  }

  /**
   * view must be the top of an activity_real_name_list tree, because the library checks it against
   * that layout id.
   */
  public static ActivityRealNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRealNameListBinding)bind(component, view, R.layout.activity_real_name_list);
  }
}
