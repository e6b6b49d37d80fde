/*
 * Binds the ll_write_off_error_msg layout, which exposes no child views, so the binding holds only
 * its LinearLayout root. Both inflate overloads end in bind, which rejects a null root and casts
 * it.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class LlWriteOffErrorMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LlWriteOffErrorMsgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlWriteOffErrorMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlWriteOffErrorMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ll_write_off_error_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlWriteOffErrorMsgBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView, so this check is what keeps a
    // null root from being stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LlWriteOffErrorMsgBinding((LinearLayout) rootView);
  }
}
