/*
 * Holds the RelativeLayout root of item_desktop_snap_up and its three required children: one
 * ImageView and two TextViews. inflate builds the view tree and hands it to bind, which looks each
 * child up once by ID and then either constructs the holder or throws, naming the missing child.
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

public final class ItemDesktopSnapUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSnapUp;

  @NonNull
  public final TextView tvSnapUpDescription;

  @NonNull
  public final TextView tvSnapUpName;

  /**
   * Private, and bind is the only caller, so every stored reference has already been checked for
   * null.
   */
  private ItemDesktopSnapUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSnapUp,
      @NonNull TextView tvSnapUpDescription, @NonNull TextView tvSnapUpName) {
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
  public static ItemDesktopSnapUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesktopSnapUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attaching is done separately below so
    // that the returned view is the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_desktop_snap_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesktopSnapUpBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Updated before each lookup, so when control breaks out of the block it names the view whose
    // lookup just returned null.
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

      // Throws ClassCastException rather than NullPointerException if the root view is not a
      // RelativeLayout.
      return new ItemDesktopSnapUpBinding((RelativeLayout) rootView, ivSnapUp, tvSnapUpDescription,
          tvSnapUpName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
