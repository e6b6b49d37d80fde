/*
 * Binds the item_desktop_charter_mode tree, holding its RelativeLayout root plus five children,
 * one a nested RelativeLayout and one a LinearLayout. Both inflate overloads route through bind,
 * which looks up each child by ID and builds the instance only when none is missing. Once built,
 * the object just holds the references and reads or changes no view state.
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

public final class ItemDesktopCharterModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDurationItem;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDurationContent;

  @NonNull
  public final TextView tvDurationType;

  private ItemDesktopCharterModeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDurationItem, @NonNull RelativeLayout rlDiscount,
      @NonNull TextView tvDiscount, @NonNull TextView tvDurationContent,
      @NonNull TextView tvDurationType) {
    this.rootView = rootView;
    this.llDurationItem = llDurationItem;
    this.rlDiscount = rlDiscount;
    this.tvDiscount = tvDiscount;
    this.tvDurationContent = tvDurationContent;
    this.tvDurationType = tvDurationType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesktopCharterModeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the new tree detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesktopCharterModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The code below does the attaching rather than the inflater, so the return value is always
    // the item's own root. attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_desktop_charter_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesktopCharterModeBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // On the first null lookup, control breaks to the throw. For example, a layout lacking
    // rl_discount fails with a message ending in rlDiscount, after llDurationItem was found.
    missingId: {
      id = R.id.ll_duration_item;
      missingName = "llDurationItem";
      LinearLayout llDurationItem = rootView.findViewById(id);
      if (llDurationItem == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      missingName = "rlDiscount";
      RelativeLayout rlDiscount = rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      missingName = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_duration_content;
      missingName = "tvDurationContent";
      TextView tvDurationContent = rootView.findViewById(id);
      if (tvDurationContent == null) {
        break missingId;
      }

      id = R.id.tv_duration_type;
      missingName = "tvDurationType";
      TextView tvDurationType = rootView.findViewById(id);
      if (tvDurationType == null) {
        break missingId;
      }

      // The root cast is the last check and is reached only after all five children resolve.
      return new ItemDesktopCharterModeBinding((RelativeLayout) rootView, llDurationItem,
          rlDiscount, tvDiscount, tvDurationContent, tvDurationType);
    }
    // The exception carries the field name, so the failure points at the layout's missing ID
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
