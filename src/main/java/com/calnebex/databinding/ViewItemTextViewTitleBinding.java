/*
 * Binds the view_item_text_view_title layout, whose root is itself a TextView. bind accepts a root
 * only if that same view carries the tv_text_content id. The binding then exposes it twice: as
 * getRoot and as tvTextContent.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

public final class ViewItemTextViewTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTextContent;

  private ViewItemTextViewTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvTextContent) {
    this.rootView = rootView;
    this.tvTextContent = tvTextContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemTextViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemTextViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so the returned TextView is the root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_text_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemTextViewTitleBinding bind(@NonNull View rootView) {
    // A TextView has no children, so findViewById matches only the root itself. The lookup
    // succeeds when the root's own id is tv_text_content, and then tvTextContent and rootView are
    // the same object.
    TextView tvTextContent = rootView.findViewById(R.id.tv_text_content);
    if (tvTextContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTextContent"));
    }

    return new ViewItemTextViewTitleBinding((TextView) rootView, tvTextContent);
  }
}
