/*
 * Gives typed access to the views of the activity_desktop_use_case layout: a SampleCoverVideo
 * player and the binding of an included head layout. The inflate methods build the view tree from
 * the layout resource through ViewDataBinding.inflateInternal. The bind methods wrap a tree that
 * already exists. Both return the concrete binding the data binding library resolves for this
 * layout id.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.ui.SampleCoverVideo;

public abstract class ActivityDesktopUseCaseBinding extends ViewDataBinding {
  @NonNull
  public final SampleCoverVideo detailPlayer;

  @NonNull
  public final HeadLayoutBinding useCaseHead;

  /**
   * Both views arrive already resolved from the subclass and are only stored here, so they stay
   * fixed for the binding's life.
   */
  protected ActivityDesktopUseCaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SampleCoverVideo detailPlayer, HeadLayoutBinding useCaseHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPlayer = detailPlayer;
    this.useCaseHead = useCaseHead;
  }

  /**
   * With attachToRoot false and a non-null root, the parent supplies layout params for the
   * inflated root but does not add it as a child.
   */
  @NonNull
  public static ActivityDesktopUseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDesktopUseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDesktopUseCaseBinding>inflateInternal(inflater, R.layout.activity_desktop_use_case, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityDesktopUseCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDesktopUseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDesktopUseCaseBinding>inflateInternal(inflater, R.layout.activity_desktop_use_case, null, false, component);
  }

  /**
   * The view must be the root of an activity_desktop_use_case tree, because the layout id passed
   * on below is checked against it.
   */
  public static ActivityDesktopUseCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDesktopUseCaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDesktopUseCaseBinding)bind(component, view, R.layout.activity_desktop_use_case);
  }
}
