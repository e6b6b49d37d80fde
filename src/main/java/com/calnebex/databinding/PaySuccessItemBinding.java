/*
 * Binds the pay_success_item layout, holding a LinearLayout root, a second LinearLayout field
 * named paySuccessRoot, and the paySuccessSure and paySuccessTip text views. inflate creates the
 * tree and delegates to bind. bind resolves the three children in field order, stops at the first
 * absent one and throws with its name, otherwise it builds the binding.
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

public final class PaySuccessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id and kept apart from rootView, but since findViewById checks the root first, both
   * fields point to the same object if pay_success_root is set on the root.
   */
  @NonNull
  public final LinearLayout paySuccessRoot;

  @NonNull
  public final TextView paySuccessSure;

  @NonNull
  public final TextView paySuccessTip;

  private PaySuccessItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paySuccessRoot, @NonNull TextView paySuccessSure,
      @NonNull TextView paySuccessTip) {
    this.rootView = rootView;
    this.paySuccessRoot = paySuccessRoot;
    this.paySuccessSure = paySuccessSure;
    this.paySuccessTip = paySuccessTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout's own root, and the addView below does the
    // attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySuccessItemBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "paySuccessRoot";
      LinearLayout paySuccessRoot = rootView.findViewById(R.id.pay_success_root);
      if (paySuccessRoot == null) {
        break missingId;
      }

      // If pay_success_root was found but pay_success_sure is absent, missingId is
      // "paySuccessSure" when the break fires and pay_success_tip is never searched.
      missingId = "paySuccessSure";
      TextView paySuccessSure = rootView.findViewById(R.id.pay_success_sure);
      if (paySuccessSure == null) {
        break missingId;
      }

      missingId = "paySuccessTip";
      TextView paySuccessTip = rootView.findViewById(R.id.pay_success_tip);
      if (paySuccessTip == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and another root type throws ClassCastException
      // here after every lookup has passed.
      return new PaySuccessItemBinding((LinearLayout) rootView, paySuccessRoot, paySuccessSure,
          paySuccessTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
