/*
 * Wraps the grid view layout, whose LinearLayout root holds a single GridView exposed as
 * fragmentView. Inflating goes through bind, which throws if that GridView is not found under the
 * root.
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

public final class PcGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView fragmentView;

  private PcGridViewBinding(@NonNull LinearLayout rootView, @NonNull GridView fragmentView) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the view is added to the parent only by the explicit step below,
    // and only if asked; a null parent with the flag set throws there.
    View root = inflater.inflate(R.layout.pc_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcGridViewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      // There is only one lookup, so a failure here always reports 'fragmentView'.
      id = R.id.fragmentView;
      missingId = "fragmentView";
      GridView fragmentView = rootView.findViewById(id);
      if (fragmentView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PcGridViewBinding((LinearLayout) rootView, fragmentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
