/*
 * Holds typed references to the eight required child views of the pop_user_agree layout, together
 * with its card root. Inflating always goes through bind, which checks each child ID in turn and
 * stops at the first one absent. Because of this, every public field is non-null once an instance
 * exists. Callers use the fields to set the dialog's title and content text and to react to the
 * yes and no frames.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PopUserAgreeBinding implements ViewBinding {
  /**
   * The card at the layout root, handed out by getRoot; bind assigns it once and it never changes.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flDialogNo;

  @NonNull
  public final FrameLayout flDialogYes;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogNo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogYes;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewLine;

  /**
   * Private; only bind creates instances, and only after all eight lookups have found a view.
   */
  private PopUserAgreeBinding(@NonNull CardView rootView, @NonNull FrameLayout flDialogNo,
      @NonNull FrameLayout flDialogYes, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogNo, @NonNull TextView tvDialogTitle, @NonNull TextView tvDialogYes,
      @NonNull View viewHorizontalLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flDialogNo = flDialogNo;
    this.flDialogYes = flDialogYes;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogYes = tvDialogYes;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root that the caller must add
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root for bind; when a parent is
    // given, it still provides layout params.
    View root = inflater.inflate(R.layout.pop_user_agree, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUserAgreeBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when that view is missing.
    String missingId;
    // A missing view breaks to the throw after the block; a complete set returns from inside it.
    missingId: {
      missingId = "flDialogNo";
      FrameLayout flDialogNo = rootView.findViewById(R.id.fl_dialog_no);
      if (flDialogNo == null) {
        break missingId;
      }

      missingId = "flDialogYes";
      FrameLayout flDialogYes = rootView.findViewById(R.id.fl_dialog_yes);
      if (flDialogYes == null) {
        break missingId;
      }

      missingId = "tvDialogContent";
      TextView tvDialogContent = rootView.findViewById(R.id.tv_dialog_content);
      if (tvDialogContent == null) {
        break missingId;
      }

      missingId = "tvDialogNo";
      TextView tvDialogNo = rootView.findViewById(R.id.tv_dialog_no);
      if (tvDialogNo == null) {
        break missingId;
      }

      missingId = "tvDialogTitle";
      TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        break missingId;
      }

      missingId = "tvDialogYes";
      TextView tvDialogYes = rootView.findViewById(R.id.tv_dialog_yes);
      if (tvDialogYes == null) {
        break missingId;
      }

      missingId = "viewHorizontalLine";
      View viewHorizontalLine = rootView.findViewById(R.id.view_horizontal_line);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The root must itself be a CardView, otherwise this cast throws ClassCastException.
      return new PopUserAgreeBinding((CardView) rootView, flDialogNo, flDialogYes, tvDialogContent,
          tvDialogNo, tvDialogTitle, tvDialogYes, viewHorizontalLine, viewLine);
    }
    // Only the first absent view in lookup order is named, by field name: with tv_dialog_title and
    // view_line both absent, the message names tvDialogTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
