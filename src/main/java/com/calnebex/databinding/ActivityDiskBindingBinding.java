/*
 * Declares the binding type for the disk binding layout. It exposes the included header binding, a
 * search EditText with a clear ImageView, a RecyclerView, a SwipeRefreshLayout and a next-step
 * TextView as public final fields. Every inflate overload ends in inflateInternal with
 * activity_disk_binding. The bind overloads attach to a view already inflated from that layout.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnebex.R;

public abstract class ActivityDiskBindingBinding extends ViewDataBinding {
  /**
   * The header is exposed as its own binding, so its views are reached through bindDiskHead's
   * fields rather than through this class.
   */
  @NonNull
  public final HeadLayoutBinding bindDiskHead;

  @NonNull
  public final EditText edSearchInput;

  @NonNull
  public final ImageView imgDeleteSearch;

  @NonNull
  public final RecyclerView recDisk;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBindNext;

  /**
   * Stores the views the subclass found. _localFieldCount tells the base class how many observable
   * slots to allocate; ActivityDiskBindingBindingImpl passes 1, for the header.
   */
  protected ActivityDiskBindingBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding bindDiskHead, EditText edSearchInput, ImageView imgDeleteSearch, RecyclerView recDisk, SwipeRefreshLayout swipeRefresh, TextView tvBindNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindDiskHead = bindDiskHead;
    this.edSearchInput = edSearchInput;
    this.imgDeleteSearch = imgDeleteSearch;
    this.recDisk = recDisk;
    this.swipeRefresh = swipeRefresh;
    this.tvBindNext = tvBindNext;
  }

  @NonNull
  public static ActivityDiskBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This is the three-argument form; it forwards with the default component, and the deprecated
    // overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiskBindingBinding>inflateInternal(inflater, R.layout.activity_disk_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiskBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing a null root and attachToRoot false through
    // the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiskBindingBinding>inflateInternal(inflater, R.layout.activity_disk_binding, null, false, component);
  }

  public static ActivityDiskBindingBinding bind(@NonNull View view) {
    // Reuses a view already inflated from activity_disk_binding instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiskBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDiskBindingBinding)bind(component, view, R.layout.activity_disk_binding);
  }
}
