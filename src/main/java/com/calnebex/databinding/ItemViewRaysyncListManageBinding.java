/*
 * Binds the item_view_raysync_list_manage layout, a RelativeLayout root with the ivRaysyncType
 * image and the tvPauseAll and tvRaysyncType texts. The inflate overloads pass the new view to
 * bind, which resolves the three children in field order. Construction happens only after all
 * three are found, so every public field is non-null once an instance exists.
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

public final class ItemViewRaysyncListManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRaysyncType;

  @NonNull
  public final TextView tvPauseAll;

  @NonNull
  public final TextView tvRaysyncType;

  private ItemViewRaysyncListManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRaysyncType, @NonNull TextView tvPauseAll,
      @NonNull TextView tvRaysyncType) {
    this.rootView = rootView;
    this.ivRaysyncType = ivRaysyncType;
    this.tvPauseAll = tvPauseAll;
    this.tvRaysyncType = tvRaysyncType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRaysyncListManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRaysyncListManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and the parent only shapes its layout params. When
    // attachToParent is true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_view_raysync_list_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRaysyncListManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A null result breaks to the throw after this block. For example, with tvPauseAll and
    // tvRaysyncType both missing, the scan stops at tvPauseAll and only that name appears in the
    // message.
    missingId: {
      ImageView ivRaysyncType = rootView.findViewById(R.id.iv_raysync_type);
      if (ivRaysyncType == null) {
        missingId = "ivRaysyncType";
        break missingId;
      }

      TextView tvPauseAll = rootView.findViewById(R.id.tv_pause_all);
      if (tvPauseAll == null) {
        missingId = "tvPauseAll";
        break missingId;
      }

      TextView tvRaysyncType = rootView.findViewById(R.id.tv_raysync_type);
      if (tvRaysyncType == null) {
        missingId = "tvRaysyncType";
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException after
      // all children were found.
      return new ItemViewRaysyncListManageBinding((RelativeLayout) rootView, ivRaysyncType,
          tvPauseAll, tvRaysyncType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
