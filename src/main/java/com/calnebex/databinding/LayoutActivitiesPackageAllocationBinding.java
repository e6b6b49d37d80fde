/*
 * Collects the root and eight required children of the layout_activities_package_allocation
 * resource into one object: four ImageViews and four TextViews. Construction goes through inflate,
 * which always finishes in bind, or through bind on an existing tree. bind checks the images first
 * and the texts second and stops at the first ID it cannot find, so it never returns a partly
 * filled instance.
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
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class LayoutActivitiesPackageAllocationBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  private LayoutActivitiesPackageAllocationBinding(@NonNull RelativeLayout rootView,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitiesPackageAllocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitiesPackageAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent is used only for layout
    // params. The addView below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activities_package_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitiesPackageAllocationBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The block ends in the return, so the throw after it is reached only by a break. missingId
    // then holds the name set just before the failing lookup, e.g. "ivDesktopCpu" if
    // iv_desktop_band_width exists but iv_desktop_cpu does not.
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

      // The four TextViews are checked after the four ImageViews, so when views of both kinds are
      // missing the message names an ImageView.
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

      // The cast needs the layout root to be a RelativeLayout; any other type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutActivitiesPackageAllocationBinding((RelativeLayout) rootView,
          ivDesktopBandWidth, ivDesktopCpu, ivDesktopGpu, ivDesktopStorage, tvDesktopBandWidth,
          tvDesktopCpu, tvDesktopGpu, tvDesktopStorage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
