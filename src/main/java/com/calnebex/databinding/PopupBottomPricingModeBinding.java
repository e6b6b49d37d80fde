/*
 * Holds the views of the popup_bottom_pricing_mode layout: a relative-layout root with a close
 * row, a mode list, a background, a title and a select label. inflate creates the tree and bind
 * resolves the five children by ID, throwing on the first one absent. Once built, the instance
 * gives callers direct, non-null access for filling the list and handling the select and close
 * taps.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PopupBottomPricingModeBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPopuClose;

  @NonNull
  public final RecyclerView recMode;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvSelectBtn;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private PopupBottomPricingModeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPopuClose, @NonNull RecyclerView recMode,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvMsgTitle, @NonNull TextView tvSelectBtn) {
    this.rootView = rootView;
    this.llPopuClose = llPopuClose;
    this.recMode = recMode;
    this.rlBg = rlBg;
    this.tvMsgTitle = tvMsgTitle;
    this.tvSelectBtn = tvSelectBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomPricingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root built with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomPricingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here returns the layout root itself, so bind always starts from it; attaching is
    // handled separately.
    View root = inflater.inflate(R.layout.popup_bottom_pricing_mode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomPricingModeBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when that view is missing.
    String missingId;
    // Each lookup can break to the throw below; success for all five returns from inside the
    // block.
    missingId: {
      missingId = "llPopuClose";
      LinearLayout llPopuClose = rootView.findViewById(R.id.ll_popu_close);
      if (llPopuClose == null) {
        break missingId;
      }

      missingId = "recMode";
      RecyclerView recMode = rootView.findViewById(R.id.rec_mode);
      if (recMode == null) {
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

      missingId = "tvSelectBtn";
      TextView tvSelectBtn = rootView.findViewById(R.id.tv_select_btn);
      if (tvSelectBtn == null) {
        break missingId;
      }

      // A ClassCastException is raised if rootView is not itself a RelativeLayout.
      return new PopupBottomPricingModeBinding((RelativeLayout) rootView, llPopuClose, recMode,
          rlBg, tvMsgTitle, tvSelectBtn);
    }
    // With rec_mode absent, the message is "Missing required view with ID: recMode", and lookups
    // after it do not run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
