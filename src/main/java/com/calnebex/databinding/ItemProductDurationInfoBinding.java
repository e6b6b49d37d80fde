/*
 * Wraps item_product_duration_info, holding its RelativeLayout root, a LinearLayout and one
 * TextView. inflate inflates the layout and passes the root to bind. bind looks up both IDs in
 * order and either builds the holder or throws a NullPointerException naming the first missing
 * field.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ItemProductDurationInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDurationItem;

  @NonNull
  public final TextView tvDurationItem;

  private ItemProductDurationInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDurationItem, @NonNull TextView tvDurationItem) {
    // Each field is assigned once; they are final and public, so callers read the views directly.
    this.rootView = rootView;
    this.llDurationItem = llDurationItem;
    this.tvDurationItem = tvDurationItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDurationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDurationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than the parent because attachToRoot is false; the parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_product_duration_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDurationInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Holds "llDurationItem" or "tvDurationItem", depending on which lookup ran last.
    String missingName;
    missingId: {
      id = R.id.ll_duration_item;
      missingName = "llDurationItem";
      LinearLayout llDurationItem = (LinearLayout) rootView.findViewById(id);
      if (llDurationItem == null) {
        break missingId;
      }

      id = R.id.tv_duration_item;
      missingName = "tvDurationItem";
      TextView tvDurationItem = (TextView) rootView.findViewById(id);
      if (tvDurationItem == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type throws ClassCastException here.
      return new ItemProductDurationInfoBinding((RelativeLayout) rootView, llDurationItem,
          tvDurationItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
