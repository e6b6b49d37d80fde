/*
 * Wraps the root of layout_w_captcha_dialog together with its single required child, a
 * BridgeWebView, which bind finds by ID.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.calnebex.R;

public final class LayoutWCaptchaDialogBinding implements ViewBinding {
  /**
   * The view that bind was given, handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BridgeWebView webview;

  private LayoutWCaptchaDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BridgeWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWCaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWCaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_w_captcha_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWCaptchaDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If R.id.webview is not found, the break skips the return and the throw reports "webview".
    missingId: {
      id = R.id.webview;
      missingId = "webview";
      BridgeWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutWCaptchaDialogBinding((RelativeLayout) rootView, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
