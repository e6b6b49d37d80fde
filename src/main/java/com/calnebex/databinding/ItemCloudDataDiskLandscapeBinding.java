/*
 * Binds the item_cloud_data_disk_landscape tree. Either inflate overload inflates it and hands the
 * root to bind, which resolves eight children by ID and wraps them with the RelativeLayout root.
 * The lookups use the same IDs, field names and widget types as ItemCloudDataDiskBinding, so code
 * that fills one can fill the other field for field; only the inflated layout differs. Fields are
 * final and set once by the private constructor.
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

public final class ItemCloudDataDiskLandscapeBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout because bind casts to that type, and it is exposed through
   * getRoot.
   */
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

  private ItemCloudDataDiskLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMore, @NonNull ImageView ivCloudDisk,
      @NonNull PCBProgress ramProgress, @NonNull TextView tvDiskBind, @NonNull TextView tvDiskDue,
      @NonNull TextView tvDiskEnter, @NonNull TextView tvDiskName, @NonNull TextView tvDiskRam) {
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
  public static ItemCloudDataDiskLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDataDiskLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own root even when parent is given, and
    // bind needs that root for its lookups and its RelativeLayout cast. parent is added to by hand
    // only if attachToParent is true, and it must not be null in that case.
    View root = inflater.inflate(R.layout.item_cloud_data_disk_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudDataDiskLandscapeBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A failed lookup leaves this labeled block by break to the throw below, and success leaves by
    // the return inside it. The throw is therefore never reached once all views are found.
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

      // If every ID resolves but rootView is some other view type, this cast throws
      // ClassCastException instead of the NullPointerException below.
      return new ItemCloudDataDiskLandscapeBinding((RelativeLayout) rootView, imgMore, ivCloudDisk,
          ramProgress, tvDiskBind, tvDiskDue, tvDiskEnter, tvDiskName, tvDiskRam);
    }
    // The message carries the field name, not the numeric ID, of the first child found missing in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
