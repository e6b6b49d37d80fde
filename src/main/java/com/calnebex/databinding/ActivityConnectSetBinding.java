/*
 * Holds typed references to the three switches and the included header binding of the
 * activity_connect_set layout. Its static factories either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. The twin hands the layout id to
 * ViewDataBinding, which builds the concrete binding object.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityConnectSetBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat cameraOpen;

  /**
   * Binding of the included header layout rather than a view, so the header's own views are
   * reached through this object.
   */
  @NonNull
  public final HeadLayoutBinding connectSetHead;

  @NonNull
  public final SwitchCompat controlOpen;

  @NonNull
  public final SwitchCompat microOpen;

  /**
   * Subclasses pass views already found in the hierarchy; _localFieldCount is how many observable
   * slots the base class reserves for change tracking.
   */
  protected ActivityConnectSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat cameraOpen, HeadLayoutBinding connectSetHead, SwitchCompat controlOpen,
      SwitchCompat microOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraOpen = cameraOpen;
    this.connectSetHead = connectSetHead;
    this.controlOpen = controlOpen;
    this.microOpen = microOpen;
  }

  @NonNull
  public static ActivityConnectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConnectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectSetBinding>inflateInternal(inflater, R.layout.activity_connect_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConnectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectSetBinding>inflateInternal(inflater, R.layout.activity_connect_set, null, false, component);
  }

  public static ActivityConnectSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityConnectSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_connect_set, because
    // ViewDataBinding picks the binding class from that layout id.
    return (ActivityConnectSetBinding)bind(component, view, R.layout.activity_connect_set);
  }
}
