/*
 * Gives typed access to the app_grid_item layout: a root RelativeLayout holding an image, an inner
 * RelativeLayout, an overlay image, a ProgressBar and a TextView. inflate creates the tree and
 * always finishes in bind, which looks up all five children by id and fails fast if any is absent,
 * so a returned instance never holds a null view.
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

public final class AppGridItemBinding implements ViewBinding {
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

  private AppGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridImage,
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
  public static AppGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the root is added below when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.app_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGridItemBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order and stop at the first null; missingId is reassigned before each
    // search, so the exit from this label always reports the view that failed.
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

      // rootView itself becomes the root and must be a RelativeLayout, otherwise the cast throws
      // ClassCastException.
      return new AppGridItemBinding((RelativeLayout) rootView, gridImage, gridImageLayout,
          gridOverlay, gridSpinner, gridText);
    }
    // A missing view is thrown as NullPointerException rather than returned as null; with
    // grid_spinner absent, the message names gridSpinner and grid_text is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
