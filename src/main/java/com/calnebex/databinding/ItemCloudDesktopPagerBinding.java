/*
 * Holds direct references to the twenty-six views of the item_cloud_desktop_pager layout and
 * exposes no data variable, so callers set every view themselves through these public fields. Each
 * field is final and assigned once in the constructor, from arguments a subclass supplies in the
 * order of the parameter list. The static inflate and bind methods follow the same pattern as the
 * other item bindings. The short forms add DataBindingUtil's default component, then
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind builds the concrete binding for
 * R.layout.item_cloud_desktop_pager.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.view.PagerCloudTopView;

public abstract class ItemCloudDesktopPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView centerConnectOrTurnOn;

  @NonNull
  public final AppCompatImageView connectImg;

  @NonNull
  public final TextView connectMsg;

  @NonNull
  public final LinearLayout connectOrRenew;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final AppCompatImageView contactUsImg;

  @NonNull
  public final TextView contactUsMsg;

  @NonNull
  public final AppCompatImageView iconRenewPager;

  /**
   * Typed as a plain View, so only generic View calls such as visibility or background apply
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout loadingImg;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final TextView msgRenewPager;

  @NonNull
  public final AppCompatImageView noticeIcon;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final TextView noticeMsg;

  @NonNull
  public final AppCompatImageView serverStateBg;

  @NonNull
  public final ConstraintLayout serverStateLayout;

  /**
   * Of all the fields, only this one has a custom type, PagerCloudTopView, rather than a platform
   * or androidx widget.
   */
  @NonNull
  public final PagerCloudTopView topView;

  @NonNull
  public final AppCompatImageView turnOffOn;

  /**
   * Also a plain View, like line.
   */
  @NonNull
  public final View turnOffOnBg;

  @NonNull
  public final LinearLayout virtualRebuild;

  @NonNull
  public final AppCompatImageView virtualRebuildImg;

  @NonNull
  public final TextView virtualRebuildMsg;

  @NonNull
  public final ConstraintLayout willExpiredLayout;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order. The types
   * would not catch a swap: nine slots are AppCompatImageView, five TextView, four LinearLayout
   * and four ConstraintLayout. A subclass must therefore place each view in its exact position.
   */
  protected ItemCloudDesktopPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomView, CardView cardView, AppCompatImageView centerConnectOrTurnOn,
      AppCompatImageView connectImg, TextView connectMsg, LinearLayout connectOrRenew,
      LinearLayout contactUs, AppCompatImageView contactUsImg, TextView contactUsMsg,
      AppCompatImageView iconRenewPager, View line, LinearLayout loadingImg,
      AppCompatImageView more, TextView msgRenewPager, AppCompatImageView noticeIcon,
      ConstraintLayout noticeLayout, TextView noticeMsg, AppCompatImageView serverStateBg,
      ConstraintLayout serverStateLayout, PagerCloudTopView topView, AppCompatImageView turnOffOn,
      View turnOffOnBg, LinearLayout virtualRebuild, AppCompatImageView virtualRebuildImg,
      TextView virtualRebuildMsg, ConstraintLayout willExpiredLayout) {
    // A subclass that watches no observable fields passes 0 here, and the base class sizes its
    // field tracking from this count.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.centerConnectOrTurnOn = centerConnectOrTurnOn;
    this.connectImg = connectImg;
    this.connectMsg = connectMsg;
    this.connectOrRenew = connectOrRenew;
    this.contactUs = contactUs;
    this.contactUsImg = contactUsImg;
    this.contactUsMsg = contactUsMsg;
    this.iconRenewPager = iconRenewPager;
    this.line = line;
    this.loadingImg = loadingImg;
    this.more = more;
    this.msgRenewPager = msgRenewPager;
    this.noticeIcon = noticeIcon;
    this.noticeLayout = noticeLayout;
    this.noticeMsg = noticeMsg;
    this.serverStateBg = serverStateBg;
    this.serverStateLayout = serverStateLayout;
    this.topView = topView;
    this.turnOffOn = turnOffOn;
    this.turnOffOnBg = turnOffOnBg;
    this.virtualRebuild = virtualRebuild;
    this.virtualRebuildImg = virtualRebuildImg;
    this.virtualRebuildMsg = virtualRebuildMsg;
    this.willExpiredLayout = willExpiredLayout;
  }

  @NonNull
  public static ItemCloudDesktopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this is the usual entry point from an adapter or a
    // fragment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudDesktopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller attaches the
    // returned view later.
    return ViewDataBinding.<ItemCloudDesktopPagerBinding>inflateInternal(inflater, R.layout.item_cloud_desktop_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudDesktopPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form also receives the default component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudDesktopPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the tree comes back unattached, and its root layout attributes
    // have no parent to apply against.
    return ViewDataBinding.<ItemCloudDesktopPagerBinding>inflateInternal(inflater, R.layout.item_cloud_desktop_pager, null, false, component);
  }

  public static ItemCloudDesktopPagerBinding bind(@NonNull View view) {
    // Reuses an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudDesktopPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the matching binding class, so the cast holds only for views inflated
    // from item_cloud_desktop_pager.
    return (ItemCloudDesktopPagerBinding)bind(component, view, R.layout.item_cloud_desktop_pager);
  }
}
