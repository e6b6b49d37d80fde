/*
 * Holds typed, final references to the views of the fragment_cloud_disk layout, including a list
 * inside a SmartRefreshLayout, a refresh icon and a page-name label, so a fragment can use them
 * without looking views up. The static inflate methods create the layout and its binding together.
 * The bind methods wrap a view tree already inflated from the same layout. Overloads without a
 * component argument pass DataBindingUtil's default component to the variants that take one.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentCloudDiskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCloudDisk;

  @NonNull
  public final RecyclerView recCloudDisk;

  @NonNull
  public final AppCompatImageView refreshList;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final View viewTopLine;

  /**
   * Subclasses pass in each view already found in the inflated tree; the fields are final, so
   * these references stay fixed for the life of the binding.
   */
  protected FragmentCloudDiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCloudDisk, RecyclerView recCloudDisk, AppCompatImageView refreshList,
      ConstraintLayout rlRoot, SmartRefreshLayout smartRefresh, TextView tvPageName,
      View viewTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCloudDisk = addCloudDisk;
    this.recCloudDisk = recCloudDisk;
    this.refreshList = refreshList;
    this.rlRoot = rlRoot;
    this.smartRefresh = smartRefresh;
    this.tvPageName = tvPageName;
    this.viewTopLine = viewTopLine;
  }

  @NonNull
  public static FragmentCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both entry points
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_cloud_disk under root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<FragmentCloudDiskBinding>inflateInternal(inflater, R.layout.fragment_cloud_disk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudDiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views get no layout params from a parent and stay
    // detached; the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentCloudDiskBinding>inflateInternal(inflater, R.layout.fragment_cloud_disk, null, false, component);
  }

  public static FragmentCloudDiskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudDiskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_cloud_disk tree; the base bind result is cast to
    // this type, so a view from another layout would not yield a valid binding.
    return (FragmentCloudDiskBinding)bind(component, view, R.layout.fragment_cloud_disk);
  }
}
