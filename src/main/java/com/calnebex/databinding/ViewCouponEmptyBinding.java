/*
 * Wraps the view_coupon_empty layout so callers get its image view and two text views as typed
 * fields. Both inflate overloads end in bind, which looks each child up by resource ID. The
 * private constructor just stores what bind found, so every field is non-null once an instance
 * exists.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ViewCouponEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSeeInvalidCoupon;

  private ViewCouponEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData,
      @NonNull TextView tvMsg, @NonNull TextView tvSeeInvalidCoupon) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.tvMsg = tvMsg;
    this.tvSeeInvalidCoupon = tvSeeInvalidCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent-supplied layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the next lines call addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_coupon_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponEmptyBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_no_data;
      missingId = "ivNoData";
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      missingId = "tvMsg";
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_see_invalid_coupon;
      missingId = "tvSeeInvalidCoupon";
      TextView tvSeeInvalidCoupon = rootView.findViewById(id);
      if (tvSeeInvalidCoupon == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new ViewCouponEmptyBinding((ConstraintLayout) rootView, ivNoData, tvMsg,
          tvSeeInvalidCoupon);
    }
    // Reached only through a break. For example, a missing iv_no_data gives 'Missing required view
    // with ID: ivNoData', which is the field name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
