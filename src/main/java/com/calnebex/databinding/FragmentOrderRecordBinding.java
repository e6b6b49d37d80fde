/*
 * Gives typed access to the fragment_order_record views: a RecyclerView inside a
 * SwipeRefreshLayout and a tips TextView. The static inflate methods create the layout and binding
 * together, while bind wraps a tree already inflated from it. Overloads without a component
 * argument forward DataBindingUtil's default component.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnebex.R;

public abstract class FragmentOrderRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvOrderTips;

  /**
   * The subclass passes each view found in the inflated tree; the final fields are set once here.
   */
  protected FragmentOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recContent, SwipeRefreshLayout swipeRefresh, TextView tvOrderTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recContent = recContent;
    this.swipeRefresh = swipeRefresh;
    this.tvOrderTips = tvOrderTips;
  }

  @NonNull
  public static FragmentOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so all inflate calls share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_order_record under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentOrderRecordBinding>inflateInternal(inflater, R.layout.fragment_order_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached root with no parent layout params; the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentOrderRecordBinding>inflateInternal(inflater, R.layout.fragment_order_record, null, false, component);
  }

  public static FragmentOrderRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_order_record tree, since the base result is cast to
    // this type.
    return (FragmentOrderRecordBinding)bind(component, view, R.layout.fragment_order_record);
  }
}
