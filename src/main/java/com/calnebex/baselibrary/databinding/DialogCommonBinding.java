/*
 * Binding class for the dialog_common layout that holds nine of its views as final fields. Its
 * static factories either inflate the layout or wrap a view that is already inflated. Every
 * factory ends in ViewDataBinding's inflateInternal or bind with R.layout.dialog_common. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on.
 */
package com.calnebex.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.baselibrary.R;

public abstract class DialogCommonBinding extends ViewDataBinding {
  /**
   * The protected constructor sets every view field once, so fields can be read without null
   * checks once a binding exists.
   */
  @NonNull
  public final FrameLayout flDialogNo;

  @NonNull
  public final FrameLayout flDialogYes;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogNo;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogYes;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewHorizontalLine;

  @NonNull
  public final View viewLine;

  /**
   * Views must arrive in this parameter order. Several share a type, so a subclass that swapped
   * two TextViews would compile but attach the wrong view to a field.
   */
  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDialogNo, FrameLayout flDialogYes, TextView tvDialogContent,
      TextView tvDialogNo, TextView tvDialogTitle, TextView tvDialogYes, TextView tvSubtitle,
      View viewHorizontalLine, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDialogNo = flDialogNo;
    this.flDialogYes = flDialogYes;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogYes = tvDialogYes;
    this.tvSubtitle = tvSubtitle;
    this.viewHorizontalLine = viewHorizontalLine;
    this.viewLine = viewLine;
  }

  /**
   * With attachToRoot true the inflated tree is added to root, the same as with LayoutInflater.
   */
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. It differs from the three-argument overload only in taking an explicit component.
   */
  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag mean the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree having come from R.layout.dialog_common, the layout id
    // that bind is given.
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
