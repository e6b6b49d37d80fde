/*
 * Binds the root and four required children of the layout_two_select_type resource: a LinearLayout
 * and three TextViews. inflate hands its tree to bind, which looks up the children by ID in order
 * and throws on the first one missing.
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

public final class LayoutTwoSelectTypeBinding implements ViewBinding {
  /**
   * Returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvTypeCancel;

  @NonNull
  public final TextView tvTypeOne;

  @NonNull
  public final TextView tvTypeTwo;

  private LayoutTwoSelectTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llType, @NonNull TextView tvTypeCancel, @NonNull TextView tvTypeOne,
      @NonNull TextView tvTypeTwo) {
    this.rootView = rootView;
    this.llType = llType;
    this.tvTypeCancel = tvTypeCancel;
    this.tvTypeOne = tvTypeOne;
    this.tvTypeTwo = tvTypeTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The addView below attaches when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_two_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The throw below is reached only by a break, with missingId naming the failed lookup. With
    // ll_type present but tv_type_cancel absent, the message ends in "tvTypeCancel".
    missingId: {
      id = R.id.ll_type;
      missingId = "llType";
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_type_cancel;
      missingId = "tvTypeCancel";
      TextView tvTypeCancel = rootView.findViewById(id);
      if (tvTypeCancel == null) {
        break missingId;
      }

      id = R.id.tv_type_one;
      missingId = "tvTypeOne";
      TextView tvTypeOne = rootView.findViewById(id);
      if (tvTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_type_two;
      missingId = "tvTypeTwo";
      TextView tvTypeTwo = rootView.findViewById(id);
      if (tvTypeTwo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutTwoSelectTypeBinding((RelativeLayout) rootView, llType, tvTypeCancel,
          tvTypeOne, tvTypeTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
