/*
 * Binds the popup_bottom_explain layout, whose root is a relative layout, to seven children: a
 * close row, two shown rows with their texts, a title and a background layout. Both inflate paths
 * end in bind, which checks every ID in order and builds the holder only when all are present. The
 * fields are final and non-null, so callers can set text and listeners on them directly.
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

public final class PopupBottomExplainBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is distinct from the rlBg field, which is found as
   * a separate ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopuClose;

  @NonNull
  public final LinearLayout llShowOne;

  @NonNull
  public final LinearLayout llShowTwo;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvShowOne;

  @NonNull
  public final TextView tvShowTwo;

  /**
   * Private, so instances exist only once bind has found every child.
   */
  private PopupBottomExplainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPopuClose, @NonNull LinearLayout llShowOne,
      @NonNull LinearLayout llShowTwo, @NonNull RelativeLayout rlBg, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvShowOne, @NonNull TextView tvShowTwo) {
    this.rootView = rootView;
    this.llPopuClose = llPopuClose;
    this.llShowOne = llShowOne;
    this.llShowTwo = llShowTwo;
    this.rlBg = rlBg;
    this.tvMsgTitle = tvMsgTitle;
    this.tvShowOne = tvShowOne;
    this.tvShowTwo = tvShowTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for binding; a given parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.popup_bottom_explain, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true cannot be used here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomExplainBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when that view is missing.
    String missingId;
    // The labelled block turns each missing view into a jump to the single throw; a full match
    // returns before reaching it.
    missingId: {
      missingId = "llPopuClose";
      LinearLayout llPopuClose = rootView.findViewById(R.id.ll_popu_close);
      if (llPopuClose == null) {
        break missingId;
      }

      missingId = "llShowOne";
      LinearLayout llShowOne = rootView.findViewById(R.id.ll_show_one);
      if (llShowOne == null) {
        break missingId;
      }

      missingId = "llShowTwo";
      LinearLayout llShowTwo = rootView.findViewById(R.id.ll_show_two);
      if (llShowTwo == null) {
        break missingId;
      }

      missingId = "rlBg";
      RelativeLayout rlBg = rootView.findViewById(R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      missingId = "tvMsgTitle";
      TextView tvMsgTitle = rootView.findViewById(R.id.tv_msg_title);
      if (tvMsgTitle == null) {
        break missingId;
      }

      missingId = "tvShowOne";
      TextView tvShowOne = rootView.findViewById(R.id.tv_show_one);
      if (tvShowOne == null) {
        break missingId;
      }

      missingId = "tvShowTwo";
      TextView tvShowTwo = rootView.findViewById(R.id.tv_show_two);
      if (tvShowTwo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout itself, or the cast throws ClassCastException.
      return new PopupBottomExplainBinding((RelativeLayout) rootView, llPopuClose, llShowOne,
          llShowTwo, rlBg, tvMsgTitle, tvShowOne, tvShowTwo);
    }
    // Lookups run from llPopuClose to tvShowTwo, so, for example, a root missing only tv_show_one
    // reports "tvShowOne".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
