/*
 * Holds typed references to five views of the new_head_layout layout: three TextViews and two
 * ImageViews. Callers either inflate the layout, where every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, or wrap an already inflated tree through
 * bind. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() and
 * delegate to the ones that take it. The view references are final and fixed once the constructor
 * has run.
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

public abstract class NewHeadLayoutBinding extends ViewDataBinding {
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
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields. Each view
   * argument is stored unchanged in its final field.
   */
  protected NewHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static NewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, following LayoutInflater's
    // rules. With false, root is not made the parent of the returned view.
    return ViewDataBinding.<NewHeadLayoutBinding>inflateInternal(inflater, R.layout.new_head_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root without a parent.
    return ViewDataBinding.<NewHeadLayoutBinding>inflateInternal(inflater, R.layout.new_head_layout, null, false, component);
  }

  public static NewHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a new_head_layout tree. The general bind returns a
    // ViewDataBinding, so the result is cast to this type.
    return (NewHeadLayoutBinding)bind(component, view, R.layout.new_head_layout);
  }
}
