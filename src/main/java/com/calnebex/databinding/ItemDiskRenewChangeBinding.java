/*
 * Resolves the views of item_disk_renew_change: a RelativeLayout root, a LinearLayout and two
 * TextViews. Either inflate overload inflates the layout and passes the root to bind. bind checks
 * the three child IDs in declaration order and stores them in final fields, and a missing one
 * aborts with a NullPointerException whose message carries the field name.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ItemDiskRenewChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDurationItem;

  @NonNull
  public final TextView tvDurationContent;

  @NonNull
  public final TextView tvDurationMode;

  private ItemDiskRenewChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDurationItem, @NonNull TextView tvDurationContent,
      @NonNull TextView tvDurationMode) {
    this.rootView = rootView;
    this.llDurationItem = llDurationItem;
    this.tvDurationContent = tvDurationContent;
    this.tvDurationMode = tvDurationMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiskRenewChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiskRenewChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_disk_renew_change, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiskRenewChangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.ll_duration_item;
      missingName = "llDurationItem";
      LinearLayout llDurationItem = (LinearLayout) rootView.findViewById(id);
      if (llDurationItem == null) {
        break missingId;
      }

      id = R.id.tv_duration_content;
      missingName = "tvDurationContent";
      TextView tvDurationContent = (TextView) rootView.findViewById(id);
      if (tvDurationContent == null) {
        break missingId;
      }

      id = R.id.tv_duration_mode;
      missingName = "tvDurationMode";
      TextView tvDurationMode = (TextView) rootView.findViewById(id);
      if (tvDurationMode == null) {
        break missingId;
      }

      // Reachable only once all three lookups returned non-null; the cast also requires the root
      // itself to be a RelativeLayout.
      return new ItemDiskRenewChangeBinding((RelativeLayout) rootView, llDurationItem,
          tvDurationContent, tvDurationMode);
    }
    // For example, when only tv_duration_mode is absent, the first two checks pass, missingName
    // ends as "tvDurationMode", and that name is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
