/*
 * Holds typed references to the five children of item_qj_cloud_disk_data under a RelativeLayout
 * root: two ImageViews, a nested RelativeLayout and two TextViews. Both inflate overloads end in
 * bind, which resolves the IDs from iv_file_select to tv_file_name and then either constructs the
 * holder or throws, naming the first absent one. Nothing can change after construction.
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

public final class ItemQjCloudDiskDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileSelect;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final RelativeLayout rlCloudDiskBg;

  @NonNull
  public final TextView tvFileMsg;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private, and reachable only from bind after every lookup has returned non-null.
   */
  private ItemQjCloudDiskDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileSelect, @NonNull ImageView ivFileType,
      @NonNull RelativeLayout rlCloudDiskBg, @NonNull TextView tvFileMsg,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileSelect = ivFileSelect;
    this.ivFileType = ivFileType;
    this.rlCloudDiskBg = rlCloudDiskBg;
    this.tvFileMsg = tvFileMsg;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQjCloudDiskDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQjCloudDiskDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; attaching,
    // if asked for, is the next step.
    View root = inflater.inflate(R.layout.item_qj_cloud_disk_data, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQjCloudDiskDataBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Rewritten before each lookup, so after a break it names the view that was not found.
    String missingName;
    missingId: {
      id = R.id.iv_file_select;
      missingName = "ivFileSelect";
      ImageView ivFileSelect = (ImageView) rootView.findViewById(id);
      if (ivFileSelect == null) {
        break missingId;
      }

      id = R.id.iv_file_type;
      missingName = "ivFileType";
      ImageView ivFileType = (ImageView) rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.rl_cloud_disk_bg;
      missingName = "rlCloudDiskBg";
      RelativeLayout rlCloudDiskBg = (RelativeLayout) rootView.findViewById(id);
      if (rlCloudDiskBg == null) {
        break missingId;
      }

      id = R.id.tv_file_msg;
      missingName = "tvFileMsg";
      TextView tvFileMsg = (TextView) rootView.findViewById(id);
      if (tvFileMsg == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      missingName = "tvFileName";
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root cast is the last check and throws ClassCastException for a root that is not a
      // RelativeLayout.
      return new ItemQjCloudDiskDataBinding((RelativeLayout) rootView, ivFileSelect, ivFileType,
          rlCloudDiskBg, tvFileMsg, tvFileName);
    }
    // For example, a layout lacking tv_file_msg passes three checks, breaks on the fourth, and
    // produces the message "Missing required view with ID: tvFileMsg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
