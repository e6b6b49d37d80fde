/*
 * Binds item_landscape_desktop_snap_up to final fields under a RelativeLayout root; its children
 * use the same three IDs and types as item_desktop_snap_up. Control runs through inflate and then
 * bind, which looks each ID up in turn and builds the holder only if all three are found.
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

public final class ItemLandscapeDesktopSnapUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSnapUp;

  @NonNull
  public final TextView tvSnapUpDescription;

  @NonNull
  public final TextView tvSnapUpName;

  /**
   * Only bind calls this private constructor, so no field is ever null.
   */
  private ItemLandscapeDesktopSnapUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSnapUp, @NonNull TextView tvSnapUpDescription,
      @NonNull TextView tvSnapUpName) {
    this.rootView = rootView;
    this.ivSnapUp = ivSnapUp;
    this.tvSnapUpDescription = tvSnapUpDescription;
    this.tvSnapUpName = tvSnapUpName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandscapeDesktopSnapUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; a caller that wants it in a container must add it itself or use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandscapeDesktopSnapUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching returns the inflated root rather than the parent, so bind
    // searches the item's own tree.
    View root = inflater.inflate(R.layout.item_landscape_desktop_snap_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandscapeDesktopSnapUpBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Tracks the field name of the lookup in progress; the throw after the block reads it.
    String missingName;
    missingId: {
      id = R.id.iv_snap_up;
      missingName = "ivSnapUp";
      ImageView ivSnapUp = (ImageView) rootView.findViewById(id);
      if (ivSnapUp == null) {
        break missingId;
      }

      id = R.id.tv_snap_up_description;
      missingName = "tvSnapUpDescription";
      TextView tvSnapUpDescription = (TextView) rootView.findViewById(id);
      if (tvSnapUpDescription == null) {
        break missingId;
      }

      id = R.id.tv_snap_up_name;
      missingName = "tvSnapUpName";
      TextView tvSnapUpName = (TextView) rootView.findViewById(id);
      if (tvSnapUpName == null) {
        break missingId;
      }

      return new ItemLandscapeDesktopSnapUpBinding((RelativeLayout) rootView, ivSnapUp,
          tvSnapUpDescription, tvSnapUpName);
    }
    // Runs only on a break. For example, if tv_snap_up_name is absent, the message names
    // "tvSnapUpName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
