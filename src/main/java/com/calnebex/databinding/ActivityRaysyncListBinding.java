/*
 * Holds final, typed references to the views of the activity_raysync_list layout, so callers reach
 * them as fields instead of looking them up by id. The static inflate overloads build the view
 * tree from that layout, and the bind overloads wrap a tree that is already inflated. Every one of
 * these public methods ends in a ViewDataBinding library call, and the library supplies the
 * located views through the protected constructor. Each field is set once there and never
 * reassigned, so a binding keeps pointing at the views of the one tree it was created for.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sylelio.baselibrary.ui.PCBProgress;
import com.calnebex.R;

/**
 * Abstract, so instances are obtained through inflate or bind rather than constructed directly.
 */
public abstract class ActivityRaysyncListBinding extends ViewDataBinding {
  /**
   * Fields are ordered by name, not by their position in the layout, and the constructor
   * parameters follow the same order.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final PCBProgress capacityProgress;

  @NonNull
  public final LinearLayout cardDiskMsg;

  @NonNull
  public final CardView cardDiskOperate;

  @NonNull
  public final EditText edSearchInput;

  @NonNull
  public final ImageView imgDeleteSearch;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView imgSearchLine;

  @NonNull
  public final ImageView imgSearchLl;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LinearLayout llCloudDiskUpload;

  @NonNull
  public final LinearLayout llDiskDelete;

  @NonNull
  public final LinearLayout llDiskDownload;

  @NonNull
  public final LinearLayout llDiskRegion;

  @NonNull
  public final LinearLayout llInitializeDisk;

  /**
   * Typed ConstraintLayout, unlike the LinearLayout fields around it. Changing this view's class
   * in the layout means changing this type and the matching cast in the subclass together.
   */
  @NonNull
  public final ConstraintLayout llLoadFailed;

  @NonNull
  public final LinearLayout llRegionSelect;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout raysyncListHead;

  @NonNull
  public final RecyclerView raysyncRecycler;

  @NonNull
  public final RelativeLayout rlPeriodValidity;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCapacityRatio;

  @NonNull
  public final TextView tvDiskCancel;

  @NonNull
  public final TextView tvDiskPress;

  @NonNull
  public final TextView tvDiskRegion;

  @NonNull
  public final TextView tvDiskSelectAll;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPeriodValidity;

  @NonNull
  public final TextView tvPeriodValidityBut;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvSecondFailed;

  /**
   * Stores views that the subclass has already located and cast. _localFieldCount tells the base
   * class how many observable local fields to track; the subclass shown here passes 0.
   */
  protected ActivityRaysyncListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, PCBProgress capacityProgress, LinearLayout cardDiskMsg,
      CardView cardDiskOperate, EditText edSearchInput, ImageView imgDeleteSearch,
      ImageView imgHeadBack, ImageView imgSearchLine, ImageView imgSearchLl, ImageView ivHeadRight,
      ImageView ivLoadFailed, LinearLayout llCloudDiskUpload, LinearLayout llDiskDelete,
      LinearLayout llDiskDownload, LinearLayout llDiskRegion, LinearLayout llInitializeDisk,
      ConstraintLayout llLoadFailed, LinearLayout llRegionSelect, LinearLayout llSearch,
      RelativeLayout raysyncListHead, RecyclerView raysyncRecycler, RelativeLayout rlPeriodValidity,
      SwipeRefreshLayout swipeRefresh, TextView tvCapacityRatio, TextView tvDiskCancel,
      TextView tvDiskPress, TextView tvDiskRegion, TextView tvDiskSelectAll, TextView tvFailed,
      TextView tvHeadTitle, TextView tvNumber, TextView tvPeriodValidity,
      TextView tvPeriodValidityBut, TextView tvRefresh, TextView tvRegionName,
      TextView tvSecondFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.capacityProgress = capacityProgress;
    this.cardDiskMsg = cardDiskMsg;
    this.cardDiskOperate = cardDiskOperate;
    this.edSearchInput = edSearchInput;
    this.imgDeleteSearch = imgDeleteSearch;
    this.imgHeadBack = imgHeadBack;
    this.imgSearchLine = imgSearchLine;
    this.imgSearchLl = imgSearchLl;
    this.ivHeadRight = ivHeadRight;
    this.ivLoadFailed = ivLoadFailed;
    this.llCloudDiskUpload = llCloudDiskUpload;
    this.llDiskDelete = llDiskDelete;
    this.llDiskDownload = llDiskDownload;
    this.llDiskRegion = llDiskRegion;
    this.llInitializeDisk = llInitializeDisk;
    this.llLoadFailed = llLoadFailed;
    this.llRegionSelect = llRegionSelect;
    this.llSearch = llSearch;
    this.raysyncListHead = raysyncListHead;
    this.raysyncRecycler = raysyncRecycler;
    this.rlPeriodValidity = rlPeriodValidity;
    this.swipeRefresh = swipeRefresh;
    this.tvCapacityRatio = tvCapacityRatio;
    this.tvDiskCancel = tvDiskCancel;
    this.tvDiskPress = tvDiskPress;
    this.tvDiskRegion = tvDiskRegion;
    this.tvDiskSelectAll = tvDiskSelectAll;
    this.tvFailed = tvFailed;
    this.tvHeadTitle = tvHeadTitle;
    this.tvNumber = tvNumber;
    this.tvPeriodValidity = tvPeriodValidity;
    this.tvPeriodValidityBut = tvPeriodValidityBut;
    this.tvRefresh = tvRefresh;
    this.tvRegionName = tvRegionName;
    this.tvSecondFailed = tvSecondFailed;
  }

  /**
   * Uses whatever DataBindingComponent is registered as the default with DataBindingUtil; that
   * default is null when none has been set.
   */
  @NonNull
  public static ActivityRaysyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_raysync_list. With attachToRoot true, the new tree is added to
   * root; with false, a non-null root only supplies the LayoutParams of the new top view.
   */
  @Deprecated
  @NonNull
  public static ActivityRaysyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRaysyncListBinding>inflateInternal(inflater, R.layout.activity_raysync_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is not attached anywhere until the caller adds
   * it.
   */
  @NonNull
  public static ActivityRaysyncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaysyncListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the tree gets no parent LayoutParams.
    return ViewDataBinding.<ActivityRaysyncListBinding>inflateInternal(inflater, R.layout.activity_raysync_list, null, false, component);
  }

  /**
   * view must be the top of a tree inflated from activity_raysync_list, because the library checks
   * the view against that layout id.
   */
  public static ActivityRaysyncListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaysyncListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding, so this cast narrows it to the layout's
    // own type.
    return (ActivityRaysyncListBinding)bind(component, view, R.layout.activity_raysync_list);
  }
}
