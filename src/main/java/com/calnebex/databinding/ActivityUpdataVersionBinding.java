/*
 * Wraps the activity_updata_version layout so callers reach its root RelativeLayout, a
 * LinearLayout, a RoundProgress, three TextViews and a nested header binding through typed final
 * fields. Either inflate overload builds the view tree and hands it to bind, which finds each
 * child by id before building the instance. bind can also wrap a tree inflated elsewhere, and
 * because the fields are set once, an instance keeps referring to the same views.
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
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;
import com.calnebex.ui.RoundProgress;

public final class ActivityUpdataVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUpgrade;

  @NonNull
  public final RoundProgress pProgresss;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpData;

  @NonNull
  public final TextView tvVersionNo;

  /**
   * Holds a HeadLayoutBinding rather than a raw view: bind passes the view found under
   * updata_version_head to HeadLayoutBinding.bind, so the header's own children are reached
   * through it.
   */
  @NonNull
  public final HeadLayoutBinding updataVersionHead;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * argument was found non-null.
   */
  private ActivityUpdataVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUpgrade, @NonNull RoundProgress pProgresss,
      @NonNull TextView tvContent, @NonNull TextView tvUpData, @NonNull TextView tvVersionNo,
      @NonNull HeadLayoutBinding updataVersionHead) {
    this.rootView = rootView;
    this.llUpgrade = llUpgrade;
    this.pProgresss = pProgresss;
    this.tvContent = tvContent;
    this.tvUpData = tvUpData;
    this.tvVersionNo = tvVersionNo;
    this.updataVersionHead = updataVersionHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdataVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdataVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root the parent's
    // layout params without adding it, so the root is added at most once, by the check below.
    View root = inflater.inflate(R.layout.activity_updata_version, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdataVersionBinding bind(@NonNull View rootView) {
    // Tracks the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "llUpgrade";
      LinearLayout llUpgrade = rootView.findViewById(R.id.ll_upgrade);
      if (llUpgrade == null) {
        break missingId;
      }

      missingId = "pProgresss";
      RoundProgress pProgresss = rootView.findViewById(R.id.p_progresss);
      if (pProgresss == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvUpData";
      TextView tvUpData = rootView.findViewById(R.id.tv_up_data);
      if (tvUpData == null) {
        break missingId;
      }

      missingId = "tvVersionNo";
      TextView tvVersionNo = rootView.findViewById(R.id.tv_version_no);
      if (tvVersionNo == null) {
        break missingId;
      }

      missingId = "updataVersionHead";
      View updataVersionHead = rootView.findViewById(R.id.updata_version_head);
      if (updataVersionHead == null) {
        break missingId;
      }
      HeadLayoutBinding binding_updataVersionHead = HeadLayoutBinding.bind(updataVersionHead);

      // The cast requires the layout's top-level view to be a RelativeLayout; any other root type
      // throws ClassCastException here even after every child was found.
      return new ActivityUpdataVersionBinding((RelativeLayout) rootView, llUpgrade, pProgresss,
          tvContent, tvUpData, tvVersionNo, binding_updataVersionHead);
    }
    // Reached only through a break, so missingId holds the first absent field name in lookup
    // order; if tv_content is missing, the message ends in tvContent and later ids are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
