/*
 * Binds the layout_landscape_activities_package_allocation resource, whose root is a LinearLayout,
 * to eight required child fields. These are four ImageViews and four TextViews under the same IDs
 * as LayoutActivitiesPackageAllocationBinding. inflate builds the tree and hands it to bind, and
 * bind can also wrap a tree built elsewhere. Lookups run in declaration order and the first
 * missing ID aborts with an exception, so every field of a returned instance is non-null.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class LayoutLandscapeActivitiesPackageAllocationBinding implements ViewBinding {
  /**
   * getRoot returns this reference as is: the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDesktopBandWidth;

  @NonNull
  public final ImageView ivDesktopCpu;

  @NonNull
  public final ImageView ivDesktopGpu;

  @NonNull
  public final ImageView ivDesktopStorage;

  @NonNull
  public final TextView tvDesktopBandWidth;

  @NonNull
  public final TextView tvDesktopCpu;

  @NonNull
  public final TextView tvDesktopGpu;

  @NonNull
  public final TextView tvDesktopStorage;

  private LayoutLandscapeActivitiesPackageAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDesktopBandWidth, @NonNull ImageView ivDesktopCpu,
      @NonNull ImageView ivDesktopGpu, @NonNull ImageView ivDesktopStorage,
      @NonNull TextView tvDesktopBandWidth, @NonNull TextView tvDesktopCpu,
      @NonNull TextView tvDesktopGpu, @NonNull TextView tvDesktopStorage) {
    this.rootView = rootView;
    this.ivDesktopBandWidth = ivDesktopBandWidth;
    this.ivDesktopCpu = ivDesktopCpu;
    this.ivDesktopGpu = ivDesktopGpu;
    this.ivDesktopStorage = ivDesktopStorage;
    this.tvDesktopBandWidth = tvDesktopBandWidth;
    this.tvDesktopCpu = tvDesktopCpu;
    this.tvDesktopGpu = tvDesktopGpu;
    this.tvDesktopStorage = tvDesktopStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandscapeActivitiesPackageAllocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandscapeActivitiesPackageAllocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only shapes layout params. The addView below
    // attaches when asked, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_landscape_activities_package_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandscapeActivitiesPackageAllocationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break skips the return, so control falls to the throw with missingId holding the last name
    // assigned. If every ImageView exists but tv_desktop_gpu does not, the message ends in
    // "tvDesktopGpu".
    missingId: {
      id = R.id.iv_desktop_band_width;
      missingId = "ivDesktopBandWidth";
      ImageView ivDesktopBandWidth = rootView.findViewById(id);
      if (ivDesktopBandWidth == null) {
        break missingId;
      }

      id = R.id.iv_desktop_cpu;
      missingId = "ivDesktopCpu";
      ImageView ivDesktopCpu = rootView.findViewById(id);
      if (ivDesktopCpu == null) {
        break missingId;
      }

      id = R.id.iv_desktop_gpu;
      missingId = "ivDesktopGpu";
      ImageView ivDesktopGpu = rootView.findViewById(id);
      if (ivDesktopGpu == null) {
        break missingId;
      }

      id = R.id.iv_desktop_storage;
      missingId = "ivDesktopStorage";
      ImageView ivDesktopStorage = rootView.findViewById(id);
      if (ivDesktopStorage == null) {
        break missingId;
      }

      // TextViews are checked only after every ImageView is found, which decides which name is
      // reported when several views are missing.
      id = R.id.tv_desktop_band_width;
      missingId = "tvDesktopBandWidth";
      TextView tvDesktopBandWidth = rootView.findViewById(id);
      if (tvDesktopBandWidth == null) {
        break missingId;
      }

      id = R.id.tv_desktop_cpu;
      missingId = "tvDesktopCpu";
      TextView tvDesktopCpu = rootView.findViewById(id);
      if (tvDesktopCpu == null) {
        break missingId;
      }

      id = R.id.tv_desktop_gpu;
      missingId = "tvDesktopGpu";
      TextView tvDesktopGpu = rootView.findViewById(id);
      if (tvDesktopGpu == null) {
        break missingId;
      }

      id = R.id.tv_desktop_storage;
      missingId = "tvDesktopStorage";
      TextView tvDesktopStorage = rootView.findViewById(id);
      if (tvDesktopStorage == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all eight views are found, and throws
      // ClassCastException for a root of another type.
      return new LayoutLandscapeActivitiesPackageAllocationBinding((LinearLayout) rootView,
          ivDesktopBandWidth, ivDesktopCpu, ivDesktopGpu, ivDesktopStorage, tvDesktopBandWidth,
          tvDesktopCpu, tvDesktopGpu, tvDesktopStorage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
