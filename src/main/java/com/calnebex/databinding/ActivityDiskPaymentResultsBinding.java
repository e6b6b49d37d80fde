/*
 * Gives typed access to the views of the activity_disk_payment_results layout, including the
 * binding of an included header layout, and provides the static factories that create such a
 * binding. The overloads without a component argument fill in DataBindingUtil's default component
 * and end in ViewDataBinding.inflateInternal or bind with this layout's id. All view fields are
 * final and set once in the constructor, so they can be used as soon as a factory returns.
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

public abstract class ActivityDiskPaymentResultsBinding extends ViewDataBinding {
  /**
   * A binding rather than a view: the header's own views are reached through it, and the concrete
   * class keeps it in step with this one.
   */
  @NonNull
  public final HeadLayoutBinding diskPaymentResultsHead;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvResultBtn;

  @NonNull
  public final TextView tvResultMsg;

  /**
   * Protected so only a subclass for this layout builds it; _localFieldCount is the number of
   * observed slots the base class reserves, which the concrete class sets to 1 for the header.
   */
  protected ActivityDiskPaymentResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding diskPaymentResultsHead, ImageView ivPayResult,
      TextView tvPayResult, TextView tvResultBtn, TextView tvResultMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diskPaymentResultsHead = diskPaymentResultsHead;
    this.ivPayResult = ivPayResult;
    this.tvPayResult = tvPayResult;
    this.tvResultBtn = tvResultBtn;
    this.tvResultMsg = tvResultMsg;
  }

  @NonNull
  public static ActivityDiskPaymentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskPaymentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiskPaymentResultsBinding>inflateInternal(inflater, R.layout.activity_disk_payment_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiskPaymentResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskPaymentResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDiskPaymentResultsBinding>inflateInternal(inflater, R.layout.activity_disk_payment_results, null, false, component);
  }

  public static ActivityDiskPaymentResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiskPaymentResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_disk_payment_results; the base
    // result is cast to this type.
    return (ActivityDiskPaymentResultsBinding)bind(component, view, R.layout.activity_disk_payment_results);
  }
}
