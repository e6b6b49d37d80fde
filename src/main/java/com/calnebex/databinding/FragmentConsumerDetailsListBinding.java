/*
 * Gives typed access to the two views of the fragment_consumer_details_list layout: a RecyclerView
 * for the content and the SwipeRefreshLayout that wraps it. The static inflate methods build the
 * layout and binding together, and bind attaches to an existing view tree of that layout.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnebex.R;

public abstract class FragmentConsumerDetailsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Both views are supplied by the subclass after it maps the inflated tree; they are final and
   * never reassigned.
   */
  protected FragmentConsumerDetailsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recContent, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recContent = recContent;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentConsumerDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so this and the deprecated overload behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsumerDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_consumer_details_list under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentConsumerDetailsListBinding>inflateInternal(inflater, R.layout.fragment_consumer_details_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsumerDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsumerDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<FragmentConsumerDetailsListBinding>inflateInternal(inflater, R.layout.fragment_consumer_details_list, null, false, component);
  }

  public static FragmentConsumerDetailsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsumerDetailsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result; the view must come from fragment_consumer_details_list.
    return (FragmentConsumerDetailsListBinding)bind(component, view, R.layout.fragment_consumer_details_list);
  }
}
