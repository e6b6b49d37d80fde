/*
 * Binds the item_serverlist_home layout, whose root is a LinearLayout, to two children: the
 * llItemServer container and the tvItemServerName text. Both inflate overloads end in bind, and
 * bind builds the object only once both lookups succeed.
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

public final class ItemServerlistHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemServer;

  @NonNull
  public final TextView tvItemServerName;

  private ItemServerlistHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemServer, @NonNull TextView tvItemServerName) {
    this.rootView = rootView;
    this.llItemServer = llItemServer;
    this.tvItemServerName = tvItemServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerlistHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerlistHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_serverlist_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerlistHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // If llItemServer is missing, the scan stops there and tvItemServerName is never looked up, so
    // only the first absence is reported.
    missingId: {
      LinearLayout llItemServer = rootView.findViewById(R.id.ll_item_server);
      if (llItemServer == null) {
        missingId = "llItemServer";
        break missingId;
      }

      TextView tvItemServerName = rootView.findViewById(R.id.tv_item_server_name);
      if (tvItemServerName == null) {
        missingId = "tvItemServerName";
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemServerlistHomeBinding((LinearLayout) rootView, llItemServer, tvItemServerName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
