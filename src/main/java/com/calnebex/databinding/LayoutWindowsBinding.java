/*
 * Binds the layout_windows layout, exposing its RelativeLayout root plus the awIvImage image and
 * the awRlFloat container. Callers either inflate, which creates the tree and hands it to bind, or
 * call bind on a tree they already have. bind looks up each child in turn and then either builds
 * the binding or throws.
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

public final class LayoutWindowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awIvImage;

  @NonNull
  public final RelativeLayout awRlFloat;

  private LayoutWindowsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView awIvImage,
      @NonNull RelativeLayout awRlFloat) {
    this.rootView = rootView;
    this.awIvImage = awIvImage;
    this.awRlFloat = awRlFloat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout's own root rather than the
    // parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.layout_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowsBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first gap: if aw_iv_image is absent the message
      // reads "Missing required view with ID: awIvImage" and aw_rl_float is never searched.
      missingId = "awIvImage";
      ImageView awIvImage = rootView.findViewById(R.id.aw_iv_image);
      if (awIvImage == null) {
        break missingId;
      }

      missingId = "awRlFloat";
      RelativeLayout awRlFloat = rootView.findViewById(R.id.aw_rl_float);
      if (awRlFloat == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout, so a tree with another root type throws
      // ClassCastException here even when both children exist.
      return new LayoutWindowsBinding((RelativeLayout) rootView, awIvImage, awRlFloat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
