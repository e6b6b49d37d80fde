/*
 * Holds typed references to the views of the activity_user_write_off layout and gives static ways
 * to create or attach that binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that same layout id, and both bind overloads end in ViewDataBinding.bind with it. A
 * subclass resolves each view from the inflated tree and passes it to the protected constructor,
 * so every field is final and set once. writeOffHead is itself a binding for an included header
 * layout, not a plain view.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

/**
 * Abstract: a concrete subclass finds the views and decides how many observable fields to track
 * before calling the constructor below.
 */
public abstract class ActivityUserWriteOffBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelWriteOff;

  @NonNull
  public final TextView confirmWriteOff;

  @NonNull
  public final LinearLayout deregisterReasonLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView goNext;

  @NonNull
  public final LinearLayout goNextLayout;

  /**
   * Declared only as View, so code that needs widget-specific methods on this element must cast it
   * to its real class.
   */
  @NonNull
  public final View inputReason;

  @NonNull
  public final ImageView ivUserAgreement;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llWriteOffSuc;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOffFive;

  @NonNull
  public final TextView tvOffFour;

  @NonNull
  public final TextView tvOffOne;

  @NonNull
  public final TextView tvOffSeven;

  @NonNull
  public final TextView tvOffSix;

  @NonNull
  public final TextView tvOffThree;

  @NonNull
  public final TextView tvOffTitle;

  @NonNull
  public final TextView tvOffTwo;

  @NonNull
  public final TextView tvUserLoginDays;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWriteOffSuc;

  /**
   * A nested binding; the header's own views are reached through this object's fields rather than
   * directly from this class.
   */
  @NonNull
  public final HeadLayoutBinding writeOffHead;

  @NonNull
  public final LinearLayout writeOffMsgLayout;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; argument order
   * must match the field list exactly, since every view after it is assigned positionally.
   */
  protected ActivityUserWriteOffBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelWriteOff, TextView confirmWriteOff, LinearLayout deregisterReasonLayout, EditText etContent, TextView goNext, LinearLayout goNextLayout, View inputReason, ImageView ivUserAgreement, LinearLayout llUserAgreement, LinearLayout llWriteOffSuc, RadioButton radio5, RadioGroup radioGroup, TextView tvContent, TextView tvOffFive, TextView tvOffFour, TextView tvOffOne, TextView tvOffSeven, TextView tvOffSix, TextView tvOffThree, TextView tvOffTitle, TextView tvOffTwo, TextView tvUserLoginDays, TextView tvUserName, TextView tvWriteOffSuc, HeadLayoutBinding writeOffHead, LinearLayout writeOffMsgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelWriteOff = cancelWriteOff;
    this.confirmWriteOff = confirmWriteOff;
    this.deregisterReasonLayout = deregisterReasonLayout;
    this.etContent = etContent;
    this.goNext = goNext;
    this.goNextLayout = goNextLayout;
    this.inputReason = inputReason;
    this.ivUserAgreement = ivUserAgreement;
    this.llUserAgreement = llUserAgreement;
    this.llWriteOffSuc = llWriteOffSuc;
    this.radio5 = radio5;
    this.radioGroup = radioGroup;
    this.tvContent = tvContent;
    this.tvOffFive = tvOffFive;
    this.tvOffFour = tvOffFour;
    this.tvOffOne = tvOffOne;
    this.tvOffSeven = tvOffSeven;
    this.tvOffSix = tvOffSix;
    this.tvOffThree = tvOffThree;
    this.tvOffTitle = tvOffTitle;
    this.tvOffTwo = tvOffTwo;
    this.tvUserLoginDays = tvUserLoginDays;
    this.tvUserName = tvUserName;
    this.tvWriteOffSuc = tvWriteOffSuc;
    this.writeOffHead = writeOffHead;
    this.writeOffMsgLayout = writeOffMsgLayout;
  }

  @NonNull
  public static ActivityUserWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and the caller must add the view.
    return ViewDataBinding.<ActivityUserWriteOffBinding>inflateInternal(inflater, R.layout.activity_user_write_off, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent at all: delegates with null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserWriteOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the inflated root gets no parent layout parameters and is not attached, so
    // the caller places it.
    return ViewDataBinding.<ActivityUserWriteOffBinding>inflateInternal(inflater, R.layout.activity_user_write_off, null, false, component);
  }

  public static ActivityUserWriteOffBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere, for example by setContentView, to wrap it in this
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserWriteOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build; the cast assumes the view
    // really came from activity_user_write_off.
    return (ActivityUserWriteOffBinding)bind(component, view, R.layout.activity_user_write_off);
  }
}
