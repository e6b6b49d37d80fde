/*
 * Binds the item_view_raysync_transfer layout, a RelativeLayout root holding a PCBProgress, two
 * ImageViews, a nested RelativeLayout and three TextViews, each exposed as a final public field.
 * inflate creates the tree and forwards it to bind. bind resolves the seven children by ID in a
 * fixed order and builds the binding through the private constructor only if none is missing;
 * otherwise it throws. getRoot returns the tree's top view.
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

public final class ItemViewRaysyncTransferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The assignment from findViewById's generic result casts to PCBProgress, so a capacity_progress
   * view of another class fails with ClassCastException rather than at the null check.
   */
  @NonNull
  public final PCBProgress capacityProgress;

  @NonNull
  public final ImageView ivFileSelect;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final RelativeLayout rlViewRoot;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvFileName;

  private ItemViewRaysyncTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull PCBProgress capacityProgress, @NonNull ImageView ivFileSelect,
      @NonNull ImageView ivFileType, @NonNull RelativeLayout rlViewRoot,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.capacityProgress = capacityProgress;
    this.ivFileSelect = ivFileSelect;
    this.ivFileType = ivFileType;
    this.rlViewRoot = rlViewRoot;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false gives the root its layout params from parent. The manual
    // addView then attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_view_raysync_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRaysyncTransferBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Set before each lookup so that a break carries the name of the view that was just searched
      // for.
      missingId = "capacityProgress";
      PCBProgress capacityProgress = rootView.findViewById(R.id.capacity_progress);
      if (capacityProgress == null) {
        break missingId;
      }

      missingId = "ivFileSelect";
      ImageView ivFileSelect = rootView.findViewById(R.id.iv_file_select);
      if (ivFileSelect == null) {
        break missingId;
      }

      missingId = "ivFileType";
      ImageView ivFileType = rootView.findViewById(R.id.iv_file_type);
      if (ivFileType == null) {
        break missingId;
      }

      missingId = "rlViewRoot";
      RelativeLayout rlViewRoot = rootView.findViewById(R.id.rl_view_root);
      if (rlViewRoot == null) {
        break missingId;
      }

      missingId = "tvDownloadProgress";
      TextView tvDownloadProgress = rootView.findViewById(R.id.tv_download_progress);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      missingId = "tvDownloadSpeed";
      TextView tvDownloadSpeed = rootView.findViewById(R.id.tv_download_speed);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      missingId = "tvFileName";
      TextView tvFileName = rootView.findViewById(R.id.tv_file_name);
      if (tvFileName == null) {
        break missingId;
      }

      // Arguments are positional; the two ImageViews share a type, as do the three TextViews, so a
      // swapped pair would still compile and bind the wrong view.
      return new ItemViewRaysyncTransferBinding((RelativeLayout) rootView, capacityProgress,
          ivFileSelect, ivFileType, rlViewRoot, tvDownloadProgress, tvDownloadSpeed, tvFileName);
    }
    // The message carries the field name, for example capacityProgress when capacity_progress is
    // absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
