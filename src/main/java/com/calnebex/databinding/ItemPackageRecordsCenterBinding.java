/*
 * Binds item_package_records_center to an ImageView, an inner LinearLayout and a TextView; its
 * root is a LinearLayout rather than a RelativeLayout. inflate produces the tree and calls bind,
 * which finds the three IDs in turn and then either builds the holder or throws, naming the absent
 * one.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ItemPackageRecordsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordsNetwork;

  @NonNull
  public final LinearLayout llRecordsBg;

  @NonNull
  public final TextView tvRecordsCenter;

  private ItemPackageRecordsCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordsNetwork, @NonNull LinearLayout llRecordsBg,
      @NonNull TextView tvRecordsCenter) {
    this.rootView = rootView;
    this.ivRecordsNetwork = ivRecordsNetwork;
    this.llRecordsBg = llRecordsBg;
    this.tvRecordsCenter = tvRecordsCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageRecordsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageRecordsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root itself, which is what bind
    // needs; attaching to parent follows as a separate step.
    View root = inflater.inflate(R.layout.item_package_records_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageRecordsCenterBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Names the view being looked up at each step and is read only by the throw after the block.
    String missingName;
    missingId: {
      id = R.id.iv_records_network;
      missingName = "ivRecordsNetwork";
      ImageView ivRecordsNetwork = (ImageView) rootView.findViewById(id);
      if (ivRecordsNetwork == null) {
        break missingId;
      }

      id = R.id.ll_records_bg;
      missingName = "llRecordsBg";
      LinearLayout llRecordsBg = (LinearLayout) rootView.findViewById(id);
      if (llRecordsBg == null) {
        break missingId;
      }

      id = R.id.tv_records_center;
      missingName = "tvRecordsCenter";
      TextView tvRecordsCenter = (TextView) rootView.findViewById(id);
      if (tvRecordsCenter == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all three children
      // were found.
      return new ItemPackageRecordsCenterBinding((LinearLayout) rootView, ivRecordsNetwork,
          llRecordsBg, tvRecordsCenter);
    }
    // If iv_records_network is missing, the block exits at the first check and the message names
    // "ivRecordsNetwork".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
