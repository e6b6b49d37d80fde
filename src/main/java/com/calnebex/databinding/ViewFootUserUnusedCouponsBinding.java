/*
 * Wraps the view_foot_user_unused_coupons layout, whose root is a single TextView. The binding
 * exposes only that root, so its text is reached through getRoot().
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ViewFootUserUnusedCouponsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewFootUserUnusedCouponsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFootUserUnusedCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFootUserUnusedCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent then adds it with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_foot_user_unused_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFootUserUnusedCouponsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a TextView; a root of another type throws ClassCastException here.
    return new ViewFootUserUnusedCouponsBinding((TextView) rootView);
  }
}
