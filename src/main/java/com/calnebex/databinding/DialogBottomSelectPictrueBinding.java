/*
 * Binds the dialog_bottom_select_pictrue layout: a root LinearLayout and three TextViews found by
 * the ids tv_select_pictrue_album, tv_select_pictrue_camera and tv_select_pictrue_cancel. Either
 * inflate overload inflates the tree and delegates to bind. bind needs all three children and a
 * LinearLayout root before it returns an instance.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class DialogBottomSelectPictrueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectPictrueAlbum;

  @NonNull
  public final TextView tvSelectPictrueCamera;

  @NonNull
  public final TextView tvSelectPictrueCancel;

  private DialogBottomSelectPictrueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSelectPictrueAlbum, @NonNull TextView tvSelectPictrueCamera,
      @NonNull TextView tvSelectPictrueCancel) {
    this.rootView = rootView;
    this.tvSelectPictrueAlbum = tvSelectPictrueAlbum;
    this.tvSelectPictrueCamera = tvSelectPictrueCamera;
    this.tvSelectPictrueCancel = tvSelectPictrueCancel;
  }

  /**
   * Returns the same LinearLayout that bind received, so repeated calls give one view rather than
   * a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectPictrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectPictrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below; inflate(inflater) avoids this
    // by passing null and false.
    View root = inflater.inflate(R.layout.dialog_bottom_select_pictrue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectPictrueBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each missing view exits the block at once, so only one id is reported even if several are
    // absent.
    missingId: {
      missingId = "tvSelectPictrueAlbum";
      TextView tvSelectPictrueAlbum = rootView.findViewById(R.id.tv_select_pictrue_album);
      if (tvSelectPictrueAlbum == null) {
        break missingId;
      }

      missingId = "tvSelectPictrueCamera";
      TextView tvSelectPictrueCamera = rootView.findViewById(R.id.tv_select_pictrue_camera);
      if (tvSelectPictrueCamera == null) {
        break missingId;
      }

      missingId = "tvSelectPictrueCancel";
      TextView tvSelectPictrueCancel = rootView.findViewById(R.id.tv_select_pictrue_cancel);
      if (tvSelectPictrueCancel == null) {
        break missingId;
      }

      // The cast demands a LinearLayout at the top of the layout; any other root throws
      // ClassCastException.
      return new DialogBottomSelectPictrueBinding((LinearLayout) rootView, tvSelectPictrueAlbum,
          tvSelectPictrueCamera, tvSelectPictrueCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
