/*
 * Binds the more_layout layout, exposing a RelativeLayout root and eleven child views: text views,
 * two containers and two plain View elements. inflate creates the tree and hands it to bind, which
 * must find every child before the private constructor runs. Because lookups stop at the first
 * absent id, a layout with several missing views reports only the earliest one in field order.
 * Callers that add or rename an id in the layout must keep the lookup order, the field list and
 * the constructor arguments in step.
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

public final class MoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llServerMsg;

  @NonNull
  public final RelativeLayout moreLayoutRoot;

  @NonNull
  public final TextView serverDes;

  @NonNull
  public final TextView tvMoreCancel;

  @NonNull
  public final TextView tvMoreDelete;

  @NonNull
  public final TextView tvMoreInformation;

  @NonNull
  public final TextView tvMoreUpgrade;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvVirtualRestart;

  /**
   * Held as a plain View, so any view class placed at view_more_information_line satisfies bind.
   */
  @NonNull
  public final View viewMoreInformationLine;

  @NonNull
  public final View viewRestartLine;

  /**
   * Receives only views that bind has already found, so all eleven public fields are non-null for
   * the binding's lifetime.
   */
  private MoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llServerMsg, @NonNull RelativeLayout moreLayoutRoot,
      @NonNull TextView serverDes, @NonNull TextView tvMoreCancel, @NonNull TextView tvMoreDelete,
      @NonNull TextView tvMoreInformation, @NonNull TextView tvMoreUpgrade,
      @NonNull TextView tvServerName, @NonNull TextView tvVirtualRestart,
      @NonNull View viewMoreInformationLine, @NonNull View viewRestartLine) {
    this.rootView = rootView;
    this.llServerMsg = llServerMsg;
    this.moreLayoutRoot = moreLayoutRoot;
    this.serverDes = serverDes;
    this.tvMoreCancel = tvMoreCancel;
    this.tvMoreDelete = tvMoreDelete;
    this.tvMoreInformation = tvMoreInformation;
    this.tvMoreUpgrade = tvMoreUpgrade;
    this.tvServerName = tvServerName;
    this.tvVirtualRestart = tvVirtualRestart;
    this.viewMoreInformationLine = viewMoreInformationLine;
    this.viewRestartLine = viewRestartLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater returns the layout root rather than
    // the parent, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreLayoutBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    // The labeled block lets each failed lookup break straight to the single throw below, with
    // missingId already naming the view that was absent.
    missingId: {
      missingId = "llServerMsg";
      LinearLayout llServerMsg = rootView.findViewById(R.id.ll_server_msg);
      if (llServerMsg == null) {
        break missingId;
      }

      missingId = "moreLayoutRoot";
      RelativeLayout moreLayoutRoot = rootView.findViewById(R.id.more_layout_root);
      if (moreLayoutRoot == null) {
        break missingId;
      }

      missingId = "serverDes";
      TextView serverDes = rootView.findViewById(R.id.server_des);
      if (serverDes == null) {
        break missingId;
      }

      // If tv_more_cancel is absent, the break leaves missingId as "tvMoreCancel", the message
      // becomes "Missing required view with ID: tvMoreCancel", and the seven ids after it are not
      // searched.
      missingId = "tvMoreCancel";
      TextView tvMoreCancel = rootView.findViewById(R.id.tv_more_cancel);
      if (tvMoreCancel == null) {
        break missingId;
      }

      missingId = "tvMoreDelete";
      TextView tvMoreDelete = rootView.findViewById(R.id.tv_more_delete);
      if (tvMoreDelete == null) {
        break missingId;
      }

      missingId = "tvMoreInformation";
      TextView tvMoreInformation = rootView.findViewById(R.id.tv_more_information);
      if (tvMoreInformation == null) {
        break missingId;
      }

      missingId = "tvMoreUpgrade";
      TextView tvMoreUpgrade = rootView.findViewById(R.id.tv_more_upgrade);
      if (tvMoreUpgrade == null) {
        break missingId;
      }

      missingId = "tvServerName";
      TextView tvServerName = rootView.findViewById(R.id.tv_server_name);
      if (tvServerName == null) {
        break missingId;
      }

      missingId = "tvVirtualRestart";
      TextView tvVirtualRestart = rootView.findViewById(R.id.tv_virtual_restart);
      if (tvVirtualRestart == null) {
        break missingId;
      }

      missingId = "viewMoreInformationLine";
      View viewMoreInformationLine = rootView.findViewById(R.id.view_more_information_line);
      if (viewMoreInformationLine == null) {
        break missingId;
      }

      missingId = "viewRestartLine";
      View viewRestartLine = rootView.findViewById(R.id.view_restart_line);
      if (viewRestartLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown
      // here after all lookups have passed.
      return new MoreLayoutBinding((RelativeLayout) rootView, llServerMsg, moreLayoutRoot,
          serverDes, tvMoreCancel, tvMoreDelete, tvMoreInformation, tvMoreUpgrade, tvServerName,
          tvVirtualRestart, viewMoreInformationLine, viewRestartLine);
    }
    // The message uses field names, not resource ids, so a missing view_restart_line is reported
    // as viewRestartLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
