/*
 * Binds the keyboard_item layout, a LinearLayout root with three ImageViews, a nested
 * LinearLayout, a RelativeLayout and three TextViews, to final public fields. inflate builds the
 * tree and passes it to bind, which fetches the eight children by ID and constructs the binding
 * only when each one is found. Any gap ends in a NullPointerException naming the field. getRoot
 * returns the root view bind was handed.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class KeyboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final ImageView imgTvItemLeft;

  @NonNull
  public final ImageView imgWin;

  /**
   * Separate from rootView: this is the view with the keyboard_item_root ID, which is the root
   * itself only if the root carries that ID.
   */
  @NonNull
  public final LinearLayout keyboardItemRoot;

  @NonNull
  public final RelativeLayout rlComplex;

  @NonNull
  public final TextView tvComplexLeft;

  @NonNull
  public final TextView tvComplexRight;

  @NonNull
  public final TextView tvItemKeyboard;

  private KeyboardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDirection,
      @NonNull ImageView imgTvItemLeft, @NonNull ImageView imgWin,
      @NonNull LinearLayout keyboardItemRoot, @NonNull RelativeLayout rlComplex,
      @NonNull TextView tvComplexLeft, @NonNull TextView tvComplexRight,
      @NonNull TextView tvItemKeyboard) {
    this.rootView = rootView;
    this.imgDirection = imgDirection;
    this.imgTvItemLeft = imgTvItemLeft;
    this.imgWin = imgWin;
    this.keyboardItemRoot = keyboardItemRoot;
    this.rlComplex = rlComplex;
    this.tvComplexLeft = tvComplexLeft;
    this.tvComplexRight = tvComplexRight;
    this.tvItemKeyboard = tvItemKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is split out so parent can lend layout params without the inflater
    // attaching; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.keyboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardItemBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "imgDirection";
      // First of eight checks; each sets missingId before searching, so the break from whichever
      // lookup fails reports that field.
      ImageView imgDirection = rootView.findViewById(R.id.img_direction);
      if (imgDirection == null) {
        break missingId;
      }

      missingId = "imgTvItemLeft";
      ImageView imgTvItemLeft = rootView.findViewById(R.id.img_tv_item_left);
      if (imgTvItemLeft == null) {
        break missingId;
      }

      missingId = "imgWin";
      ImageView imgWin = rootView.findViewById(R.id.img_win);
      if (imgWin == null) {
        break missingId;
      }

      missingId = "keyboardItemRoot";
      LinearLayout keyboardItemRoot = rootView.findViewById(R.id.keyboard_item_root);
      if (keyboardItemRoot == null) {
        break missingId;
      }

      missingId = "rlComplex";
      RelativeLayout rlComplex = rootView.findViewById(R.id.rl_complex);
      if (rlComplex == null) {
        break missingId;
      }

      missingId = "tvComplexLeft";
      TextView tvComplexLeft = rootView.findViewById(R.id.tv_complex_left);
      if (tvComplexLeft == null) {
        break missingId;
      }

      missingId = "tvComplexRight";
      TextView tvComplexRight = rootView.findViewById(R.id.tv_complex_right);
      if (tvComplexRight == null) {
        break missingId;
      }

      missingId = "tvItemKeyboard";
      TextView tvItemKeyboard = rootView.findViewById(R.id.tv_item_keyboard);
      if (tvItemKeyboard == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The three ImageViews and three TextViews are passed by
      // position, so their order has to match the constructor's.
      return new KeyboardItemBinding((LinearLayout) rootView, imgDirection, imgTvItemLeft, imgWin,
          keyboardItemRoot, rlComplex, tvComplexLeft, tvComplexRight, tvItemKeyboard);
    }
    // If only tv_item_keyboard is missing, seven lookups pass and the message ends with
    // tvItemKeyboard.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
