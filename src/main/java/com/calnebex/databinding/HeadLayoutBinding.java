/*
 * Gives typed access to the head_layout views: a title, a back image and right-side text and image
 * views. The static inflate methods create the layout and its binding in one step, and bind wraps
 * a tree already inflated from head_layout. Overloads without a component forward
 * DataBindingUtil's default component.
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

import com.calnebex.R;

public abstract class HeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView headRight;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvRight;

  /**
   * The subclass passes each mapped view; the final fields hold them for the life of the binding.
   */
  protected HeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headRight, TextView headTitle, ImageView imgHeadBack, ImageView ivRight,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headRight = headRight;
    this.headTitle = headTitle;
    this.imgHeadBack = imgHeadBack;
    this.ivRight = ivRight;
    this.tvRight = tvRight;
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.head_layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<HeadLayoutBinding>inflateInternal(inflater, R.layout.head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the root detached and without parent layout params; the caller
    // must add it to a container.
    return ViewDataBinding.<HeadLayoutBinding>inflateInternal(inflater, R.layout.head_layout, null, false, component);
  }

  public static HeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a head_layout tree, since the base bind result is cast to this
    // type.
    return (HeadLayoutBinding)bind(component, view, R.layout.head_layout);
  }
}
