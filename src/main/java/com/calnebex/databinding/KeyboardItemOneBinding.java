/*
 * Binds the keyboard_item_one layout: inflate creates the tree, and bind finds the
 * keyboard_item_root_one LinearLayout and the tv_item_keyboard_one TextView. The private
 * constructor stores them and the LinearLayout root in final fields; if a view is absent, bind
 * instead throws NullPointerException naming the first field it could not find.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class KeyboardItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A distinct field from rootView; it is the same view only if the root holds the
   * keyboard_item_root_one ID.
   */
  @NonNull
  public final LinearLayout keyboardItemRootOne;

  @NonNull
  public final TextView tvItemKeyboardOne;

  private KeyboardItemOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keyboardItemRootOne, @NonNull TextView tvItemKeyboardOne) {
    this.rootView = rootView;
    this.keyboardItemRootOne = keyboardItemRootOne;
    this.tvItemKeyboardOne = tvItemKeyboardOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.keyboard_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardItemOneBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "keyboardItemRootOne";
      LinearLayout keyboardItemRootOne = rootView.findViewById(R.id.keyboard_item_root_one);
      if (keyboardItemRootOne == null) {
        break missingId;
      }

      missingId = "tvItemKeyboardOne";
      TextView tvItemKeyboardOne = rootView.findViewById(R.id.tv_item_keyboard_one);
      if (tvItemKeyboardOne == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new KeyboardItemOneBinding((LinearLayout) rootView, keyboardItemRootOne,
          tvItemKeyboardOne);
    }
    // Names keyboardItemRootOne if both views are absent, since that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
