/*
 * Holds typed references to the views of the small grid item layout: a RelativeLayout root with
 * two images, an inner layout, a spinner and a text view. Both inflate methods end in bind, which
 * finds every child by id and builds the holder only if all of them exist; otherwise it throws.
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

public final class PcGridItemSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final RelativeLayout gridImageLayout;

  @NonNull
  public final ImageView gridOverlay;

  @NonNull
  public final ProgressBar gridSpinner;

  @NonNull
  public final TextView gridText;

  private PcGridItemSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridImage,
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
  public static PcGridItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcGridItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only supplies layout params; the view is added to the
    // parent in the next step, and only when asked.
    View root = inflater.inflate(R.layout.pc_grid_item_small, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so that case needs a non-null parent or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcGridItemSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Any failed lookup breaks out of this block to the throw; the return inside is reached only
    // when all five views exist.
    missingId: {
      id = R.id.grid_image;
      missingId = "gridImage";
      ImageView gridImage = rootView.findViewById(id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.grid_image_layout;
      missingId = "gridImageLayout";
      RelativeLayout gridImageLayout = rootView.findViewById(id);
      if (gridImageLayout == null) {
        break missingId;
      }

      id = R.id.grid_overlay;
      missingId = "gridOverlay";
      ImageView gridOverlay = rootView.findViewById(id);
      if (gridOverlay == null) {
        break missingId;
      }

      id = R.id.grid_spinner;
      missingId = "gridSpinner";
      ProgressBar gridSpinner = rootView.findViewById(id);
      if (gridSpinner == null) {
        break missingId;
      }

      id = R.id.grid_text;
      missingId = "gridText";
      TextView gridText = rootView.findViewById(id);
      if (gridText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new PcGridItemSmallBinding((RelativeLayout) rootView, gridImage, gridImageLayout,
          gridOverlay, gridSpinner, gridText);
    }
    // Lookups stop at the first miss, so with grid_image and grid_text both absent the message
    // ends in 'gridImage'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
