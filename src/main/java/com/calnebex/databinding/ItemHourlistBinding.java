/*
 * Gives typed access to the six child views of item_hourlist under a RelativeLayout root: one
 * ImageView, a nested RelativeLayout and four TextViews. inflate creates the view tree and
 * delegates to bind, which walks the IDs from img_select_ali to tv_original_money and stops at the
 * first null lookup. After construction all references are final, and the binding holds no other
 * state.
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

public final class ItemHourlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelectAli;

  @NonNull
  public final RelativeLayout llHour;

  @NonNull
  public final TextView tvHourMoney;

  @NonNull
  public final TextView tvHourName;

  @NonNull
  public final TextView tvHourNameDes;

  @NonNull
  public final TextView tvOriginalMoney;

  /**
   * Private, so an instance can exist only after bind has verified all six views.
   */
  private ItemHourlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSelectAli,
      @NonNull RelativeLayout llHour, @NonNull TextView tvHourMoney, @NonNull TextView tvHourName,
      @NonNull TextView tvHourNameDes, @NonNull TextView tvOriginalMoney) {
    this.rootView = rootView;
    this.imgSelectAli = imgSelectAli;
    this.llHour = llHour;
    this.tvHourMoney = tvHourMoney;
    this.tvHourName = tvHourName;
    this.tvHourNameDes = tvHourNameDes;
    this.tvOriginalMoney = tvOriginalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach is done by hand so that inflate
    // returns the item's own root, which is the view bind expects to search.
    View root = inflater.inflate(R.layout.item_hourlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlistBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Overwritten just before each findViewById, so after a break it holds the name of the lookup
    // that returned null.
    String missingName;
    missingId: {
      id = R.id.img_select_ali;
      missingName = "imgSelectAli";
      ImageView imgSelectAli = (ImageView) rootView.findViewById(id);
      if (imgSelectAli == null) {
        break missingId;
      }

      id = R.id.ll_hour;
      missingName = "llHour";
      RelativeLayout llHour = (RelativeLayout) rootView.findViewById(id);
      if (llHour == null) {
        break missingId;
      }

      id = R.id.tv_hour_money;
      missingName = "tvHourMoney";
      TextView tvHourMoney = (TextView) rootView.findViewById(id);
      if (tvHourMoney == null) {
        break missingId;
      }

      id = R.id.tv_hour_name;
      missingName = "tvHourName";
      TextView tvHourName = (TextView) rootView.findViewById(id);
      if (tvHourName == null) {
        break missingId;
      }

      id = R.id.tv_hour_name_des;
      missingName = "tvHourNameDes";
      TextView tvHourNameDes = (TextView) rootView.findViewById(id);
      if (tvHourNameDes == null) {
        break missingId;
      }

      id = R.id.tv_original_money;
      missingName = "tvOriginalMoney";
      TextView tvOriginalMoney = (TextView) rootView.findViewById(id);
      if (tvOriginalMoney == null) {
        break missingId;
      }

      // All lookups have passed at this point, but the cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemHourlistBinding((RelativeLayout) rootView, imgSelectAli, llHour, tvHourMoney,
          tvHourName, tvHourNameDes, tvOriginalMoney);
    }
    // For example, with tv_hour_name_des absent, four lookups succeed, the fifth breaks with
    // missingName "tvHourNameDes", and the exception message ends in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
