/*
 * Wraps the view_dialog_item_coupon_layout resource, exposing twelve child views of a
 * RelativeLayout root as typed fields. It holds the same field names and types as
 * ViewItemCouponLayoutBinding but reads a different layout, and code written for one type cannot
 * take the other. Both inflate overloads produce a detached root and optionally add it to the
 * parent, then call bind. bind resolves the twelve children in order and constructs the binding
 * only once all are found.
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

public final class ViewDialogItemCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCouponSelect;

  @NonNull
  public final ImageView ivCouponState;

  @NonNull
  public final ImageView ivCouponType;

  @NonNull
  public final RelativeLayout rlCouponBg;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponSeTime;

  @NonNull
  public final TextView tvCouponSurplusValue;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponTotalValue;

  @NonNull
  public final TextView tvCouponUse;

  /**
   * Typed only as View, so callers get no widget-specific methods, and bind accepts any view type
   * carrying this ID.
   */
  @NonNull
  public final View viewDashedLine;

  /**
   * Private: instances come only from bind, which guarantees that none of the arguments is null.
   */
  private ViewDialogItemCouponLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCouponSelect, @NonNull ImageView ivCouponState,
      @NonNull ImageView ivCouponType, @NonNull RelativeLayout rlCouponBg,
      @NonNull TextView tvCouponCode, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponSeTime, @NonNull TextView tvCouponSurplusValue,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponTotalValue,
      @NonNull TextView tvCouponUse, @NonNull View viewDashedLine) {
    this.rootView = rootView;
    this.ivCouponSelect = ivCouponSelect;
    this.ivCouponState = ivCouponState;
    this.ivCouponType = ivCouponType;
    this.rlCouponBg = rlCouponBg;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponName = tvCouponName;
    this.tvCouponSeTime = tvCouponSeTime;
    this.tvCouponSurplusValue = tvCouponSurplusValue;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponTotalValue = tvCouponTotalValue;
    this.tvCouponUse = tvCouponUse;
    this.viewDashedLine = viewDashedLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the inflated root is returned detached, with no layout params
    // that would need a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogItemCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. If attachToParent is true the root is added by addView
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_dialog_item_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogItemCouponLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_coupon_select;
      missingId = "ivCouponSelect";
      // findViewById searches the root and its descendants and returns null when the ID is absent,
      // which each check below turns into a break.
      ImageView ivCouponSelect = rootView.findViewById(id);
      if (ivCouponSelect == null) {
        break missingId;
      }

      id = R.id.iv_coupon_state;
      missingId = "ivCouponState";
      ImageView ivCouponState = rootView.findViewById(id);
      if (ivCouponState == null) {
        break missingId;
      }

      id = R.id.iv_coupon_type;
      missingId = "ivCouponType";
      ImageView ivCouponType = rootView.findViewById(id);
      if (ivCouponType == null) {
        break missingId;
      }

      id = R.id.rl_coupon_bg;
      missingId = "rlCouponBg";
      // If the element with this ID is not a RelativeLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      RelativeLayout rlCouponBg = rootView.findViewById(id);
      if (rlCouponBg == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      missingId = "tvCouponCode";
      TextView tvCouponCode = rootView.findViewById(id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      missingId = "tvCouponName";
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_se_time;
      missingId = "tvCouponSeTime";
      TextView tvCouponSeTime = rootView.findViewById(id);
      if (tvCouponSeTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_surplus_value;
      missingId = "tvCouponSurplusValue";
      TextView tvCouponSurplusValue = rootView.findViewById(id);
      if (tvCouponSurplusValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      missingId = "tvCouponTitle";
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_total_value;
      missingId = "tvCouponTotalValue";
      TextView tvCouponTotalValue = rootView.findViewById(id);
      if (tvCouponTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use;
      missingId = "tvCouponUse";
      TextView tvCouponUse = rootView.findViewById(id);
      if (tvCouponUse == null) {
        break missingId;
      }

      id = R.id.view_dashed_line;
      missingId = "viewDashedLine";
      View viewDashedLine = rootView.findViewById(id);
      if (viewDashedLine == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new ViewDialogItemCouponLayoutBinding((RelativeLayout) rootView, ivCouponSelect,
          ivCouponState, ivCouponType, rlCouponBg, tvCouponCode, tvCouponName, tvCouponSeTime,
          tvCouponSurplusValue, tvCouponTitle, tvCouponTotalValue, tvCouponUse, viewDashedLine);
    }
    // Lands here only via break, and missingId names the first absent view in lookup order. For
    // example, with both tv_coupon_code and tv_coupon_use absent the message ends in
    // 'tvCouponCode'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
