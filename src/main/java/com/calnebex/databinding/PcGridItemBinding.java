/*
 * Binds the pc_grid_item layout, exposing a RelativeLayout root and five children: two images, a
 * nested RelativeLayout, a ProgressBar and a TextView. inflate builds the tree and passes it to
 * bind, which must find all five before the private constructor runs. Lookups follow field order,
 * so when several are missing only the earliest is reported. A view at the wrong type throws
 * ClassCastException during the lookup rather than the missing-view error.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PcGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridImage;

  /**
   * A separate RelativeLayout inside the root, found by id, so it is not the same object as
   * rootView unless grid_image_layout is set on the root itself.
   */
  @NonNull
  public final RelativeLayout gridImageLayout;

  @NonNull
  public final ImageView gridOverlay;

  @NonNull
  public final ProgressBar gridSpinner;

  @NonNull
  public final TextView gridText;

  private PcGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridImage,
      @NonNull RelativeLayout gridImageLayout, @NonNull ImageView gridOverlay,
      @NonNull ProgressBar gridSpinner, @NonNull TextView gridText) {
    this.rootView = rootView;
    this.gridImage = gridImage;
    this.gridImageLayout = gridImageLayout;
    this.gridOverlay = gridOverlay;
    this.gridSpinner = gridSpinner;
    this.gridText = gridText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done by addView below, so a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.pc_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcGridItemBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "gridImage";
      ImageView gridImage = rootView.findViewById(R.id.grid_image);
      if (gridImage == null) {
        break missingId;
      }

      missingId = "gridImageLayout";
      RelativeLayout gridImageLayout = rootView.findViewById(R.id.grid_image_layout);
      if (gridImageLayout == null) {
        break missingId;
      }

      missingId = "gridOverlay";
      ImageView gridOverlay = rootView.findViewById(R.id.grid_overlay);
      if (gridOverlay == null) {
        break missingId;
      }

      // If grid_spinner is absent, the message reads "Missing required view with ID: gridSpinner"
      // and grid_text is never searched, even if it is missing too.
      missingId = "gridSpinner";
      ProgressBar gridSpinner = rootView.findViewById(R.id.grid_spinner);
      if (gridSpinner == null) {
        break missingId;
      }

      missingId = "gridText";
      TextView gridText = rootView.findViewById(R.id.grid_text);
      if (gridText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, so a tree with another root type throws here
      // after all five lookups have passed.
      return new PcGridItemBinding((RelativeLayout) rootView, gridImage, gridImageLayout,
          gridOverlay, gridSpinner, gridText);
    }
    // Only reachable by a break, so missingId always holds the field name of the first view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
