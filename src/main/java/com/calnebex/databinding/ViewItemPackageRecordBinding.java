/*
 * Gives typed access to the views of the view_item_package_record layout: a LinearLayout root and
 * seven required TextView children. Both inflate overloads build the layout and pass its root to
 * bind. bind finds every child once and throws if any is absent. Only after that does it call the
 * private constructor, so a returned binding never holds a null field. Callers set text through
 * the public fields and insert getRoot into a parent.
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

public final class ViewItemPackageRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPayAmount;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument in the same root.
   */
  private ViewItemPackageRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuyNumber, @NonNull TextView tvCountDown, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderPayAmount, @NonNull TextView tvOrderPayType,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType) {
    this.rootView = rootView;
    this.tvBuyNumber = tvBuyNumber;
    this.tvCountDown = tvCountDown;
    this.tvOrderId = tvOrderId;
    this.tvOrderPayAmount = tvOrderPayAmount;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPackageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // width and height attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPackageRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent still supplies layout params. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_item_package_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPackageRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_buy_number;
      missingId = "tvBuyNumber";
      TextView tvBuyNumber = rootView.findViewById(id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      missingId = "tvCountDown";
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      missingId = "tvOrderId";
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_amount;
      missingId = "tvOrderPayAmount";
      TextView tvOrderPayAmount = rootView.findViewById(id);
      if (tvOrderPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_type;
      missingId = "tvOrderPayType";
      TextView tvOrderPayType = rootView.findViewById(id);
      if (tvOrderPayType == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      missingId = "tvOrderTime";
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      missingId = "tvOrderType";
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException only in that case.
      return new ViewItemPackageRecordBinding((LinearLayout) rootView, tvBuyNumber, tvCountDown,
          tvOrderId, tvOrderPayAmount, tvOrderPayType, tvOrderTime, tvOrderType);
    }
    // Reached only through a break. missingId names the first absent view in lookup order: with
    // both tv_count_down and tv_order_time missing, the message ends in "tvCountDown".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
