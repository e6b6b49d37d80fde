/*
 * Holds typed references to the views of the activity_consumer_details layout: an included header
 * binding, row containers, the text views inside them and three plain separator views. Nothing
 * here sets text or visibility, so callers fill the text views and show or hide rows through these
 * fields. The static inflate and bind overloads follow one pattern. Overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and pass it to a deprecated twin. The twin passes
 * R.layout.activity_consumer_details to ViewDataBinding.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityConsumerDetailsBinding extends ViewDataBinding {
  /**
   * Binding of the included header, not a view; header changes are tracked through it.
   */
  @NonNull
  public final HeadLayoutBinding consumerDetailsHead;

  @NonNull
  public final LinearLayout llConsumptionBalance;

  @NonNull
  public final LinearLayout llDesktopId;

  @NonNull
  public final LinearLayout llDesktopName;

  @NonNull
  public final LinearLayout llGivingAmountPay;

  @NonNull
  public final LinearLayout llOrderMsg;

  @NonNull
  public final LinearLayout llPayAmount;

  /**
   * A RelativeLayout despite its ll prefix, so code that casts it to LinearLayout fails.
   */
  @NonNull
  public final RelativeLayout llStartEndTime;

  @NonNull
  public final LinearLayout llUseAccount;

  @NonNull
  public final LinearLayout llUsedTime;

  @NonNull
  public final LinearLayout llVirtualType;

  @NonNull
  public final TextView tvConsumptionBalance;

  @NonNull
  public final TextView tvDesktopId;

  @NonNull
  public final TextView tvDesktopName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGivingAmountPay;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Third text view of the start and end time row, next to tvStartTime and tvEndTime.
   */
  @NonNull
  public final TextView tvTimeMiddle;

  @NonNull
  public final TextView tvUseAccount;

  @NonNull
  public final TextView tvUsedTime;

  @NonNull
  public final TextView tvVirtualType;

  /**
   * Typed as plain View, so only generic View operations such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View viewConsumptionBalance;

  @NonNull
  public final View viewGivingAmountPay;

  @NonNull
  public final View viewPayAmount;

  /**
   * Parameters are in the same order as the fields. Many share a type, so a subclass that passes
   * two TextViews in swapped order still compiles but binds the wrong views.
   */
  protected ActivityConsumerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding consumerDetailsHead,
      LinearLayout llConsumptionBalance, LinearLayout llDesktopId, LinearLayout llDesktopName,
      LinearLayout llGivingAmountPay, LinearLayout llOrderMsg, LinearLayout llPayAmount,
      RelativeLayout llStartEndTime, LinearLayout llUseAccount, LinearLayout llUsedTime,
      LinearLayout llVirtualType, TextView tvConsumptionBalance, TextView tvDesktopId,
      TextView tvDesktopName, TextView tvEndTime, TextView tvGivingAmountPay, TextView tvOrderId,
      TextView tvPayAmount, TextView tvStartTime, TextView tvTimeMiddle, TextView tvUseAccount,
      TextView tvUsedTime, TextView tvVirtualType, View viewConsumptionBalance,
      View viewGivingAmountPay, View viewPayAmount) {
    // The base class must be constructed before the final fields are assigned, as Java requires
    // super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.consumerDetailsHead = consumerDetailsHead;
    this.llConsumptionBalance = llConsumptionBalance;
    this.llDesktopId = llDesktopId;
    this.llDesktopName = llDesktopName;
    this.llGivingAmountPay = llGivingAmountPay;
    this.llOrderMsg = llOrderMsg;
    this.llPayAmount = llPayAmount;
    this.llStartEndTime = llStartEndTime;
    this.llUseAccount = llUseAccount;
    this.llUsedTime = llUsedTime;
    this.llVirtualType = llVirtualType;
    this.tvConsumptionBalance = tvConsumptionBalance;
    this.tvDesktopId = tvDesktopId;
    this.tvDesktopName = tvDesktopName;
    this.tvEndTime = tvEndTime;
    this.tvGivingAmountPay = tvGivingAmountPay;
    this.tvOrderId = tvOrderId;
    this.tvPayAmount = tvPayAmount;
    this.tvStartTime = tvStartTime;
    this.tvTimeMiddle = tvTimeMiddle;
    this.tvUseAccount = tvUseAccount;
    this.tvUsedTime = tvUsedTime;
    this.tvVirtualType = tvVirtualType;
    this.viewConsumptionBalance = viewConsumptionBalance;
    this.viewGivingAmountPay = viewGivingAmountPay;
    this.viewPayAmount = viewPayAmount;
  }

  @NonNull
  public static ActivityConsumerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching depends on attachToRoot; root may be null, and then no layout parameters come from
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConsumerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object and may be null; it is passed through unchanged with the
    // layout id.
    return ViewDataBinding.<ActivityConsumerDetailsBinding>inflateInternal(inflater, R.layout.activity_consumer_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsumerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityConsumerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ActivityConsumerDetailsBinding>inflateInternal(inflater, R.layout.activity_consumer_details, null, false, component);
  }

  public static ActivityConsumerDetailsBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating, for example a view that an activity has
    // already set as its content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityConsumerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from activity_consumer_details, because the base class
    // chooses the binding class by layout id.
    return (ActivityConsumerDetailsBinding)bind(component, view, R.layout.activity_consumer_details);
  }
}
