/*
 * Gives typed access to the fragment_raysync_transfer views: a transfer RecyclerView and a delete
 * area made of a CardView and a LinearLayout. The static inflate methods create the layout and
 * binding in one call, and bind wraps an already inflated tree of the same layout. Overloads
 * without a component forward DataBindingUtil's default component.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class FragmentRaysyncTransferBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDiskDelete;

  @NonNull
  public final LinearLayout llDiskDelete;

  @NonNull
  public final RecyclerView recTransfer;

  /**
   * Views come from the subclass after the tree is mapped; the final fields keep these references
   * for the binding's lifetime.
   */
  protected FragmentRaysyncTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardDiskDelete, LinearLayout llDiskDelete,
      RecyclerView recTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDiskDelete = cardDiskDelete;
    this.llDiskDelete = llDiskDelete;
    this.recTransfer = recTransfer;
  }

  @NonNull
  public static FragmentRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_raysync_transfer under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentRaysyncTransferBinding>inflateInternal(inflater, R.layout.fragment_raysync_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root without parent layout params.
    return ViewDataBinding.<FragmentRaysyncTransferBinding>inflateInternal(inflater, R.layout.fragment_raysync_transfer, null, false, component);
  }

  public static FragmentRaysyncTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaysyncTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the view must be the root of a fragment_raysync_transfer
    // tree.
    return (FragmentRaysyncTransferBinding)bind(component, view, R.layout.fragment_raysync_transfer);
  }
}
