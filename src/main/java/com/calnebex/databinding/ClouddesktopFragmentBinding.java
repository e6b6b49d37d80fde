/*
 * Gives typed access to the views of the clouddesktop_fragment layout and to the fragment that
 * handles their clicks. The static inflate and bind methods pass the layout resource to the data
 * binding library. The library builds the concrete binding and hands each view it found to the
 * constructor, which stores it in a final field. The caller then supplies the fragment through
 * setView; the subclass records it, marks the bindings dirty and requests a rebind that wires the
 * click listeners. Overloads without a component argument fill it with DataBindingUtil's default
 * component.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.sylelio.view.FontWeightTextView;
import com.calnebex.R;
import com.calnebex.ui.main.cloudmvp.CloudDesktopFragment;
import com.calnebex.view.CloudDesktopNotificationView;
import com.calnebex.view.MarqueeListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract because setView and the rebinding that turns the fragment into click listeners are
 * supplied by the subclass.
 */
public abstract class ClouddesktopFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addCloud;

  @NonNull
  public final ImageView bannerClose;

  @NonNull
  public final LinearLayout bannerIndicator;

  @NonNull
  public final ViewPager2 bannerPage;

  @NonNull
  public final ConstraintLayout clHistoryContainer;

  @NonNull
  public final CloudDesktopNotificationView cloudDesktopNotification;

  @NonNull
  public final RecyclerView cloudDesktopRv;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final FlexboxLayout flexboxHistory;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearch2;

  @NonNull
  public final LinearLayout llHistoryTitle;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final MarqueeListView marqueeListView;

  @NonNull
  public final AppCompatImageView refreshList;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatImageView switchListMode;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final FontWeightTextView tvPageName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fragment last passed to setView, or null before that; the subclass reads it on each rebind to
   * build the click listener, and getView returns it.
   */
  @Bindable
  protected CloudDesktopFragment mView;

  /**
   * Receives every view already located by the subclass, so each argument must match the type and
   * position of this parameter list; _localFieldCount goes to ViewDataBinding unchanged, and the
   * subclass passes 0.
   */
  protected ClouddesktopFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView addCloud, ImageView bannerClose, LinearLayout bannerIndicator,
      ViewPager2 bannerPage, ConstraintLayout clHistoryContainer,
      CloudDesktopNotificationView cloudDesktopNotification, RecyclerView cloudDesktopRv,
      FrameLayout flSearchContainer, FlexboxLayout flexboxHistory, ImageView ivClear,
      ImageView ivDeleteHistory, ImageView ivSearch, ImageView ivSearch2,
      LinearLayout llHistoryTitle, LinearLayout llInput, ConstraintLayout llTop,
      MarqueeListView marqueeListView, AppCompatImageView refreshList, AppCompatImageView search,
      EditText searchEdit, SmartRefreshLayout smartRefreshLayout, AppCompatImageView switchListMode,
      TextView tvNoHistory, FontWeightTextView tvPageName, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCloud = addCloud;
    this.bannerClose = bannerClose;
    this.bannerIndicator = bannerIndicator;
    this.bannerPage = bannerPage;
    this.clHistoryContainer = clHistoryContainer;
    this.cloudDesktopNotification = cloudDesktopNotification;
    this.cloudDesktopRv = cloudDesktopRv;
    this.flSearchContainer = flSearchContainer;
    this.flexboxHistory = flexboxHistory;
    this.ivClear = ivClear;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivSearch = ivSearch;
    this.ivSearch2 = ivSearch2;
    this.llHistoryTitle = llHistoryTitle;
    this.llInput = llInput;
    this.llTop = llTop;
    this.marqueeListView = marqueeListView;
    this.refreshList = refreshList;
    this.search = search;
    this.searchEdit = searchEdit;
    this.smartRefreshLayout = smartRefreshLayout;
    this.switchListMode = switchListMode;
    this.tvNoHistory = tvNoHistory;
    this.tvPageName = tvPageName;
    this.viewPager = viewPager;
  }

  /**
   * Stores the fragment and schedules a rebind; passing null leaves the clickable views with no
   * listener after the next rebind.
   */
  public abstract void setView(@Nullable CloudDesktopFragment View);

  /**
   * Returns the stored fragment without triggering a rebind; null until setView has been called
   * with a non-null value.
   */
  @Nullable
  public CloudDesktopFragment getView() {
    return mView;
  }

  /**
   * Inflates with the default component; with attachToRoot true the layout is added to root,
   * otherwise root only supplies layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ClouddesktopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation: inflateInternal inflates R.layout.clouddesktop_fragment and returns
   * the binding created for it, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ClouddesktopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClouddesktopFragmentBinding>inflateInternal(inflater, R.layout.clouddesktop_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, so the result is detached and has no parent
   * layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ClouddesktopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ClouddesktopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClouddesktopFragmentBinding>inflateInternal(inflater, R.layout.clouddesktop_fragment, null, false, component);
  }

  /**
   * Binds a view hierarchy that was already inflated from this layout, using the default
   * component.
   */
  public static ClouddesktopFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with the layout id and casts the result; the cast holds only
   * when view was inflated from clouddesktop_fragment.
   */
  @Deprecated
  public static ClouddesktopFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClouddesktopFragmentBinding)bind(component, view, R.layout.clouddesktop_fragment);
  }
}
