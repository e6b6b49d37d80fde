/*
 * Holds references to the root and six required child views of the keyboard_virtual_layout
 * resource. Both inflate methods end in bind, and bind can also be called on a view tree that
 * already exists. bind looks up each child by ID in a fixed order and throws on the first one it
 * cannot find, so a returned instance always has every field set.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class KeyboardVirtualLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns the exact view that bind was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout keyboradItemRoot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final RecyclerView rvSpecialCharacters;

  @NonNull
  public final RecyclerView rvSpecialSymbol;

  private KeyboardVirtualLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout keyboradItemRoot, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight,
      @NonNull RecyclerView rvSpecialCharacters, @NonNull RecyclerView rvSpecialSymbol) {
    this.rootView = rootView;
    this.keyboradItemRoot = keyboradItemRoot;
    this.llRoot = llRoot;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.rvSpecialCharacters = rvSpecialCharacters;
    this.rvSpecialSymbol = rvSpecialSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardVirtualLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardVirtualLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params. The addView
    // below does the attaching, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_virtual_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardVirtualLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id and missingId before its lookup, so a break leaves missingId naming the
    // first absent view. With keyborad_item_root found but ll_root missing, the exception message
    // ends in "llRoot".
    missingId: {
      id = R.id.keyborad_item_root;
      missingId = "keyboradItemRoot";
      RelativeLayout keyboradItemRoot = rootView.findViewById(id);
      if (keyboradItemRoot == null) {
        break missingId;
      }

      id = R.id.ll_root;
      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_left;
      missingId = "rvLeft";
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      missingId = "rvRight";
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.rv_special_characters;
      missingId = "rvSpecialCharacters";
      RecyclerView rvSpecialCharacters = rootView.findViewById(id);
      if (rvSpecialCharacters == null) {
        break missingId;
      }

      id = R.id.rv_special_symbol;
      missingId = "rvSpecialSymbol";
      RecyclerView rvSpecialSymbol = rootView.findViewById(id);
      if (rvSpecialSymbol == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view message.
      return new KeyboardVirtualLayoutBinding((RelativeLayout) rootView, keyboradItemRoot, llRoot,
          rvLeft, rvRight, rvSpecialCharacters, rvSpecialSymbol);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
