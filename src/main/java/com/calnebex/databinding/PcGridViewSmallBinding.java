/*
 * Wraps the small variant of the grid view layout: a LinearLayout root and one GridView,
 * fragmentView, looked up by the same id as in the full-size grid binding. Both inflate paths
 * finish in bind, which throws when that GridView is absent.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class PcGridViewSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView fragmentView;

  private PcGridViewSmallBinding(@NonNull LinearLayout rootView, @NonNull GridView fragmentView) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcGridViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcGridViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params; when attachToParent is
    // true, a null parent makes the following addView throw.
    View root = inflater.inflate(R.layout.pc_grid_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcGridViewSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.fragmentView;
      missingId = "fragmentView";
      GridView fragmentView = rootView.findViewById(id);
      if (fragmentView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails at this cast.
      return new PcGridViewSmallBinding((LinearLayout) rootView, fragmentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
