/*
 * Gives typed access to the view_item_package_select_region layout: a LinearLayout root holding
 * one ImageView and one TextView. inflate produces the root and passes it to bind. bind finds both
 * children or throws before any binding is built. getRoot returns the LinearLayout for insertion
 * into a parent.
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

public final class ViewItemPackageSelectRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectAli;

  @NonNull
  public final TextView tvRegionName;

  private ViewItemPackageSelectRegionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectAli, @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.imgSelectAli = imgSelectAli;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPackageSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPackageSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_package_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPackageSelectRegionBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_select_ali;
      missingId = "imgSelectAli";
      // The ImageView is looked up first, so if both children are absent the exception names
      // imgSelectAli.
      ImageView imgSelectAli = rootView.findViewById(id);
      if (imgSelectAli == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      missingId = "tvRegionName";
      TextView tvRegionName = rootView.findViewById(id);
      if (tvRegionName == null) {
        break missingId;
      }

      // The root is cast only once both children are found, so a non-LinearLayout root fails with
      // ClassCastException after the lookups.
      return new ViewItemPackageSelectRegionBinding((LinearLayout) rootView, imgSelectAli,
          tvRegionName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
