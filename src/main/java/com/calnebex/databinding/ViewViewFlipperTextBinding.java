/*
 * Binds the view_view_flipper_text layout, whose root is a single TextView. bind requires that
 * this root carry the tv_msg id, so getRoot and tvMsg refer to the same view.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ViewViewFlipperTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMsg;

  private ViewViewFlipperTextBinding(@NonNull TextView rootView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewFlipperTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewFlipperTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView root is returned. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.view_view_flipper_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewViewFlipperTextBinding bind(@NonNull View rootView) {
    // A TextView has no children, so this lookup can match only the root itself. It returns null,
    // and bind throws, unless the root's own id is tv_msg.
    TextView tvMsg = rootView.findViewById(R.id.tv_msg);
    if (tvMsg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvMsg"));
    }

    return new ViewViewFlipperTextBinding((TextView) rootView, tvMsg);
  }
}
