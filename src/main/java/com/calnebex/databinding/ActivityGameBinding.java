/*
 * Exposes the seventeen views of the activity_game layout as final typed fields, among them the
 * custom StreamView and DesktopSuspensionBallMl types, with no included bindings. The inflate
 * overloads supply DataBindingUtil's default component when none is given and hand this layout's
 * id to ViewDataBinding.inflateInternal, while bind wraps a tree already inflated from that
 * layout. The constructor only stores references, so every field is usable as soon as a factory
 * returns.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.common.ui.StreamView;
import com.calnebex.ui.DesktopSuspensionBallMl;

public abstract class ActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView TouchView;

  /**
   * Also the layout's root: the concrete class fills it from slot 0, the slot mapBindings reserves
   * for the root.
   */
  @NonNull
  public final FrameLayout flGameRoot;

  @NonNull
  public final ImageView ivFirstGameOne;

  @NonNull
  public final ImageView ivFirstGameTwo;

  @NonNull
  public final ImageView ivGesture;

  @NonNull
  public final ImageView ivGestureClose;

  @NonNull
  public final ImageView ivGuideNextButton;

  @NonNull
  public final ImageView ivGuideUpButton;

  @NonNull
  public final RelativeLayout llFirstGame;

  /**
   * Typed only as View, so callers needing a specific widget type must cast it.
   */
  @NonNull
  public final View loadingProgressDialogGame;

  @NonNull
  public final TextView notificationOverlay;

  @NonNull
  public final TextView performanceOverlay;

  @NonNull
  public final RelativeLayout rlGesture;

  @NonNull
  public final RelativeLayout rlKeyboard;

  /**
   * The concrete class casts its slot to StreamView, so the layout must declare that class at this
   * id or construction fails with a ClassCastException.
   */
  @NonNull
  public final StreamView surfaceView;

  @NonNull
  public final DesktopSuspensionBallMl suspensionBallMl;

  @NonNull
  public final TextView tvCommonProblem;

  /**
   * Stores the seventeen references in the given order; the concrete class passes 0 for
   * _localFieldCount because nothing is observed.
   */
  protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView TouchView, FrameLayout flGameRoot, ImageView ivFirstGameOne,
      ImageView ivFirstGameTwo, ImageView ivGesture, ImageView ivGestureClose,
      ImageView ivGuideNextButton, ImageView ivGuideUpButton, RelativeLayout llFirstGame,
      View loadingProgressDialogGame, TextView notificationOverlay, TextView performanceOverlay,
      RelativeLayout rlGesture, RelativeLayout rlKeyboard, StreamView surfaceView,
      DesktopSuspensionBallMl suspensionBallMl, TextView tvCommonProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TouchView = TouchView;
    this.flGameRoot = flGameRoot;
    this.ivFirstGameOne = ivFirstGameOne;
    this.ivFirstGameTwo = ivFirstGameTwo;
    this.ivGesture = ivGesture;
    this.ivGestureClose = ivGestureClose;
    this.ivGuideNextButton = ivGuideNextButton;
    this.ivGuideUpButton = ivGuideUpButton;
    this.llFirstGame = llFirstGame;
    this.loadingProgressDialogGame = loadingProgressDialogGame;
    this.notificationOverlay = notificationOverlay;
    this.performanceOverlay = performanceOverlay;
    this.rlGesture = rlGesture;
    this.rlKeyboard = rlKeyboard;
    this.surfaceView = surfaceView;
    this.suspensionBallMl = suspensionBallMl;
    this.tvCommonProblem = tvCommonProblem;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container.
    return ViewDataBinding.<ActivityGameBinding>inflateInternal(inflater, R.layout.activity_game, null, false, component);
  }

  public static ActivityGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_game; the result is cast to this
    // type.
    return (ActivityGameBinding)bind(component, view, R.layout.activity_game);
  }
}
