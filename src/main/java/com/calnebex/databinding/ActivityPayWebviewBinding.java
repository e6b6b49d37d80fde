/*
 * Exposes the WebView of the activity_pay_webview layout as a typed field and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass R.layout.activity_pay_webview to ViewDataBinding, which builds
 * the binding object.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityPayWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount tells ViewDataBinding how many observed local fields to track; the subclass
   * passes 0 because this layout observes nothing.
   */
  protected ActivityPayWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static ActivityPayWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params and the view is returned unattached.
    return ViewDataBinding.<ActivityPayWebviewBinding>inflateInternal(inflater, R.layout.activity_pay_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view with no parent layout params; the
    // caller must add it to a hierarchy or set it as content.
    return ViewDataBinding.<ActivityPayWebviewBinding>inflateInternal(inflater, R.layout.activity_pay_webview, null, false, component);
  }

  public static ActivityPayWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_pay_webview layout, because the layout id passed
    // here selects which binding is built for it.
    return (ActivityPayWebviewBinding)bind(component, view, R.layout.activity_pay_webview);
  }
}
