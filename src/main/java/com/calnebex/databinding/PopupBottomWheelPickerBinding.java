/*
 * Binds the popup_bottom_wheel_picker layout, whose root is a relative layout, to a background
 * layout, cancel and confirm labels and a WheelView from the wheelview library. Both inflate
 * overloads build the tree and call bind. bind looks up the four children by ID in order and
 * throws on the first one missing. Callers configure the wheel's items and read its selection
 * through the wheelView field.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.calnebex.R;

public final class PopupBottomWheelPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvBottomDefine;

  @NonNull
  public final WheelView wheelView;

  /**
   * Private, so every instance has passed bind's null checks for all four children.
   */
  private PopupBottomWheelPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvBottomCancel,
      @NonNull TextView tvBottomDefine, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.tvBottomCancel = tvBottomCancel;
    this.tvBottomDefine = tvBottomDefine;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root that bind expects, while a parent
    // can still size it.
    View root = inflater.inflate(R.layout.popup_bottom_wheel_picker, parent, false);
    if (attachToParent) {
      // A null parent is only allowed when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomWheelPickerBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when that view is missing.
    String missingId;
    // Any lookup that returns null jumps to the throw; when all four are found, the method returns
    // inside this block.
    missingId: {
      missingId = "rlBg";
      RelativeLayout rlBg = rootView.findViewById(R.id.rl_bg);
      if (rlBg == null) {
        break missingId;
      }

      missingId = "tvBottomCancel";
      TextView tvBottomCancel = rootView.findViewById(R.id.tv_bottom_cancel);
      if (tvBottomCancel == null) {
        break missingId;
      }

      missingId = "tvBottomDefine";
      TextView tvBottomDefine = rootView.findViewById(R.id.tv_bottom_define);
      if (tvBottomDefine == null) {
        break missingId;
      }

      missingId = "wheelView";
      WheelView wheelView = rootView.findViewById(R.id.wheel_view);
      if (wheelView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout itself.
      return new PopupBottomWheelPickerBinding((RelativeLayout) rootView, rlBg, tvBottomCancel,
          tvBottomDefine, wheelView);
    }
    // Reports the field name of the first absent view: a root without wheel_view gives "Missing
    // required view with ID: wheelView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
