/*
 * Gives typed access to four views of the pop_loading_reconnect layout, held in actionButton,
 * content, icon and title. Both inflate paths end in ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view tree that already exists. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() before delegating to the overloads that take a component.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelio.view.FontWeightTextView;
import com.calnebex.R;

public abstract class PopLoadingReconnectBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontWeightTextView title;

  /**
   * Only subclasses can call this, passing views they have already looked up. The four references
   * are assigned once here and never change afterwards.
   */
  protected PopLoadingReconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView content, ImageView icon, FontWeightTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.content = content;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static PopLoadingReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps a single code path: this overload differs from the next only in supplying the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLoadingReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopLoadingReconnectBinding>inflateInternal(inflater, R.layout.pop_loading_reconnect, root, attachToRoot, component);
  }

  @NonNull
  public static PopLoadingReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopLoadingReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached. The caller
    // adds it to a container later.
    return ViewDataBinding.<PopLoadingReconnectBinding>inflateInternal(inflater, R.layout.pop_loading_reconnect, null, false, component);
  }

  public static PopLoadingReconnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopLoadingReconnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a pop_loading_reconnect tree. The cast narrows the
    // general ViewDataBinding result to this type.
    return (PopLoadingReconnectBinding)bind(component, view, R.layout.pop_loading_reconnect);
  }
}
