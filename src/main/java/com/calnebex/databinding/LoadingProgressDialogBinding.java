/*
 * Wraps the loading_progress_dialog layout, holding its RelativeLayout root, the dialogProgress
 * ProgressBar and a RelativeLayout field named loadingRoot. inflate creates the view tree and
 * delegates to bind. bind resolves the two children in order and builds the binding only when both
 * are present, otherwise it throws naming the first one missing.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class LoadingProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dialogProgress;

  @NonNull
  public final RelativeLayout loadingRoot;

  private LoadingProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dialogProgress, @NonNull RelativeLayout loadingRoot) {
    this.rootView = rootView;
    this.dialogProgress = dialogProgress;
    this.loadingRoot = loadingRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root itself, which the
    // RelativeLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.loading_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressDialogBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "dialogProgress";
      ProgressBar dialogProgress = rootView.findViewById(R.id.dialog_progress);
      if (dialogProgress == null) {
        break missingId;
      }

      missingId = "loadingRoot";
      // findViewById also matches rootView itself, so this lookup succeeds whether loading_root is
      // set on the root or on a descendant.
      RelativeLayout loadingRoot = rootView.findViewById(R.id.loading_root);
      if (loadingRoot == null) {
        break missingId;
      }

      return new LoadingProgressDialogBinding((RelativeLayout) rootView, dialogProgress,
          loadingRoot);
    }
    // Reached only by a break, so missingId always holds the field name of the view that could not
    // be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
