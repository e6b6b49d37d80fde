/*
 * Keeps typed references to the two parts of the activity_path_selector layout: a FrameLayout
 * container and the included head binding. Static inflate and bind factories return the concrete
 * subclass that the data binding library maps to that layout id. The protected constructor assigns
 * both fields once, and they never change afterwards.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityPathSelectorBinding extends ViewDataBinding {
  /**
   * A plain FrameLayout container; this binding only exposes it, and anything placed inside is
   * added by the caller.
   */
  @NonNull
  public final FrameLayout fragmentSelectShowArea;

  /**
   * Binding of the included head layout rather than a view; its own fields reach the head's views.
   */
  @NonNull
  public final HeadLayoutBinding pathSelectorHead;

  protected ActivityPathSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentSelectShowArea, HeadLayoutBinding pathSelectorHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSelectShowArea = fragmentSelectShowArea;
    this.pathSelectorHead = pathSelectorHead;
  }

  @NonNull
  public static ActivityPathSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPathSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityPathSelectorBinding>inflateInternal(inflater, R.layout.activity_path_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPathSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPathSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root view detached and without parent layout parameters.
    return ViewDataBinding.<ActivityPathSelectorBinding>inflateInternal(inflater, R.layout.activity_path_selector, null, false, component);
  }

  public static ActivityPathSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPathSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library maps to R.layout.activity_path_selector.
    return (ActivityPathSelectorBinding)bind(component, view, R.layout.activity_path_selector);
  }
}
