/*
 * Declares the binding type for the disk list layout, holding the included header binding and a
 * RecyclerView as public final fields set once by the constructor. The static inflate and bind
 * methods all target activity_disk_list. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated overloads that do the work.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class ActivityDiskListBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included header layout rather than a View.
   */
  @NonNull
  public final HeadLayoutBinding diskListHead;

  @NonNull
  public final RecyclerView recDisk;

  /**
   * Subclasses pass their observable field count and the views matched from the inflated tree. The
   * fields are final, so they cannot be replaced later.
   */
  protected ActivityDiskListBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding diskListHead, RecyclerView recDisk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diskListHead = diskListHead;
    this.recDisk = recDisk;
  }

  @NonNull
  public static ActivityDiskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_disk_list. attachToRoot decides whether the new root is added to root or
    // only takes its layout parameters.
    return ViewDataBinding.<ActivityDiskListBinding>inflateInternal(inflater, R.layout.activity_disk_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiskListBinding>inflateInternal(inflater, R.layout.activity_disk_list, null, false, component);
  }

  public static ActivityDiskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDiskListBinding)bind(component, view, R.layout.activity_disk_list);
  }
}
