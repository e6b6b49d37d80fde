/*
 * Wraps a popup in a CardView holding a RelativeLayout, rlContent, alongside a title, yes and no
 * text views and two plain View elements. inflate builds the view tree and bind fills the six
 * final fields by id lookups, throwing a NullPointerException that names the first missing child.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PopUpContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rlContent;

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
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private PopUpContentBinding(@NonNull CardView rootView, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvDialogNo, @NonNull TextView tvDialogTitle, @NonNull TextView tvDialogYes,
      @NonNull View viewHorizontalLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlContent = rlContent;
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
  public static PopUpContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent, when given, only supplies layout params; the flag decides
    // attachment in the next step.
    View root = inflater.inflate(R.layout.pop_up_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpContentBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      // rlContent is checked first, so a layout lacking it fails before any text view is looked
      // up.
      id = R.id.rl_content;
      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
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

      id = R.id.view_horizontal_line;
      missingId = "viewHorizontalLine";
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

      // Reached only when all six lookups succeeded; a root that is not a CardView throws at the
      // cast.
      return new PopUpContentBinding((CardView) rootView, rlContent, tvDialogNo, tvDialogTitle,
          tvDialogYes, viewHorizontalLine, viewLine);
    }
    // If only view_line is absent, the message is 'Missing required view with ID: viewLine'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
