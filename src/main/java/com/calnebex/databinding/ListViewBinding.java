/*
 * Gives typed access to the list_view layout, a LinearLayout root holding the ListView stored as
 * fragmentView. inflate builds the tree and passes it to bind, which finds the list by its id and
 * then wraps both views. The private constructor leaves bind as the only way to get an instance.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fragmentView;

  private ListViewBinding(@NonNull LinearLayout rootView, @NonNull ListView fragmentView) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewBinding bind(@NonNull View rootView) {
    // Remember which required view is being looked up so a missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "fragmentView";
      // findViewById searches rootView and all its descendants, so the list may sit at any depth
      // under the LinearLayout.
      ListView fragmentView = rootView.findViewById(R.id.fragmentView);
      if (fragmentView == null) {
        break missingId;
      }

      return new ListViewBinding((LinearLayout) rootView, fragmentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
