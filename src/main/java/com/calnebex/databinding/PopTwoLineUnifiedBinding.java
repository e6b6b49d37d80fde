/*
 * Wraps a popup in a CardView that shows a title and two separate content lines, with yes and no
 * text views each inside a FrameLayout and two plain View elements. inflate creates the tree from
 * the layout and passes the root to bind, which looks up nine children by id and fails on the
 * first one missing. The finished holder keeps each child in a final public field, so the
 * references never change after binding.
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

public final class PopTwoLineUnifiedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flDialogNo;

  @NonNull
  public final FrameLayout flDialogYes;

  @NonNull
  public final TextView tvDialogNo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogYes;

  @NonNull
  public final TextView tvOneContent;

  @NonNull
  public final TextView tvTwoContent;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, so every argument has already been found and checked for null.
   */
  private PopTwoLineUnifiedBinding(@NonNull CardView rootView, @NonNull FrameLayout flDialogNo,
      @NonNull FrameLayout flDialogYes, @NonNull TextView tvDialogNo,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDialogYes,
      @NonNull TextView tvOneContent, @NonNull TextView tvTwoContent,
      @NonNull View viewHorizontalLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flDialogNo = flDialogNo;
    this.flDialogYes = flDialogYes;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogYes = tvDialogYes;
    this.tvOneContent = tvOneContent;
    this.tvTwoContent = tvTwoContent;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTwoLineUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTwoLineUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent is used only for layout params; adding to it is left to the
    // flag below.
    View root = inflater.inflate(R.layout.pop_two_line_unified, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTwoLineUnifiedBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Each failed lookup jumps past the return to the throw, carrying the field name last stored
    // in missingId.
    missingId: {
      id = R.id.fl_dialog_no;
      missingId = "flDialogNo";
      FrameLayout flDialogNo = rootView.findViewById(id);
      if (flDialogNo == null) {
        break missingId;
      }

      id = R.id.fl_dialog_yes;
      missingId = "flDialogYes";
      FrameLayout flDialogYes = rootView.findViewById(id);
      if (flDialogYes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_no;
      missingId = "tvDialogNo";
      TextView tvDialogNo = rootView.findViewById(id);
      if (tvDialogNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      missingId = "tvDialogTitle";
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_yes;
      missingId = "tvDialogYes";
      TextView tvDialogYes = rootView.findViewById(id);
      if (tvDialogYes == null) {
        break missingId;
      }

      // The two content lines are bound separately, so a layout with only one of them fails here
      // or at the next lookup.
      id = R.id.tv_one_content;
      missingId = "tvOneContent";
      TextView tvOneContent = rootView.findViewById(id);
      if (tvOneContent == null) {
        break missingId;
      }

      id = R.id.tv_two_content;
      missingId = "tvTwoContent";
      TextView tvTwoContent = rootView.findViewById(id);
      if (tvTwoContent == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      missingId = "viewHorizontalLine";
      // Typed as plain View, so no class check applies to this child beyond its existence.
      View viewHorizontalLine = rootView.findViewById(id);
      if (viewHorizontalLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingId = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a CardView fails at this cast with ClassCastException.
      return new PopTwoLineUnifiedBinding((CardView) rootView, flDialogNo, flDialogYes, tvDialogNo,
          tvDialogTitle, tvDialogYes, tvOneContent, tvTwoContent, viewHorizontalLine, viewLine);
    }
    // With tv_two_content absent but all earlier views present, the message is 'Missing required
    // view with ID: tvTwoContent'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
