/*
 * Collects the six children of item_package_product_info under a RelativeLayout root: a
 * LinearLayout, a RelativeLayout and four TextViews. It reuses the ll_duration_item,
 * tv_duration_content and tv_duration_mode IDs looked up for item_disk_renew_change and adds
 * rl_discount, tv_discount and tv_duration_price. inflate hands the new tree to bind, which checks
 * the IDs in a fixed order and throws on the first one that is absent.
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

public final class ItemPackageProductInfoBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a RelativeLayout, so callers need no cast to reach
   * layout-specific methods.
   */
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

  private ItemPackageProductInfoBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPackageProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so that the item root,
    // not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_package_product_info, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageProductInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Set before every lookup, so the exception after the labeled block names the failing field.
    String missingName;
    missingId: {
      id = R.id.ll_duration_item;
      missingName = "llDurationItem";
      LinearLayout llDurationItem = (LinearLayout) rootView.findViewById(id);
      if (llDurationItem == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      missingName = "rlDiscount";
      // Looked up before tv_discount, so if both are absent only "rlDiscount" is reported, because
      // the first failure ends the block.
      RelativeLayout rlDiscount = (RelativeLayout) rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      missingName = "tvDiscount";
      TextView tvDiscount = (TextView) rootView.findViewById(id);
      if (tvDiscount == null) {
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

      id = R.id.tv_duration_price;
      missingName = "tvDurationPrice";
      TextView tvDurationPrice = (TextView) rootView.findViewById(id);
      if (tvDurationPrice == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // here even though every child was found.
      return new ItemPackageProductInfoBinding((RelativeLayout) rootView, llDurationItem,
          rlDiscount, tvDiscount, tvDurationContent, tvDurationMode, tvDurationPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
