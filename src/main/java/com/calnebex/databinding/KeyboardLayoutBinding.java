/*
 * Binds the keyboard_layout layout, whose RelativeLayout root holds a TagFlowLayout, a nested
 * RelativeLayout and a LinearLayout, to final public fields. inflate produces the tree and bind
 * looks up the three children by ID. bind calls the private constructor only when all three are
 * present and otherwise throws NullPointerException with the missing field name.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TagFlowLayout, so a flowlayout view of another class fails with ClassCastException at
   * the lookup instead of reaching the null check.
   */
  @NonNull
  public final TagFlowLayout flowlayout;

  @NonNull
  public final RelativeLayout keyboradItemRoot;

  @NonNull
  public final LinearLayout llRoot;

  private KeyboardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout flowlayout, @NonNull RelativeLayout keyboradItemRoot,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.flowlayout = flowlayout;
    this.keyboradItemRoot = keyboradItemRoot;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent lends layout params, and addView attaches afterwards,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "flowlayout";
      TagFlowLayout flowlayout = rootView.findViewById(R.id.flowlayout);
      if (flowlayout == null) {
        break missingId;
      }

      missingId = "keyboradItemRoot";
      RelativeLayout keyboradItemRoot = rootView.findViewById(R.id.keyborad_item_root);
      if (keyboradItemRoot == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. Lookups ran flowlayout, then
      // keyborad_item_root, then ll_root, so the first absent one is the one reported.
      return new KeyboardLayoutBinding((RelativeLayout) rootView, flowlayout, keyboradItemRoot,
          llRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
