/*
 * Wraps an inflated item_desktop_skill layout and holds direct references to six child views plus
 * its RelativeLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * lead into bind, which resolves every view once and then either builds the holder through the
 * private constructor or throws, naming the first absent view. The root must be a RelativeLayout
 * that contains all six IDs, and the fields never change after construction.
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

public final class ItemDesktopSkillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDesktopSkill;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final RelativeLayout rlDesktopSkill;

  @NonNull
  public final TextView tvDesktopSkillMore;

  @NonNull
  public final TextView tvDesktopSkillName;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * first.
   */
  private ItemDesktopSkillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDesktopSkill,
      @NonNull ImageView ivPlayBtn, @NonNull RelativeLayout rlDesktopSkill,
      @NonNull TextView tvDesktopSkillMore, @NonNull TextView tvDesktopSkillName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivDesktopSkill = ivDesktopSkill;
    this.ivPlayBtn = ivPlayBtn;
    this.rlDesktopSkill = rlDesktopSkill;
    this.tvDesktopSkillMore = tvDesktopSkillMore;
    this.tvDesktopSkillName = tvDesktopSkillName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesktopSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesktopSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent while still returning the item root itself. With true it would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_desktop_skill, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesktopSkillBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    int id;
    // Holds the field name of the view currently being looked up, so the message after the block
    // names the failing view rather than a numeric ID.
    String missingName;
    missingId: {
      id = R.id.iv_desktop_skill;
      missingName = "ivDesktopSkill";
      ImageView ivDesktopSkill = (ImageView) rootView.findViewById(id);
      if (ivDesktopSkill == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      missingName = "ivPlayBtn";
      ImageView ivPlayBtn = (ImageView) rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.rl_desktop_skill;
      missingName = "rlDesktopSkill";
      RelativeLayout rlDesktopSkill = (RelativeLayout) rootView.findViewById(id);
      if (rlDesktopSkill == null) {
        break missingId;
      }

      id = R.id.tv_desktop_skill_more;
      missingName = "tvDesktopSkillMore";
      TextView tvDesktopSkillMore = (TextView) rootView.findViewById(id);
      if (tvDesktopSkillMore == null) {
        break missingId;
      }

      id = R.id.tv_desktop_skill_name;
      missingName = "tvDesktopSkillName";
      TextView tvDesktopSkillName = (TextView) rootView.findViewById(id);
      if (tvDesktopSkillName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      missingName = "viewBottomLine";
      // Not cast, because the field is typed as plain View and any view type with this ID is
      // accepted.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemDesktopSkillBinding((RelativeLayout) rootView, ivDesktopSkill, ivPlayBtn,
          rlDesktopSkill, tvDesktopSkillMore, tvDesktopSkillName, viewBottomLine);
    }
    // Reached only through a break. For example, if iv_play_btn is absent, the first lookup
    // passes, missingName is "ivPlayBtn", and the message reads "Missing required view with ID:
    // ivPlayBtn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
