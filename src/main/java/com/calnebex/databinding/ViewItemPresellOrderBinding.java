/*
 * Gives typed access to the view_item_presell_order layout: a LinearLayout root with nine required
 * TextView children. inflate builds the tree and hands its root to bind. bind looks up each child
 * by id, stops at the first missing one with a NullPointerException naming it, and otherwise
 * passes them all to the private constructor. Every public field is final and set once, so a
 * binding always points at the views of the tree it was made from.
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

public final class ViewItemPresellOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDepositAmountMsg;

  @NonNull
  public final TextView tvOrderBuyNum;

  @NonNull
  public final TextView tvOrderDepositAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderTotalAmount;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvTotalAmountMsg;

  /**
   * Reachable only from bind, after every argument has been found non-null under the same root.
   */
  private ViewItemPresellOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDepositAmountMsg, @NonNull TextView tvOrderBuyNum,
      @NonNull TextView tvOrderDepositAmount, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderPayType, @NonNull TextView tvOrderTotalAmount,
      @NonNull TextView tvOrderType, @NonNull TextView tvPayment,
      @NonNull TextView tvTotalAmountMsg) {
    this.rootView = rootView;
    this.tvDepositAmountMsg = tvDepositAmountMsg;
    this.tvOrderBuyNum = tvOrderBuyNum;
    this.tvOrderDepositAmount = tvOrderDepositAmount;
    this.tvOrderId = tvOrderId;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderTotalAmount = tvOrderTotalAmount;
    this.tvOrderType = tvOrderType;
    this.tvPayment = tvPayment;
    this.tvTotalAmountMsg = tvTotalAmountMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPresellOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's width and height attributes get no layout params until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPresellOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the call returns the layout root. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_presell_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPresellOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_deposit_amount_msg;
      missingId = "tvDepositAmountMsg";
      // Lookups follow the alphabetical order of the field names. That order also decides which
      // name is reported when more than one view is absent.
      TextView tvDepositAmountMsg = rootView.findViewById(id);
      if (tvDepositAmountMsg == null) {
        break missingId;
      }

      id = R.id.tv_order_buy_num;
      missingId = "tvOrderBuyNum";
      TextView tvOrderBuyNum = rootView.findViewById(id);
      if (tvOrderBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_order_deposit_amount;
      missingId = "tvOrderDepositAmount";
      TextView tvOrderDepositAmount = rootView.findViewById(id);
      if (tvOrderDepositAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      missingId = "tvOrderId";
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_type;
      missingId = "tvOrderPayType";
      TextView tvOrderPayType = rootView.findViewById(id);
      if (tvOrderPayType == null) {
        break missingId;
      }

      id = R.id.tv_order_total_amount;
      missingId = "tvOrderTotalAmount";
      TextView tvOrderTotalAmount = rootView.findViewById(id);
      if (tvOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      missingId = "tvOrderType";
      TextView tvOrderType = rootView.findViewById(id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      missingId = "tvPayment";
      TextView tvPayment = rootView.findViewById(id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_msg;
      missingId = "tvTotalAmountMsg";
      TextView tvTotalAmountMsg = rootView.findViewById(id);
      if (tvTotalAmountMsg == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups pass. A root of any other
      // type throws ClassCastException here.
      return new ViewItemPresellOrderBinding((LinearLayout) rootView, tvDepositAmountMsg,
          tvOrderBuyNum, tvOrderDepositAmount, tvOrderId, tvOrderPayType, tvOrderTotalAmount,
          tvOrderType, tvPayment, tvTotalAmountMsg);
    }
    // Only a break reaches this line. If tv_order_id is the first absent id in the order above,
    // the message ends in "tvOrderId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
