/*
 * Binds the multiple_item layout, exposing a LinearLayout root, the imgAdd image, the
 * llAddCloudDesktop container and the tvAddText label. inflate builds the tree and passes it to
 * bind. bind finds the three children in that order, throws for the first absent one, and
 * otherwise calls the private constructor. MultipleItemLandscapeBinding binds the same
 * ll_add_cloud_desktop id with a different view type.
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

public final class MultipleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final LinearLayout llAddCloudDesktop;

  @NonNull
  public final TextView tvAddText;

  private MultipleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull LinearLayout llAddCloudDesktop, @NonNull TextView tvAddText) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.llAddCloudDesktop = llAddCloudDesktop;
    this.tvAddText = tvAddText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the layout's own root, and the addView below does the
    // attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.multiple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleItemBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "imgAdd";
      ImageView imgAdd = rootView.findViewById(R.id.img_add);
      if (imgAdd == null) {
        break missingId;
      }

      missingId = "llAddCloudDesktop";
      // The assignment fixes the expected type, so if ll_add_cloud_desktop names a view that is
      // not a LinearLayout, a ClassCastException is thrown here instead of the missing-view error.
      LinearLayout llAddCloudDesktop = rootView.findViewById(R.id.ll_add_cloud_desktop);
      if (llAddCloudDesktop == null) {
        break missingId;
      }

      missingId = "tvAddText";
      TextView tvAddText = rootView.findViewById(R.id.tv_add_text);
      if (tvAddText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, and the cast requires a LinearLayout root.
      return new MultipleItemBinding((LinearLayout) rootView, imgAdd, llAddCloudDesktop, tvAddText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
