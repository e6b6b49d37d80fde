/*
 * Binds the item_shutdown_time layout, a RelativeLayout root holding the ivTimeSelect image and
 * the tvTime text. Inflation goes through bind, which checks both children before the private
 * constructor stores them.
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

public final class ItemShutdownTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTimeSelect;

  @NonNull
  public final TextView tvTime;

  private ItemShutdownTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTimeSelect, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTimeSelect = ivTimeSelect;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShutdownTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added with addView, so a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_shutdown_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShutdownTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A missing ivTimeSelect breaks out before tvTime is searched, so the message names
    // ivTimeSelect even if both views are gone.
    missingId: {
      ImageView ivTimeSelect = rootView.findViewById(R.id.iv_time_select);
      if (ivTimeSelect == null) {
        missingId = "ivTimeSelect";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException.
      return new ItemShutdownTimeBinding((RelativeLayout) rootView, ivTimeSelect, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
