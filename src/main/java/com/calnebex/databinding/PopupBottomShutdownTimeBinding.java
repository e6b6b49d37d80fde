/*
 * Binds the popup_bottom_shutdown_time layout to its three required children: a back image, a time
 * list and a background layout. inflate always finishes in bind, which fails fast with the name of
 * the first child that is missing. Callers use the fields to fill the list and handle the back
 * tap.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PopupBottomShutdownTimeBinding implements ViewBinding {
  /**
   * The relative-layout root returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recTime;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Private; only bind calls this, after finding all three views.
   */
  private PopupBottomShutdownTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recTime, @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recTime = recTime;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomShutdownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomShutdownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value passed to bind; parent only provides layout params.
    View root = inflater.inflate(R.layout.popup_bottom_shutdown_time, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomShutdownTimeBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when that view is missing.
    String missingId;
    // A missing view breaks to the throw; finding all three returns from inside the block.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "recTime";
      RecyclerView recTime = rootView.findViewById(R.id.rec_time);
      if (recTime == null) {
        break missingId;
      }

      missingId = "rlBg";
      RelativeLayout rlBg = rootView.findViewById(R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout, or the cast fails with
      // ClassCastException.
      return new PopupBottomShutdownTimeBinding((RelativeLayout) rootView, ivBack, recTime, rlBg);
    }
    // For example, a root lacking rec_time yields "Missing required view with ID: recTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
