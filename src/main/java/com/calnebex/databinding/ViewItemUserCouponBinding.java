/*
 * Binds the view_item_user_coupon layout, a ConstraintLayout root. No child gets a field, so the
 * binding only carries and returns that root.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ViewItemUserCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewItemUserCouponBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ConstraintLayout root is returned. addView then needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_user_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemUserCouponBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check and the cast below are the only checks. A root
    // that is not a ConstraintLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemUserCouponBinding((ConstraintLayout) rootView);
  }
}
