/*
 * Wraps a single-choice popup inside a CardView: a title, a content text, a tick icon with its own
 * text, yes and no text views each paired with a FrameLayout, and two plain View elements. Callers
 * get an instance from inflate or bind; inflate builds the tree and passes its root to bind. bind
 * looks up all ten children by id in declaration order and returns a holder only when every one
 * exists, so each public field can be used without null checks.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PopSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flDialogNo;

  @NonNull
  public final FrameLayout flDialogYes;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogNo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogYes;

  @NonNull
  public final TextView tvTick;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewLine;

  /**
   * Private so only bind can call it, after every argument has passed its null check.
   */
  private PopSingleChoiceBinding(@NonNull CardView rootView, @NonNull FrameLayout flDialogNo,
      @NonNull FrameLayout flDialogYes, @NonNull ImageView ivTick,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogNo,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvDialogYes, @NonNull TextView tvTick,
      @NonNull View viewHorizontalLine, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flDialogNo = flDialogNo;
    this.flDialogYes = flDialogYes;
    this.ivTick = ivTick;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogYes = tvDialogYes;
    this.tvTick = tvTick;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so it only supplies layout params; whether the view is
    // added is decided by the flag in the next step.
    View root = inflater.inflate(R.layout.pop_single_choice, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSingleChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by it.
    int id;
    String missingId;
    // Ten lookups run in order; the first miss leaves its name in missingId and breaks to the
    // throw, and the return is reached only after all ten succeed.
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

      id = R.id.iv_tick;
      missingId = "ivTick";
      ImageView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      missingId = "tvDialogContent";
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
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

      id = R.id.tv_tick;
      missingId = "tvTick";
      TextView tvTick = rootView.findViewById(id);
      if (tvTick == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line;
      missingId = "viewHorizontalLine";
      // Declared as plain View, so any view type with this id is accepted, unlike the typed
      // lookups above, which throw ClassCastException on a mismatched class.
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

      // The root itself must be a CardView or this cast throws.
      return new PopSingleChoiceBinding((CardView) rootView, flDialogNo, flDialogYes, ivTick,
          tvDialogContent, tvDialogNo, tvDialogTitle, tvDialogYes, tvTick, viewHorizontalLine,
          viewLine);
    }
    // If both iv_tick and tv_tick were absent, the message would end in 'ivTick', since that
    // lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
