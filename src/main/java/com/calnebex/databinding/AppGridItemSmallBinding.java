/*
 * Binds the app_grid_item_small layout, looking up the same five ids and exposing the same field
 * types as AppGridItemBinding, so code can handle both grid item layouts through parallel fields.
 * The inflate overloads produce the view tree and pass it to bind, which checks every child and
 * only then builds the immutable instance.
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

public final class AppGridItemSmallBinding implements ViewBinding {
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

  private AppGridItemSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gridImage,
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
  public static AppGridItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGridItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach is forced false; the root is added below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.app_grid_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGridItemSmallBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Statements in the block run top to bottom; the first null lookup jumps past the return to
    // the throw, leaving later ids unsearched.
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

      // Reached only when all five lookups found a view; the root must also be a RelativeLayout,
      // or the cast fails with ClassCastException.
      return new AppGridItemSmallBinding((RelativeLayout) rootView, gridImage, gridImageLayout,
          gridOverlay, gridSpinner, gridText);
    }
    // The message carries the field name, not the resource id: a missing grid_overlay yields
    // "Missing required view with ID: gridOverlay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
