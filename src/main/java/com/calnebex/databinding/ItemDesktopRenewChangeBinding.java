/*
 * Binds the item_desktop_renew_change tree and exposes six children by ID alongside its
 * RelativeLayout root. It shares llDurationItem, rlDiscount, tvDiscount and tvDurationContent with
 * ItemDesktopCharterModeBinding. It holds tvDurationMode and tvDurationPrice where that class
 * holds tvDurationType. inflate creates the tree and forwards the root to bind, which checks each
 * child before building the object.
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

public final class ItemDesktopRenewChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDurationItem;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDurationContent;

  @NonNull
  public final TextView tvDurationMode;

  @NonNull
  public final TextView tvDurationPrice;

  /**
   * The constructor is called only from bind, with views already checked for null.
   */
  private ItemDesktopRenewChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDurationItem, @NonNull RelativeLayout rlDiscount,
      @NonNull TextView tvDiscount, @NonNull TextView tvDurationContent,
      @NonNull TextView tvDurationMode, @NonNull TextView tvDurationPrice) {
    this.rootView = rootView;
    this.llDurationItem = llDurationItem;
    this.rlDiscount = rlDiscount;
    this.tvDiscount = tvDiscount;
    this.tvDurationContent = tvDurationContent;
    this.tvDurationMode = tvDurationMode;
    this.tvDurationPrice = tvDurationPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesktopRenewChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns an unattached tree whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesktopRenewChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the item's own top view for bind
    // to search and cast. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_desktop_renew_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts a tree from anywhere, not only from inflate, as long as its root is a
   * RelativeLayout holding all six IDs.
   */
  @NonNull
  public static ItemDesktopRenewChangeBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // The six lookups run in field order, and missingName is updated before each one so a break
    // reports the lookup that failed. For example, it reports tvDurationPrice when only the last
    // view is absent.
    missingId: {
      id = R.id.ll_duration_item;
      missingName = "llDurationItem";
      LinearLayout llDurationItem = rootView.findViewById(id);
      if (llDurationItem == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      missingName = "rlDiscount";
      RelativeLayout rlDiscount = rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      missingName = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_duration_content;
      missingName = "tvDurationContent";
      TextView tvDurationContent = rootView.findViewById(id);
      if (tvDurationContent == null) {
        break missingId;
      }

      id = R.id.tv_duration_mode;
      missingName = "tvDurationMode";
      TextView tvDurationMode = rootView.findViewById(id);
      if (tvDurationMode == null) {
        break missingId;
      }

      id = R.id.tv_duration_price;
      missingName = "tvDurationPrice";
      TextView tvDurationPrice = rootView.findViewById(id);
      if (tvDurationPrice == null) {
        break missingId;
      }

      // The cast happens last, after every lookup has succeeded.
      return new ItemDesktopRenewChangeBinding((RelativeLayout) rootView, llDurationItem,
          rlDiscount, tvDiscount, tvDurationContent, tvDurationMode, tvDurationPrice);
    }
    // This is reached only by break, never after a successful return, and names the first missing
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
