/*
 * Wraps the item_recommend_package layout, holding its root RelativeLayout and five child views
 * that are looked up once, so callers use the fields instead of searching the tree again. Both
 * inflate overloads end in bind, which is also the entry point for a view inflated elsewhere. bind
 * checks every required child before the private constructor runs, so a returned instance never
 * holds a null field.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ItemRecommendPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView recommendDescription;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final RelativeLayout rlRecommend;

  @NonNull
  public final TextView tvRecommendBuy;

  private ItemRecommendPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecommend, @NonNull TextView recommendDescription,
      @NonNull TextView recommendName, @NonNull RelativeLayout rlRecommend,
      @NonNull TextView tvRecommendBuy) {
    this.rootView = rootView;
    this.ivRecommend = ivRecommend;
    this.recommendDescription = recommendDescription;
    this.recommendName = recommendName;
    this.rlRecommend = rlRecommend;
    this.tvRecommendBuy = tvRecommendBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root gets no layout params from a
    // parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // the view is added by hand below. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_recommend_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below, so only a complete
    // set of children reaches the return. For example, if both recommendName and tvRecommendBuy
    // are absent, the checks stop at recommendName and only that name is reported.
    missingId: {
      ImageView ivRecommend = rootView.findViewById(R.id.iv_recommend);
      if (ivRecommend == null) {
        missingId = "ivRecommend";
        break missingId;
      }

      TextView recommendDescription = rootView.findViewById(R.id.recommend_description);
      if (recommendDescription == null) {
        missingId = "recommendDescription";
        break missingId;
      }

      TextView recommendName = rootView.findViewById(R.id.recommend_name);
      if (recommendName == null) {
        missingId = "recommendName";
        break missingId;
      }

      RelativeLayout rlRecommend = rootView.findViewById(R.id.rl_recommend);
      if (rlRecommend == null) {
        missingId = "rlRecommend";
        break missingId;
      }

      TextView tvRecommendBuy = rootView.findViewById(R.id.tv_recommend_buy);
      if (tvRecommendBuy == null) {
        missingId = "tvRecommendBuy";
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemRecommendPackageBinding((RelativeLayout) rootView, ivRecommend,
          recommendDescription, recommendName, rlRecommend, tvRecommendBuy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
