/*
 * Holds references to the header view, a tab strip and a ViewPager in the
 * activity_consumer_details_list layout. Its static factories inflate that layout or bind an
 * existing view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated twins, which give the layout id to ViewDataBinding.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.calnebex.R;

public abstract class ActivityConsumerDetailsListBinding extends ViewDataBinding {
  /**
   * Unlike the other screens' header fields, this is a plain View rather than a HeadLayoutBinding,
   * so header children must be looked up on the view itself.
   */
  @NonNull
  public final View consumerListHead;

  /**
   * XTabLayout tab strip; nothing here links it to viewpager, so that pairing is left to the
   * caller.
   */
  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Arguments are stored in the order given; swapping tablayout and viewpager would not compile,
   * but any View fits consumerListHead.
   */
  protected ActivityConsumerDetailsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View consumerListHead, XTabLayout tablayout, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumerListHead = consumerListHead;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityConsumerDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered; it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConsumerDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConsumerDetailsListBinding>inflateInternal(inflater, R.layout.activity_consumer_details_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsumerDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container or
    // sets it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConsumerDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConsumerDetailsListBinding>inflateInternal(inflater, R.layout.activity_consumer_details_list, null, false, component);
  }

  public static ActivityConsumerDetailsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityConsumerDetailsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from activity_consumer_details_list, since ViewDataBinding
    // picks the binding class by that layout id.
    return (ActivityConsumerDetailsListBinding)bind(component, view, R.layout.activity_consumer_details_list);
  }
}
