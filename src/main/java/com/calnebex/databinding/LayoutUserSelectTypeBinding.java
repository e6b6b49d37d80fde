/*
 * Binds the layout_user_select_type resource to the same field names and IDs as
 * LayoutTwoSelectTypeBinding: a LinearLayout and three TextViews under a RelativeLayout root. Both
 * inflate paths end in bind, which resolves the children in order and throws on the first ID it
 * cannot find.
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

public final class LayoutUserSelectTypeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the view given to bind.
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

  private LayoutUserSelectTypeBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutUserSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below attaches, not the inflater, so the parent only supplies layout params. The
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Before each lookup the field name goes into missingId, so a break reports the first missing
    // view. If only tv_type_two is absent, the message ends in "tvTypeTwo".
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

      // The cast runs only after all four lookups succeed; a root of another type throws
      // ClassCastException.
      return new LayoutUserSelectTypeBinding((RelativeLayout) rootView, llType, tvTypeCancel,
          tvTypeOne, tvTypeTwo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
