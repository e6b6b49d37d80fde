/*
 * Inflates or wraps the head_select_layout view tree and holds direct references to six of its
 * children, found by ID, next to the RelativeLayout root. Both inflate overloads end in bind, and
 * bind is the only place an instance is built. bind either finds every required child or throws,
 * so a returned object never carries a null field.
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

public final class HeadSelectLayoutBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, and getRoot returns it so the caller can attach
   * or show the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headRight;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llSelectRight;

  private HeadSelectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView headRight,
      @NonNull TextView headTitle, @NonNull ImageView imgHeadBack, @NonNull ImageView ivHeadRight,
      @NonNull ImageView ivRight, @NonNull LinearLayout llSelectRight) {
    this.rootView = rootView;
    this.headRight = headRight;
    this.headTitle = headTitle;
    this.imgHeadBack = imgHeadBack;
    this.ivHeadRight = ivHeadRight;
    this.ivRight = ivRight;
    this.llSelectRight = llSelectRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it returns the new root rather than parent,
    // and parent, when given, only supplies layout params. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.head_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each lookup sets missingName before calling findViewById, so a break leaves the name of the
    // first child not found. For example, with head_right present but head_title absent, the
    // message ends in headTitle.
    missingId: {
      id = R.id.head_right;
      missingName = "headRight";
      TextView headRight = rootView.findViewById(id);
      if (headRight == null) {
        break missingId;
      }

      id = R.id.head_title;
      missingName = "headTitle";
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.img_head_back;
      missingName = "imgHeadBack";
      ImageView imgHeadBack = rootView.findViewById(id);
      if (imgHeadBack == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      missingName = "ivHeadRight";
      ImageView ivHeadRight = rootView.findViewById(id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      missingName = "ivRight";
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_select_right;
      missingName = "llSelectRight";
      LinearLayout llSelectRight = rootView.findViewById(id);
      if (llSelectRight == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The cast then throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new HeadSelectLayoutBinding((RelativeLayout) rootView, headRight, headTitle,
          imgHeadBack, ivHeadRight, ivRight, llSelectRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
