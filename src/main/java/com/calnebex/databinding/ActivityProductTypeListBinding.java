/*
 * Gives typed access to the activity_product_type_list layout: the included header's binding and
 * the RecyclerView for the product list, each assigned once by the protected constructor. The
 * static inflate overloads inflate that layout, and the bind overloads wrap an existing tree. Each
 * overload without a component argument uses the default component and delegates to the deprecated
 * overload that takes one.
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

import com.calnebex.R;

public abstract class ActivityProductTypeListBinding extends ViewDataBinding {
  @NonNull
  public final HeadLayoutBinding productTypeListHead;

  @NonNull
  public final RecyclerView recProductList;

  /**
   * A subclass passes the header binding first, then the list; _localFieldCount sets how many
   * observed local fields the superclass tracks.
   */
  protected ActivityProductTypeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding productTypeListHead, RecyclerView recProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productTypeListHead = productTypeListHead;
    this.recProductList = recProductList;
  }

  @NonNull
  public static ActivityProductTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then takes the parent and attach rules from the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductTypeListBinding>inflateInternal(inflater, R.layout.activity_product_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree because the parent is null and attachToRoot is false; the caller
    // must add getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityProductTypeListBinding>inflateInternal(inflater, R.layout.activity_product_type_list, null, false, component);
  }

  public static ActivityProductTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductTypeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view by the activity_product_type_list layout id and casts it; the
    // view should be that layout's root.
    return (ActivityProductTypeListBinding)bind(component, view, R.layout.activity_product_type_list);
  }
}
