/*
 * Binds the item_view_manage_package layout, a RelativeLayout root holding one image,
 * imgSelectAli, and two texts, tvPackageName and tvPackageOption. Both inflate overloads end in
 * bind, which looks each child up in that order. The object is constructed only when all three
 * exist, so every public field is non-null for the life of the instance.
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

public final class ItemViewManagePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelectAli;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackageOption;

  private ItemViewManagePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelectAli, @NonNull TextView tvPackageName,
      @NonNull TextView tvPackageOption) {
    this.rootView = rootView;
    this.imgSelectAli = imgSelectAli;
    this.tvPackageName = tvPackageName;
    this.tvPackageOption = tvPackageOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewManagePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root that has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewManagePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the view is added afterwards by addView. A
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_manage_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewManagePackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // For example, if tvPackageName is absent, the scan stops there and tvPackageOption is never
    // searched. The thrown message then names tvPackageName.
    missingId: {
      ImageView imgSelectAli = rootView.findViewById(R.id.img_select_ali);
      if (imgSelectAli == null) {
        missingId = "imgSelectAli";
        break missingId;
      }

      TextView tvPackageName = rootView.findViewById(R.id.tv_package_name);
      if (tvPackageName == null) {
        missingId = "tvPackageName";
        break missingId;
      }

      TextView tvPackageOption = rootView.findViewById(R.id.tv_package_option);
      if (tvPackageOption == null) {
        missingId = "tvPackageOption";
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException here instead of
      // the missing-view error.
      return new ItemViewManagePackageBinding((RelativeLayout) rootView, imgSelectAli,
          tvPackageName, tvPackageOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
