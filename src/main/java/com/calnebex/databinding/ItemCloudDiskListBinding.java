/*
 * Wraps the item_cloud_disk_list tree so callers reach six child views, including a PCBProgress,
 * through final fields instead of repeated searches. inflate builds the tree with a LayoutInflater
 * and forwards its root to bind. bind resolves each child by ID and throws a NullPointerException
 * naming the first one it cannot find. getRoot hands back the same RelativeLayout that bind
 * received.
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
import com.sylelio.baselibrary.ui.PCBProgress;

public final class ItemCloudDiskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloudDisk;

  @NonNull
  public final PCBProgress ramProgress;

  @NonNull
  public final TextView tvDiskName;

  @NonNull
  public final TextView tvDiskPriceMode;

  @NonNull
  public final TextView tvDiskRam;

  @NonNull
  public final TextView tvDiskTimeout;

  /**
   * The arguments arrive from bind already checked for null and are stored as given.
   */
  private ItemCloudDiskListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloudDisk,
      @NonNull PCBProgress ramProgress, @NonNull TextView tvDiskName,
      @NonNull TextView tvDiskPriceMode, @NonNull TextView tvDiskRam,
      @NonNull TextView tvDiskTimeout) {
    this.rootView = rootView;
    this.ivCloudDisk = ivCloudDisk;
    this.ramProgress = ramProgress;
    this.tvDiskName = tvDiskName;
    this.tvDiskPriceMode = tvDiskPriceMode;
    this.tvDiskRam = tvDiskRam;
    this.tvDiskTimeout = tvDiskTimeout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDiskListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDiskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning root rather than parent depends on the false passed here, and parent only shapes
    // the new root's layout params. Using attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_cloud_disk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which name is reported when several IDs are missing. For example, with
   * both tv_disk_name and tv_disk_ram absent, the message names tvDiskName because it is checked
   * first.
   */
  @NonNull
  public static ItemCloudDiskListBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_cloud_disk;
      missingName = "ivCloudDisk";
      ImageView ivCloudDisk = rootView.findViewById(id);
      if (ivCloudDisk == null) {
        break missingId;
      }

      id = R.id.ram_progress;
      missingName = "ramProgress";
      // The findViewById result is cast to PCBProgress on assignment, so a view of another type
      // under ram_progress throws ClassCastException rather than breaking out.
      PCBProgress ramProgress = rootView.findViewById(id);
      if (ramProgress == null) {
        break missingId;
      }

      id = R.id.tv_disk_name;
      missingName = "tvDiskName";
      TextView tvDiskName = rootView.findViewById(id);
      if (tvDiskName == null) {
        break missingId;
      }

      id = R.id.tv_disk_price_mode;
      missingName = "tvDiskPriceMode";
      TextView tvDiskPriceMode = rootView.findViewById(id);
      if (tvDiskPriceMode == null) {
        break missingId;
      }

      id = R.id.tv_disk_ram;
      missingName = "tvDiskRam";
      TextView tvDiskRam = rootView.findViewById(id);
      if (tvDiskRam == null) {
        break missingId;
      }

      id = R.id.tv_disk_timeout;
      missingName = "tvDiskTimeout";
      TextView tvDiskTimeout = rootView.findViewById(id);
      if (tvDiskTimeout == null) {
        break missingId;
      }

      return new ItemCloudDiskListBinding((RelativeLayout) rootView, ivCloudDisk, ramProgress,
          tvDiskName, tvDiskPriceMode, tvDiskRam, tvDiskTimeout);
    }
    // Only a null lookup gets here, and missingName then holds the field name set just before that
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
