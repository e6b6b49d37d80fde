/*
 * Gives typed access to the item_cloud_disk_binding layout: two ImageViews and four TextViews
 * found under a RelativeLayout root. inflate creates the tree and passes it to bind, and bind can
 * also be called directly on a tree inflated elsewhere. Either way, bind checks all six children
 * before an object exists, so a partly bound instance cannot be produced.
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

public final class ItemCloudDiskBindingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemComputerStatus;

  @NonNull
  public final ImageView ivDesktopSelect;

  @NonNull
  public final TextView tvDesktopName;

  @NonNull
  public final TextView tvDiskBindNum;

  @NonNull
  public final TextView tvDiskPriceMode;

  @NonNull
  public final TextView tvDiskTimeout;

  /**
   * The constructor stores references only and performs no lookups or checks of its own.
   */
  private ItemCloudDiskBindingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemComputerStatus, @NonNull ImageView ivDesktopSelect,
      @NonNull TextView tvDesktopName, @NonNull TextView tvDiskBindNum,
      @NonNull TextView tvDiskPriceMode, @NonNull TextView tvDiskTimeout) {
    this.rootView = rootView;
    this.itemComputerStatus = itemComputerStatus;
    this.ivDesktopSelect = ivDesktopSelect;
    this.tvDesktopName = tvDesktopName;
    this.tvDiskBindNum = tvDiskBindNum;
    this.tvDiskPriceMode = tvDiskPriceMode;
    this.tvDiskTimeout = tvDiskTimeout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudDiskBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false): the result is not attached, and its
    // root has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudDiskBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false regardless of attachToParent, so the returned view is root itself. With
    // attachToParent true and a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_cloud_disk_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view whose subtree holds the six IDs. The lookups run in field order and
   * stop at the first one missing.
   */
  @NonNull
  public static ItemCloudDiskBindingBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // missingName is set before each lookup so the throw below can report which child was
      // absent.
      id = R.id.item_computer_status;
      missingName = "itemComputerStatus";
      ImageView itemComputerStatus = rootView.findViewById(id);
      if (itemComputerStatus == null) {
        break missingId;
      }

      id = R.id.iv_desktop_select;
      missingName = "ivDesktopSelect";
      ImageView ivDesktopSelect = rootView.findViewById(id);
      if (ivDesktopSelect == null) {
        break missingId;
      }

      id = R.id.tv_desktop_name;
      missingName = "tvDesktopName";
      TextView tvDesktopName = rootView.findViewById(id);
      if (tvDesktopName == null) {
        break missingId;
      }

      id = R.id.tv_disk_bind_num;
      missingName = "tvDiskBindNum";
      TextView tvDiskBindNum = rootView.findViewById(id);
      if (tvDiskBindNum == null) {
        break missingId;
      }

      id = R.id.tv_disk_price_mode;
      missingName = "tvDiskPriceMode";
      TextView tvDiskPriceMode = rootView.findViewById(id);
      if (tvDiskPriceMode == null) {
        break missingId;
      }

      id = R.id.tv_disk_timeout;
      missingName = "tvDiskTimeout";
      TextView tvDiskTimeout = rootView.findViewById(id);
      if (tvDiskTimeout == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null, and the root cast requires
      // rootView to be a RelativeLayout.
      return new ItemCloudDiskBindingBinding((RelativeLayout) rootView, itemComputerStatus,
          ivDesktopSelect, tvDesktopName, tvDiskBindNum, tvDiskPriceMode, tvDiskTimeout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
