/*
 * Binds the dialog_reset_username layout, exposing an EditText, three TextViews and a plain View
 * found under view_line, all inside a LinearLayout root. inflate builds the tree and defers to
 * bind, which checks each child in field order and throws on the first one that is absent, so
 * every field of a returned instance is set.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class DialogResetUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUserType;

  /**
   * Typed only as View because bind looks it up without a narrower type; callers that need a
   * subclass must cast it.
   */
  @NonNull
  public final View viewLine;

  private DialogResetUsernameBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserName,
      @NonNull TextView tvDismiss, @NonNull TextView tvSubmit, @NonNull TextView tvUserType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.tvDismiss = tvDismiss;
    this.tvSubmit = tvSubmit;
    this.tvUserType = tvUserType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the root is added to parent at most once, by the check below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reset_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetUsernameBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookup order etUserName, tvDismiss, tvSubmit, tvUserType, viewLine decides which name is
    // reported when several views are absent.
    missingId: {
      missingId = "etUserName";
      EditText etUserName = rootView.findViewById(R.id.et_user_name);
      if (etUserName == null) {
        break missingId;
      }

      missingId = "tvDismiss";
      TextView tvDismiss = rootView.findViewById(R.id.tv_dismiss);
      if (tvDismiss == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvUserType";
      TextView tvUserType = rootView.findViewById(R.id.tv_user_type);
      if (tvUserType == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DialogResetUsernameBinding((LinearLayout) rootView, etUserName, tvDismiss,
          tvSubmit, tvUserType, viewLine);
    }
    // For example, a layout lacking tv_submit produces "Missing required view with ID: tvSubmit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
