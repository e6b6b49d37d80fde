/*
 * Gives typed access to the top RelativeLayout and six child views of the
 * item_view_raysync_local_transfer layout. Either inflate overload builds the view tree and passes
 * it to bind, which looks up each child by resource ID and calls the private constructor only when
 * all six are found. The fields are final and are assigned once there, so a binding either comes
 * back complete or bind throws.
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

public final class ItemViewRaysyncLocalTransferBinding implements ViewBinding {
  /**
   * Top of the tree that bind was given; bind casts it to RelativeLayout, and getRoot is the only
   * way callers reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocalFileSelect;

  @NonNull
  public final ImageView ivLocalFileType;

  @NonNull
  public final RelativeLayout rlLocalViewRoot;

  @NonNull
  public final TextView tvLocalFileName;

  @NonNull
  public final TextView tvLocalFileSize;

  @NonNull
  public final TextView tvLocalFileTime;

  private ItemViewRaysyncLocalTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLocalFileSelect, @NonNull ImageView ivLocalFileType,
      @NonNull RelativeLayout rlLocalViewRoot, @NonNull TextView tvLocalFileName,
      @NonNull TextView tvLocalFileSize, @NonNull TextView tvLocalFileTime) {
    this.rootView = rootView;
    this.ivLocalFileSelect = ivLocalFileSelect;
    this.ivLocalFileType = ivLocalFileType;
    this.rlLocalViewRoot = rlLocalViewRoot;
    this.tvLocalFileName = tvLocalFileName;
    this.tvLocalFileSize = tvLocalFileSize;
    this.tvLocalFileTime = tvLocalFileTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRaysyncLocalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRaysyncLocalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only lends layout params, and addView below does
    // any attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_raysync_local_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRaysyncLocalTransferBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivLocalFileSelect";
      // Lookups run in this order and stop at the first null; if only tv_local_file_size is
      // absent, four lookups pass and the error names tvLocalFileSize.
      ImageView ivLocalFileSelect = rootView.findViewById(R.id.iv_local_file_select);
      if (ivLocalFileSelect == null) {
        break missingId;
      }

      missingId = "ivLocalFileType";
      ImageView ivLocalFileType = rootView.findViewById(R.id.iv_local_file_type);
      if (ivLocalFileType == null) {
        break missingId;
      }

      missingId = "rlLocalViewRoot";
      RelativeLayout rlLocalViewRoot = rootView.findViewById(R.id.rl_local_view_root);
      if (rlLocalViewRoot == null) {
        break missingId;
      }

      missingId = "tvLocalFileName";
      TextView tvLocalFileName = rootView.findViewById(R.id.tv_local_file_name);
      if (tvLocalFileName == null) {
        break missingId;
      }

      missingId = "tvLocalFileSize";
      TextView tvLocalFileSize = rootView.findViewById(R.id.tv_local_file_size);
      if (tvLocalFileSize == null) {
        break missingId;
      }

      missingId = "tvLocalFileTime";
      TextView tvLocalFileTime = rootView.findViewById(R.id.tv_local_file_time);
      if (tvLocalFileTime == null) {
        break missingId;
      }

      // Even with all six children found, this cast throws ClassCastException when the passed root
      // is not a RelativeLayout.
      return new ItemViewRaysyncLocalTransferBinding((RelativeLayout) rootView, ivLocalFileSelect,
          ivLocalFileType, rlLocalViewRoot, tvLocalFileName, tvLocalFileSize, tvLocalFileTime);
    }
    // Only a break reaches here, so missingId is the field name of the first view not found, not
    // its resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
