/*
 * Wraps a card-style popup layout with two text views, tvDialogNo and tvDialogYes, under a
 * CardView root. Either inflate method produces the view and hands it to bind, which looks up both
 * text views by id and fails with the name of the first one missing.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PopCloudDiskCapacityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDialogNo;

  @NonNull
  public final TextView tvDialogYes;

  private PopCloudDiskCapacityBinding(@NonNull CardView rootView, @NonNull TextView tvDialogNo,
      @NonNull TextView tvDialogYes) {
    this.rootView = rootView;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogYes = tvDialogYes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCloudDiskCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCloudDiskCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view joins the parent in the next step, and
    // only when attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_cloud_disk_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCloudDiskCapacityBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      // The no view is checked before the yes view, so if both are missing the error names
      // tvDialogNo.
      id = R.id.tv_dialog_no;
      missingId = "tvDialogNo";
      TextView tvDialogNo = rootView.findViewById(id);
      if (tvDialogNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_yes;
      missingId = "tvDialogYes";
      TextView tvDialogYes = rootView.findViewById(id);
      if (tvDialogYes == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new PopCloudDiskCapacityBinding((CardView) rootView, tvDialogNo, tvDialogYes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
