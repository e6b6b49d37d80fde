/*
 * Wraps a notice popup laid out in a CardView: an icon, a title, a message, and cancel and confirm
 * text views. inflate creates the view tree and bind collects the five children by id into final
 * fields; one missing child stops binding with a NullPointerException naming it.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PopServerNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoticeMsg;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private PopServerNoticeBinding(@NonNull CardView rootView, @NonNull ImageView ivNotice,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvNoticeMsg,
      @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivNotice = ivNotice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNoticeMsg = tvNoticeMsg;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopServerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopServerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only shapes the layout params; the view is added to it below,
    // and only on request.
    View root = inflater.inflate(R.layout.pop_server_notice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: a null one throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopServerNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Each miss breaks to the throw after the block; the checks follow field order, icon first and
    // title last.
    missingId: {
      id = R.id.iv_notice;
      missingId = "ivNotice";
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_notice_msg;
      missingId = "tvNoticeMsg";
      TextView tvNoticeMsg = rootView.findViewById(id);
      if (tvNoticeMsg == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      missingId = "tvNoticeTitle";
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must also be a CardView or the cast
      // throws.
      return new PopServerNoticeBinding((CardView) rootView, ivNotice, tvCancel, tvConfirm,
          tvNoticeMsg, tvNoticeTitle);
    }
    // For a layout without tv_confirm but with the views checked before it, the message reads
    // 'Missing required view with ID: tvConfirm'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
