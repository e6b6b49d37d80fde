/*
 * Exposes the views of activity_log_layout as public final fields and offers static ways to obtain
 * them. The inflate overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads inflate R.layout.activity_log_layout
 * through inflateInternal. The bind methods wrap a view that is already inflated. A concrete
 * subclass supplies the view references through the protected constructor.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityLogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  /**
   * This is the binding object of the included header layout, not a plain view, so the header's
   * own views are reached through it.
   */
  @NonNull
  public final HeadLayoutBinding feedbackHead;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observed fields, and it is passed up unchanged. The views
   * must arrive in the parameter order, because several share a type and a swap would still
   * compile.
   */
  protected ActivityLogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commit, EditText etContent, EditText etPhone, HeadLayoutBinding feedbackHead, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.feedbackHead = feedbackHead;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityLogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout becomes a child of root. If it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<ActivityLogLayoutBinding>inflateInternal(inflater, R.layout.activity_log_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<ActivityLogLayoutBinding>inflateInternal(inflater, R.layout.activity_log_layout, null, false, component);
  }

  public static ActivityLogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from activity_log_layout, and casts
    // it to this type.
    return (ActivityLogLayoutBinding)bind(component, view, R.layout.activity_log_layout);
  }
}
