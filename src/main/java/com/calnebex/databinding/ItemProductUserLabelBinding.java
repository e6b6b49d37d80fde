/*
 * Binds item_product_user_label, whose root is expected to be a TextView, and exposes that view
 * both as the root and as tvMark.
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

public final class ItemProductUserLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMark;

  private ItemProductUserLabelBinding(@NonNull TextView rootView, @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_user_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductUserLabelBinding bind(@NonNull View rootView) {
    // A TextView has no children, so with a TextView root this lookup can only match the root
    // itself; tvMark and getRoot then return the same view.
    TextView tvMark = (TextView) rootView.findViewById(R.id.tv_mark);
    if (tvMark == null) {
      // Only one view is required, so the failure is thrown directly with the fixed name "tvMark".
      throw new NullPointerException("Missing required view with ID: ".concat("tvMark"));
    }

    // The cast throws ClassCastException if the root is not a TextView.
    return new ItemProductUserLabelBinding((TextView) rootView, tvMark);
  }
}
