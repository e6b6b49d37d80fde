/*
 * Wraps the popu_add_cloud layout, whose root is a linear layout holding a list, a no-data label,
 * cancel and confirm labels and a plain view. inflate builds the tree and hands it to bind. bind
 * finds the five children by ID and fails on the first one that is missing. Callers fill the
 * RecyclerView and toggle the no-data text through the stored fields, with no further lookups
 * needed.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PopuAddCloudBinding implements ViewBinding {
  /**
   * The LinearLayout at the layout root, returned by getRoot with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View freeView;

  @NonNull
  public final RecyclerView popuAddRv;

  @NonNull
  public final TextView popuAddTvCancel;

  @NonNull
  public final TextView popuAddTvSure;

  @NonNull
  public final TextView tvPopNoData;

  /**
   * Only bind calls this, after confirming that all five children exist.
   */
  private PopuAddCloudBinding(@NonNull LinearLayout rootView, @NonNull View freeView,
      @NonNull RecyclerView popuAddRv, @NonNull TextView popuAddTvCancel,
      @NonNull TextView popuAddTvSure, @NonNull TextView tvPopNoData) {
    this.rootView = rootView;
    this.freeView = freeView;
    this.popuAddRv = popuAddRv;
    this.popuAddTvCancel = popuAddTvCancel;
    this.popuAddTvSure = popuAddTvSure;
    this.tvPopNoData = tvPopNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result, so bind receives the right view; the
    // parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.popu_add_cloud, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddCloudBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported when that view is missing.
    String missingId;
    // Each null lookup breaks here to the throw; if all five are found, the method returns inside
    // the block.
    missingId: {
      missingId = "freeView";
      View freeView = rootView.findViewById(R.id.free_view);
      if (freeView == null) {
        break missingId;
      }

      missingId = "popuAddRv";
      RecyclerView popuAddRv = rootView.findViewById(R.id.popu_add_rv);
      if (popuAddRv == null) {
        break missingId;
      }

      missingId = "popuAddTvCancel";
      TextView popuAddTvCancel = rootView.findViewById(R.id.popu_add_tv_cancel);
      if (popuAddTvCancel == null) {
        break missingId;
      }

      missingId = "popuAddTvSure";
      TextView popuAddTvSure = rootView.findViewById(R.id.popu_add_tv_sure);
      if (popuAddTvSure == null) {
        break missingId;
      }

      missingId = "tvPopNoData";
      TextView tvPopNoData = rootView.findViewById(R.id.tv_pop_no_data);
      if (tvPopNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not itself a LinearLayout.
      return new PopuAddCloudBinding((LinearLayout) rootView, freeView, popuAddRv, popuAddTvCancel,
          popuAddTvSure, tvPopNoData);
    }
    // Names the first missing field: a root without popu_add_rv reports "popuAddRv" even if later
    // IDs are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
