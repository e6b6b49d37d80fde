/*
 * Holds typed references to the root RelativeLayout and ten child views of the item_server_list
 * layout, so callers read fields rather than searching the tree themselves. The inflate overloads
 * create the view and hand it to bind, and bind can also be called directly on an existing view.
 * Either way the ten lookups run in a fixed order, and the object is built only after all of them
 * succeed. Every field is final and set once in the private constructor.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ItemServerListBinding implements ViewBinding {
  /**
   * rootView stays private and is exposed through getRoot, which returns it typed as
   * RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView itemComputerStatus;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final RelativeLayout rlHour;

  @NonNull
  public final TextView serverCustomer;

  @NonNull
  public final TextView serverDes;

  @NonNull
  public final TextView serverEnter;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView serverStatus;

  @NonNull
  public final TextView serverTime;

  private ItemServerListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull ImageView itemComputerStatus, @NonNull ImageView ivInstructions,
      @NonNull RelativeLayout rlHour, @NonNull TextView serverCustomer,
      @NonNull TextView serverDes, @NonNull TextView serverEnter, @NonNull TextView serverName,
      @NonNull TextView serverStatus, @NonNull TextView serverTime) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.itemComputerStatus = itemComputerStatus;
    this.ivInstructions = ivInstructions;
    this.rlHour = rlHour;
    this.serverCustomer = serverCustomer;
    this.serverDes = serverDes;
    this.serverEnter = serverEnter;
    this.serverName = serverName;
    this.serverStatus = serverStatus;
    this.serverTime = serverTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the inflated root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated, and attaching is done
    // separately below. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Lookups search the subtree under rootView, and a missing child jumps straight to the throw.
    // With imgMore and serverTime both absent, only imgMore is named.
    missingId: {
      ImageView imgMore = rootView.findViewById(R.id.img_more);
      if (imgMore == null) {
        missingId = "imgMore";
        break missingId;
      }

      ImageView itemComputerStatus = rootView.findViewById(R.id.item_computer_status);
      if (itemComputerStatus == null) {
        missingId = "itemComputerStatus";
        break missingId;
      }

      ImageView ivInstructions = rootView.findViewById(R.id.iv_instructions);
      if (ivInstructions == null) {
        missingId = "ivInstructions";
        break missingId;
      }

      RelativeLayout rlHour = rootView.findViewById(R.id.rl_hour);
      if (rlHour == null) {
        missingId = "rlHour";
        break missingId;
      }

      TextView serverCustomer = rootView.findViewById(R.id.server_customer);
      if (serverCustomer == null) {
        missingId = "serverCustomer";
        break missingId;
      }

      TextView serverDes = rootView.findViewById(R.id.server_des);
      if (serverDes == null) {
        missingId = "serverDes";
        break missingId;
      }

      TextView serverEnter = rootView.findViewById(R.id.server_enter);
      if (serverEnter == null) {
        missingId = "serverEnter";
        break missingId;
      }

      TextView serverName = rootView.findViewById(R.id.server_name);
      if (serverName == null) {
        missingId = "serverName";
        break missingId;
      }

      TextView serverStatus = rootView.findViewById(R.id.server_status);
      if (serverStatus == null) {
        missingId = "serverStatus";
        break missingId;
      }

      TextView serverTime = rootView.findViewById(R.id.server_time);
      if (serverTime == null) {
        missingId = "serverTime";
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout root has that type; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new ItemServerListBinding((RelativeLayout) rootView, imgMore, itemComputerStatus,
          ivInstructions, rlHour, serverCustomer, serverDes, serverEnter, serverName, serverStatus,
          serverTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
