/*
 * Holds typed references to the views of the activity_landscape_qj_invite layout and offers static
 * factories that create or attach such a binding. The inflate overloads build the view tree from
 * that layout id through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that
 * was already inflated from the same layout. Both paths end in a concrete subclass that finds each
 * view and passes it to the protected constructor, which stores it in the matching final field.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

/**
 * Abstract so that callers depend only on the public fields and factories, while a subclass owns
 * the view lookup and rebind logic.
 */
public abstract class ActivityLandscapeQjInviteBinding extends ViewDataBinding {
  /**
   * Binding of the included head layout rather than a plain view, so the views inside the head are
   * reached through this object.
   */
  @NonNull
  public final HeadLayoutBinding inviteHead;

  @NonNull
  public final ImageView ivRecommendFriends;

  @NonNull
  public final RelativeLayout llActivityFailure;

  @NonNull
  public final RelativeLayout rlApplyAgent;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvApplyTitle;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvInvitesAmount;

  @NonNull
  public final TextView tvInvitesNumber;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendFriends;

  @NonNull
  public final TextView tvRecommendRule;

  /**
   * ViewFlipper that switches among its child views; nothing in this class starts or stops the
   * flipping.
   */
  @NonNull
  public final ViewFlipper vfText;

  /**
   * Only a subclass calls this, passing views it has already located; _localFieldCount is the
   * number of observed fields, and the subclass passes 1 for the head binding.
   */
  protected ActivityLandscapeQjInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding inviteHead, ImageView ivRecommendFriends,
      RelativeLayout llActivityFailure, RelativeLayout rlApplyAgent, TextView tvActivityRule,
      TextView tvApplyTitle, TextView tvFailure, TextView tvInvitesAmount,
      TextView tvInvitesNumber, TextView tvRecommend, TextView tvRecommendFriends,
      TextView tvRecommendRule, ViewFlipper vfText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteHead = inviteHead;
    this.ivRecommendFriends = ivRecommendFriends;
    this.llActivityFailure = llActivityFailure;
    this.rlApplyAgent = rlApplyAgent;
    this.tvActivityRule = tvActivityRule;
    this.tvApplyTitle = tvApplyTitle;
    this.tvFailure = tvFailure;
    this.tvInvitesAmount = tvInvitesAmount;
    this.tvInvitesNumber = tvInvitesNumber;
    this.tvRecommend = tvRecommend;
    this.tvRecommendFriends = tvRecommendFriends;
    this.tvRecommendRule = tvRecommendRule;
    this.vfText = vfText;
  }

  @NonNull
  public static ActivityLandscapeQjInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers who do not use one get the same result as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLandscapeQjInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds the view.
    return ViewDataBinding.<ActivityLandscapeQjInviteBinding>inflateInternal(inflater, R.layout.activity_landscape_qj_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLandscapeQjInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLandscapeQjInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no layout parameters from a parent are applied to the
    // returned root view.
    return ViewDataBinding.<ActivityLandscapeQjInviteBinding>inflateInternal(inflater, R.layout.activity_landscape_qj_invite, null, false, component);
  }

  public static ActivityLandscapeQjInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandscapeQjInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_landscape_qj_invite, since the
    // layout id picks the binding class.
    return (ActivityLandscapeQjInviteBinding)bind(component, view, R.layout.activity_landscape_qj_invite);
  }
}
