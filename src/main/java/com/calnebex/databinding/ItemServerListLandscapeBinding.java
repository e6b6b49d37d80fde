/*
 * Binds the item_server_list_landscape layout, a RelativeLayout root with eleven named children,
 * and exposes them as final public fields. Callers either inflate through one of the two inflate
 * overloads, which end in bind, or call bind on a view they already have. bind resolves every
 * child in a fixed order before the private constructor runs, so an instance is only built with
 * all eleven views present. Many field names and ids match ItemServerListBinding, but this layout
 * has llServerEnter and llServerMsg where that one has rlHour.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ItemServerListLandscapeBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView itemComputerStatus;

  @NonNull
  public final ImageView ivInstructions;

  /**
   * These two containers are resolved from ll_server_enter and ll_server_msg. Like every field
   * here, they are set once and never null after construction.
   */
  @NonNull
  public final LinearLayout llServerEnter;

  @NonNull
  public final LinearLayout llServerMsg;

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

  private ItemServerListLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMore, @NonNull ImageView itemComputerStatus,
      @NonNull ImageView ivInstructions, @NonNull LinearLayout llServerEnter,
      @NonNull LinearLayout llServerMsg, @NonNull TextView serverCustomer,
      @NonNull TextView serverDes, @NonNull TextView serverEnter, @NonNull TextView serverName,
      @NonNull TextView serverStatus, @NonNull TextView serverTime) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.itemComputerStatus = itemComputerStatus;
    this.ivInstructions = ivInstructions;
    this.llServerEnter = llServerEnter;
    this.llServerMsg = llServerMsg;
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
  public static ItemServerListLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The parent only supplies layout params, and
    // when attachToParent is true it receives the view through addView, so it must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_server_list_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerListLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerListLandscapeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Any null lookup breaks to the throw after this block. For example, if llServerMsg and
    // serverDes are both missing, the scan ends at llServerMsg and that name is reported.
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

      LinearLayout llServerEnter = rootView.findViewById(R.id.ll_server_enter);
      if (llServerEnter == null) {
        missingId = "llServerEnter";
        break missingId;
      }

      LinearLayout llServerMsg = rootView.findViewById(R.id.ll_server_msg);
      if (llServerMsg == null) {
        missingId = "llServerMsg";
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

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even after all
      // eleven children were found.
      return new ItemServerListLandscapeBinding((RelativeLayout) rootView, imgMore,
          itemComputerStatus, ivInstructions, llServerEnter, llServerMsg, serverCustomer,
          serverDes, serverEnter, serverName, serverStatus, serverTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
