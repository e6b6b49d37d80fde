/*
 * Wraps the view_item_package_duration layout, exposing a LinearLayout, a nested RelativeLayout
 * and three text views from under a RelativeLayout root. The inflate overloads produce a detached
 * root, optionally add it to the parent, and pass it to bind. bind looks the five children up in
 * order and constructs the binding only when all are present.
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

public final class ViewItemPackageDurationBinding implements ViewBinding {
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
  public final TextView tvDurationPrice;

  private ViewItemPackageDurationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDurationItem, @NonNull RelativeLayout rlDiscount,
      @NonNull TextView tvDiscount, @NonNull TextView tvDurationContent,
      @NonNull TextView tvDurationPrice) {
    this.rootView = rootView;
    this.llDurationItem = llDurationItem;
    this.rlDiscount = rlDiscount;
    this.tvDiscount = tvDiscount;
    this.tvDurationContent = tvDurationContent;
    this.tvDurationPrice = tvDurationPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPackageDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPackageDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below handles attachment and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_package_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPackageDurationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_duration_item;
      missingId = "llDurationItem";
      // findViewById returns null when neither the root nor any descendant has this ID, which the
      // check turns into a break.
      LinearLayout llDurationItem = rootView.findViewById(id);
      if (llDurationItem == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      missingId = "rlDiscount";
      RelativeLayout rlDiscount = rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      missingId = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_duration_content;
      missingId = "tvDurationContent";
      TextView tvDurationContent = rootView.findViewById(id);
      if (tvDurationContent == null) {
        break missingId;
      }

      id = R.id.tv_duration_price;
      missingId = "tvDurationPrice";
      TextView tvDurationPrice = rootView.findViewById(id);
      if (tvDurationPrice == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; another root type throws ClassCastException
      // even after all five lookups succeed.
      return new ViewItemPackageDurationBinding((RelativeLayout) rootView, llDurationItem,
          rlDiscount, tvDiscount, tvDurationContent, tvDurationPrice);
    }
    // Reached only via break. For example, if tv_discount is missing the message is 'Missing
    // required view with ID: tvDiscount', naming the field, not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
