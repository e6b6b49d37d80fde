/*
 * Holds references to the root and six required children of layout_register_user_activity, among
 * them a RecyclerView and three TextViews. The inflate methods build the tree and delegate to
 * bind. bind resolves the children by ID in a fixed order and throws on the first missing one, so
 * every field of a returned instance is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class LayoutRegisterUserActivityBinding implements ViewBinding {
  /**
   * getRoot returns this same view, the one passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a RelativeLayout, so bind fails with ClassCastException if the ll_content view is
   * of another type.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final RecyclerView recCoupon;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvReceiveCoupon;

  @NonNull
  public final TextView tvSecondTitle;

  private LayoutRegisterUserActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout llContent,
      @NonNull RecyclerView recCoupon, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvReceiveCoupon, @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.recCoupon = recCoupon;
    this.tvActivityTitle = tvActivityTitle;
    this.tvReceiveCoupon = tvReceiveCoupon;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does so on request, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_register_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterUserActivityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is reassigned before every lookup, so the throw after a break names the first view
    // not found. With iv_close present and ll_content absent, it names "llContent".
    missingId: {
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingId = "llContent";
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rec_coupon;
      missingId = "recCoupon";
      RecyclerView recCoupon = rootView.findViewById(id);
      if (recCoupon == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      missingId = "tvActivityTitle";
      TextView tvActivityTitle = rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_receive_coupon;
      missingId = "tvReceiveCoupon";
      TextView tvReceiveCoupon = rootView.findViewById(id);
      if (tvReceiveCoupon == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      missingId = "tvSecondTitle";
      TextView tvSecondTitle = rootView.findViewById(id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after all six lookups pass; any other root type throws
      // ClassCastException.
      return new LayoutRegisterUserActivityBinding((RelativeLayout) rootView, ivClose, llContent,
          recCoupon, tvActivityTitle, tvReceiveCoupon, tvSecondTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
