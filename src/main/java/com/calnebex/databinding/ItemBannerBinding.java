/*
 * Exposes the image view and the one data variable of the item_banner layout, and supplies static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument fills in DataBindingUtil's default component and forwards
 * to the matching overload. As a result, every inflation ends in ViewDataBinding.inflateInternal
 * and every attach ends in ViewDataBinding.bind, both keyed by R.layout.item_banner. A concrete
 * subclass stores the Banner in mData and implements setData to schedule a refresh of the views.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.bean.Banner;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  /**
   * The Banner currently bound, returned by getData. It stays null until a subclass's setData
   * assigns it.
   */
  @Bindable
  protected Banner mData;

  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setData(@Nullable Banner Data);

  @Nullable
  public Banner getData() {
    return mData;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short form supplies DataBindingUtil's default component, so callers need not track one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With false, root is still
    // used to resolve the layout parameters of the new root view.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // add it somewhere.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding lookup pick the class that matches item_banner. The cast
    // therefore assumes the view was inflated from that layout.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
