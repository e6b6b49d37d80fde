/*
 * Turns the pop_up_unified layout into a ready-to-use holder of nine child views plus the card at
 * its root. Both inflate overloads build the view tree and then pass it to bind, which looks up
 * every child by ID and stores each one in a final field. Callers then read those fields instead
 * of searching the tree again. A layout that lacks any of the nine IDs makes creation fail at
 * once, rather than failing later when a field is read.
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

public final class PopUpUnifiedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose CardView return type spares callers a cast.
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
  public final TextView tvSubtitle;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each argument.
   */
  private PopUpUnifiedBinding(@NonNull CardView rootView, @NonNull FrameLayout flDialogNo,
      @NonNull FrameLayout flDialogYes, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogNo, @NonNull TextView tvDialogTitle, @NonNull TextView tvDialogYes,
      @NonNull TextView tvSubtitle, @NonNull View viewHorizontalLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flDialogNo = flDialogNo;
    this.flDialogYes = flDialogYes;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogYes = tvDialogYes;
    this.tvSubtitle = tvSubtitle;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the layout root,
    // not the parent, is what gets bound; attaching happens separately below.
    View root = inflater.inflate(R.layout.pop_up_unified, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and in that case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpUnifiedBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when that view is missing.
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw; when every lookup
    // succeeds the method returns from inside the block, so the throw runs only on a miss.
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

      missingId = "tvSubtitle";
      TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
      if (tvSubtitle == null) {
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

      // The cast needs rootView to be a CardView itself, not a child of one, or a
      // ClassCastException is thrown.
      return new PopUpUnifiedBinding((CardView) rootView, flDialogNo, flDialogYes, tvDialogContent,
          tvDialogNo, tvDialogTitle, tvDialogYes, tvSubtitle, viewHorizontalLine, viewLine);
    }
    // The message names the field, not the resource: a root lacking only view_line gives "Missing
    // required view with ID: viewLine". Lookups run in a fixed order, so only the first missing
    // view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
