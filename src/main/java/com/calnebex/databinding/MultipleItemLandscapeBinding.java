/*
 * Binds the multiple_item_landscape layout, exposing a RelativeLayout root and two ImageView
 * fields, ivComputerAdd and llAddCloudDesktop. inflate creates the tree and defers to bind, which
 * resolves the two images in order and throws on the first that is absent.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class MultipleItemLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComputerAdd;

  /**
   * Typed as ImageView here, while MultipleItemBinding binds the same ll_add_cloud_desktop id as a
   * LinearLayout, so code shared between the two bindings cannot use this field the same way.
   */
  @NonNull
  public final ImageView llAddCloudDesktop;

  private MultipleItemLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComputerAdd, @NonNull ImageView llAddCloudDesktop) {
    this.rootView = rootView;
    this.ivComputerAdd = ivComputerAdd;
    this.llAddCloudDesktop = llAddCloudDesktop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleItemLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleItemLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_item_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleItemLandscapeBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "ivComputerAdd";
      ImageView ivComputerAdd = rootView.findViewById(R.id.iv_computer_add);
      if (ivComputerAdd == null) {
        break missingId;
      }

      missingId = "llAddCloudDesktop";
      // If ll_add_cloud_desktop exists but is not an ImageView, the assignment throws
      // ClassCastException rather than the missing-view error.
      ImageView llAddCloudDesktop = rootView.findViewById(R.id.ll_add_cloud_desktop);
      if (llAddCloudDesktop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and a root of another type throws here even when
      // both images were found.
      return new MultipleItemLandscapeBinding((RelativeLayout) rootView, ivComputerAdd,
          llAddCloudDesktop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
