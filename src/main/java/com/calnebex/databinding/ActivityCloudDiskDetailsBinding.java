/*
 * Declares the typed handle for the activity_cloud_disk_details layout, which is the largest in
 * this set. It exposes the included header binding, six RelativeLayout rows and eleven text views
 * as public final fields. Static factories inflate the layout or bind an existing view, and all of
 * them end in ViewDataBinding calls keyed by R.layout.activity_cloud_disk_details, which return
 * the concrete subclass. The rows are exposed separately from the text views inside them, so
 * callers can act on a whole row, such as a click target, or on just its text.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityCloudDiskDetailsBinding extends ViewDataBinding {
  /**
   * A nested binding for the included header layout rather than a single view.
   */
  @NonNull
  public final HeadLayoutBinding cloudDiskDetailsHead;

  /**
   * Six row containers follow, each exposed as a RelativeLayout so a whole row can be acted on.
   */
  @NonNull
  public final RelativeLayout rlCloudDiskName;

  @NonNull
  public final RelativeLayout rlDiskBinding;

  @NonNull
  public final RelativeLayout rlDiskExpansion;

  @NonNull
  public final RelativeLayout rlDiskRenew;

  @NonNull
  public final RelativeLayout rlMountDesktopId;

  @NonNull
  public final RelativeLayout rlMountDesktopName;

  /**
   * Eleven TextView fields follow, one per displayed detail value or label; none is an input.
   */
  @NonNull
  public final TextView tvCloudDiskId;

  @NonNull
  public final TextView tvCloudDiskMounted;

  @NonNull
  public final TextView tvCloudDiskName;

  @NonNull
  public final TextView tvCloudDiskRam;

  @NonNull
  public final TextView tvCloudDiskSpecs;

  @NonNull
  public final TextView tvCloudDiskTimeout;

  @NonNull
  public final TextView tvDiskBinding;

  @NonNull
  public final TextView tvMountDesktopId;

  @NonNull
  public final TextView tvMountDesktopName;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvService;

  /**
   * Receives eighteen views that have already been located, in the same order as the fields, and
   * only stores them after the superclass call.
   */
  protected ActivityCloudDiskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding cloudDiskDetailsHead, RelativeLayout rlCloudDiskName, RelativeLayout rlDiskBinding, RelativeLayout rlDiskExpansion, RelativeLayout rlDiskRenew, RelativeLayout rlMountDesktopId, RelativeLayout rlMountDesktopName, TextView tvCloudDiskId, TextView tvCloudDiskMounted, TextView tvCloudDiskName, TextView tvCloudDiskRam, TextView tvCloudDiskSpecs, TextView tvCloudDiskTimeout, TextView tvDiskBinding, TextView tvMountDesktopId, TextView tvMountDesktopName, TextView tvRegionName, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudDiskDetailsHead = cloudDiskDetailsHead;
    this.rlCloudDiskName = rlCloudDiskName;
    this.rlDiskBinding = rlDiskBinding;
    this.rlDiskExpansion = rlDiskExpansion;
    this.rlDiskRenew = rlDiskRenew;
    this.rlMountDesktopId = rlMountDesktopId;
    this.rlMountDesktopName = rlMountDesktopName;
    this.tvCloudDiskId = tvCloudDiskId;
    this.tvCloudDiskMounted = tvCloudDiskMounted;
    this.tvCloudDiskName = tvCloudDiskName;
    this.tvCloudDiskRam = tvCloudDiskRam;
    this.tvCloudDiskSpecs = tvCloudDiskSpecs;
    this.tvCloudDiskTimeout = tvCloudDiskTimeout;
    this.tvDiskBinding = tvDiskBinding;
    this.tvMountDesktopId = tvMountDesktopId;
    this.tvMountDesktopName = tvMountDesktopName;
    this.tvRegionName = tvRegionName;
    this.tvService = tvService;
  }

  @NonNull
  public static ActivityCloudDiskDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudDiskDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaching it under root only if attachToRoot is set,
    // and returns the typed binding.
    return ViewDataBinding.<ActivityCloudDiskDetailsBinding>inflateInternal(inflater, R.layout.activity_cloud_disk_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudDiskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload with no parent; it continues into the variant that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudDiskDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root belongs to no view
    // group.
    return ViewDataBinding.<ActivityCloudDiskDetailsBinding>inflateInternal(inflater, R.layout.activity_cloud_disk_details, null, false, component);
  }

  public static ActivityCloudDiskDetailsBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudDiskDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view previously inflated from this layout and casts the general result to this type.
    return (ActivityCloudDiskDetailsBinding)bind(component, view, R.layout.activity_cloud_disk_details);
  }
}
