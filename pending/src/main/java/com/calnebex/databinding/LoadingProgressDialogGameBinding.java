/*
 * Wraps the loading_progress_dialog_game layout so callers get its RelativeLayout root and the
 * jjjjj ImageView as typed fields. Both inflate overloads end in bind, and bind is the only caller
 * of the private constructor, so every instance holds views that were actually found in the tree.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class LoadingProgressDialogGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView jjjjj;

  private LoadingProgressDialogGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView jjjjj) {
    this.rootView = rootView;
    this.jjjjj = jjjjj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressDialogGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressDialogGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.loading_progress_dialog_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressDialogGameBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "jjjjj";
      ImageView jjjjj = rootView.findViewById(R.id.jjjjj);
      if (jjjjj == null) {
        break missingId;
      }

      return new LoadingProgressDialogGameBinding((RelativeLayout) rootView, jjjjj);
    }
    // Reached only through the break, and the message names the field, here jjjjj.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
