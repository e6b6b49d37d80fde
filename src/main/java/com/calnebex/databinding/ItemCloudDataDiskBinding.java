/*
 * Builds the item_cloud_data_disk view tree, or wraps an existing one, and exposes eight of its
 * descendants as typed public fields next to the RelativeLayout root. Control flows from either
 * inflate overload into bind. bind resolves the children by ID in a fixed order and calls the
 * private constructor only when all are present. Each field is final and assigned once, so the
 * references stay tied to the tree given to bind for the object's lifetime.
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

public final class ItemCloudDataDiskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView ivCloudDisk;

  @NonNull
  public final PCBProgress ramProgress;

  @NonNull
  public final TextView tvDiskBind;

  @NonNull
  public final TextView tvDiskDue;

  @NonNull
  public final TextView tvDiskEnter;

  @NonNull
  public final TextView tvDiskName;

  @NonNull
  public final TextView tvDiskRam;

  private ItemCloudDataDiskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull ImageView ivCloudDisk, @NonNull PCBProgress ramProgress,
      @NonNull TextView tvDiskBind, @NonNull TextView tvDiskDue, @NonNull TextView tvDiskEnter,
      @NonNull TextView tvDiskName, @NonNull TextView tvDiskRam) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.ivCloudDisk = ivCloudDisk;
    this.ramProgress = ramProgress;
    this.tvDiskBind = tvDiskBind;
    this.tvDiskDue = tvDiskDue;
    this.tvDiskEnter = tvDiskEnter;
    this.tvDiskName = tvDiskName;
    this.tvDiskRam = tvDiskRam;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDataDiskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDataDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the item's own top view. Attaching here would
    // make the inflater return parent, and bind would then search and cast the parent. When
    // attachToParent is true, parent is added to only after inflation completes and must be
    // non-null.
    View root = inflater.inflate(R.layout.item_cloud_data_disk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudDataDiskBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // findViewById searches rootView and its descendants and yields null when no match exists. The
    // first null breaks out of this block and skips the remaining lookups.
    missingId: {
      id = R.id.img_more;
      missingName = "imgMore";
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.iv_cloud_disk;
      missingName = "ivCloudDisk";
      ImageView ivCloudDisk = rootView.findViewById(id);
      if (ivCloudDisk == null) {
        break missingId;
      }

      id = R.id.ram_progress;
      missingName = "ramProgress";
      // The generic findViewById result is cast to PCBProgress on assignment. A view of another
      // type under this ID therefore throws ClassCastException rather than breaking out.
      PCBProgress ramProgress = rootView.findViewById(id);
      if (ramProgress == null) {
        break missingId;
      }

      id = R.id.tv_disk_bind;
      missingName = "tvDiskBind";
      TextView tvDiskBind = rootView.findViewById(id);
      if (tvDiskBind == null) {
        break missingId;
      }

      id = R.id.tv_disk_due;
      missingName = "tvDiskDue";
      TextView tvDiskDue = rootView.findViewById(id);
      if (tvDiskDue == null) {
        break missingId;
      }

      id = R.id.tv_disk_enter;
      missingName = "tvDiskEnter";
      TextView tvDiskEnter = rootView.findViewById(id);
      if (tvDiskEnter == null) {
        break missingId;
      }

      id = R.id.tv_disk_name;
      missingName = "tvDiskName";
      TextView tvDiskName = rootView.findViewById(id);
      if (tvDiskName == null) {
        break missingId;
      }

      id = R.id.tv_disk_ram;
      missingName = "tvDiskRam";
      TextView tvDiskRam = rootView.findViewById(id);
      if (tvDiskRam == null) {
        break missingId;
      }

      return new ItemCloudDataDiskBinding((RelativeLayout) rootView, imgMore, ivCloudDisk,
          ramProgress, tvDiskBind, tvDiskDue, tvDiskEnter, tvDiskName, tvDiskRam);
    }
    // This is reached only through break, with missingName naming the child whose lookup failed.
    // For example, it holds tvDiskDue if every earlier ID resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
