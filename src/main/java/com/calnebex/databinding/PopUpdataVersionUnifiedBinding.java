/*
 * Binds the pop_updata_version_unified layout, whose root is a card, to eight child views held in
 * final fields. Both inflate overloads create the views and then call bind. bind finds each
 * required child by ID in a fixed order and builds the holder only when all eight exist. After
 * that, callers reach the dialog's title, content, yes/no buttons and divider lines through the
 * fields, without calling findViewById themselves.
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

public final class PopUpdataVersionUnifiedBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as CardView; it is the same object that was passed to
   * bind.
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
   * Reachable only through bind, which guarantees that none of these arguments is null.
   */
  private PopUpdataVersionUnifiedBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flDialogNo, @NonNull FrameLayout flDialogYes,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogNo,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDialogYes,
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
  public static PopUpdataVersionUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpdataVersionUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent size the root while still returning the
    // root itself; any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.pop_updata_version_unified, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent is not supported; the parent must be present
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpdataVersionUnifiedBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when that view is missing.
    String missingId;
    // Every lookup breaks out of this block on null, and the block ends in a return, so control
    // falls to the throw only when a view is missing.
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

      // Throws ClassCastException unless the root view itself is a CardView.
      return new PopUpdataVersionUnifiedBinding((CardView) rootView, flDialogNo, flDialogYes,
          tvDialogContent, tvDialogNo, tvDialogTitle, tvDialogYes, viewHorizontalLine, viewLine);
    }
    // For example, a root that holds fl_dialog_no but not fl_dialog_yes gives "Missing required
    // view with ID: flDialogYes"; the lookups that come later are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
