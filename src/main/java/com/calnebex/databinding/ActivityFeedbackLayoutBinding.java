/*
 * Gives typed access to the views of R.layout.activity_feedback_layout: two text inputs, three
 * text views, a SwitchCompat, a RecyclerView and the included header binding, each stored once by
 * the constructor in a final field. Static inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal for this layout
 * id. The bind methods cast the base lookup for an existing view tree.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.R;

public abstract class ActivityFeedbackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  /**
   * An included-layout binding, not a view; its views are reached through it.
   */
  @NonNull
  public final HeadLayoutBinding feedbackHead;

  @NonNull
  public final SwitchCompat ivSwitch;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameter order follows field order, so the subclass must pass views in this sequence
   * regardless of their slot numbers.
   */
  protected ActivityFeedbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commit, EditText etContent, EditText etPhone, HeadLayoutBinding feedbackHead, SwitchCompat ivSwitch, RecyclerView rcv, TextView remove, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.feedbackHead = feedbackHead;
    this.ivSwitch = ivSwitch;
    this.rcv = rcv;
    this.remove = remove;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Layout parameters come from root when one is given, even if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackLayoutBinding>inflateInternal(inflater, R.layout.activity_feedback_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attachToRoot return a detached tree.
    return ViewDataBinding.<ActivityFeedbackLayoutBinding>inflateInternal(inflater, R.layout.activity_feedback_layout, null, false, component);
  }

  public static ActivityFeedbackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root of an activity_feedback_layout inflation.
    return (ActivityFeedbackLayoutBinding)bind(component, view, R.layout.activity_feedback_layout);
  }
}
