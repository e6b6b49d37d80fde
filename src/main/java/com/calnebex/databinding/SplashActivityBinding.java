/*
 * Holds typed references to the nine views of the splash_activity layout: a ViewPager, three
 * AppCompatImageViews, a logo ImageView, two TextViews, a LinearLayout and the RelativeLayout at
 * the root. The constructor only stores the views a subclass passes in, and
 * SplashActivityBindingImpl supplies them from its binding slots. Instances come from inflate,
 * which builds splash_activity, or from bind, which wraps an existing tree. The overloads without
 * a component delegate using DataBindingUtil.getDefaultComponent().
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calnebex.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView goNext;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Container of point1, point2 and point3, so hiding it hides all three.
   */
  @NonNull
  public final LinearLayout llPoint;

  /**
   * mViewPager is the field name as it stands; it holds the pager, not a member variable of the
   * activity.
   */
  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final AppCompatImageView point1;

  @NonNull
  public final AppCompatImageView point2;

  @NonNull
  public final AppCompatImageView point3;

  /**
   * The root of the layout; SplashActivityBindingImpl takes it from slot 0.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvSkip;

  /**
   * Parameter order is alphabetical by field and must match the order of casts in
   * SplashActivityBindingImpl, or views are stored under the wrong names and the casts fail.
   */
  protected SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goNext, ImageView imgLogo, LinearLayout llPoint, ViewPager mViewPager,
      AppCompatImageView point1, AppCompatImageView point2, AppCompatImageView point3,
      RelativeLayout rlRoot, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goNext = goNext;
    this.imgLogo = imgLogo;
    this.llPoint = llPoint;
    this.mViewPager = mViewPager;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.rlRoot = rlRoot;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, as with LayoutInflater.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<SplashActivityBinding>inflateInternal(inflater, R.layout.splash_activity, null, false, component);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a splash_activity tree; the cast narrows the general
    // result.
    return (SplashActivityBinding)bind(component, view, R.layout.splash_activity);
  }
}
