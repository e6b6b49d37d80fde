/*
 * Binds the guide_activity layout: a RelativeLayout root holding a ViewPager, a logo ImageView, a
 * LinearLayout, three ImageViews named point1 to point3, an inner RelativeLayout and two
 * TextViews. inflate produces the tree and delegates to bind, which searches nine ids in field
 * order and throws on the first absent one, so a returned instance has all nine views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calnebex.R;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ImageView point1;

  @NonNull
  public final ImageView point2;

  @NonNull
  public final ImageView point3;

  /**
   * A RelativeLayout found by rl_root within the tree; since findViewById also checks the view it
   * is called on, this is the root itself only if the top-level view carries that id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSkip;

  private GuideActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout llPoint, @NonNull ViewPager mViewPager, @NonNull ImageView point1,
      @NonNull ImageView point2, @NonNull ImageView point3, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvBack, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.llPoint = llPoint;
    this.mViewPager = mViewPager;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.rlRoot = rlRoot;
    this.tvBack = tvBack;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "imgLogo";
      ImageView imgLogo = rootView.findViewById(R.id.img_logo);
      if (imgLogo == null) {
        break missingId;
      }

      missingId = "llPoint";
      LinearLayout llPoint = rootView.findViewById(R.id.ll_point);
      if (llPoint == null) {
        break missingId;
      }

      missingId = "mViewPager";
      // Unlike the other ids here, this one is spelled exactly as the field, so the reported name
      // and the resource name match for this view.
      ViewPager mViewPager = rootView.findViewById(R.id.mViewPager);
      if (mViewPager == null) {
        break missingId;
      }

      missingId = "point1";
      ImageView point1 = rootView.findViewById(R.id.point1);
      if (point1 == null) {
        break missingId;
      }

      missingId = "point2";
      ImageView point2 = rootView.findViewById(R.id.point2);
      if (point2 == null) {
        break missingId;
      }

      // point1 to point3 are looked up separately; a layout with only the first two fails here
      // with point3 named in the error.
      missingId = "point3";
      ImageView point3 = rootView.findViewById(R.id.point3);
      if (point3 == null) {
        break missingId;
      }

      missingId = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvSkip";
      TextView tvSkip = rootView.findViewById(R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }

      // The top-level view must be a RelativeLayout or this cast throws ClassCastException.
      return new GuideActivityBinding((RelativeLayout) rootView, imgLogo, llPoint, mViewPager,
          point1, point2, point3, rlRoot, tvBack, tvSkip);
    }
    // For example, a missing tv_back reports tvBack, and tv_skip is then never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
