/*
 * Gives typed access to the views of R.layout.activity_input_occupation: one EditText, two
 * TextViews and the included header binding userinfoDetailsHead, stored once by the constructor in
 * final fields. Static inflate overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding.inflateInternal for this layout
 * id. The bind methods cast the base lookup for an existing view tree.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityInputOccupationBinding extends ViewDataBinding {
  @NonNull
  public final EditText edEnterName;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvEnterpriseLength;

  /**
   * An included-layout binding, not a view; its views are reached through it.
   */
  @NonNull
  public final HeadLayoutBinding userinfoDetailsHead;

  /**
   * Views must arrive in this parameter order; two TextViews swapped by a caller would be stored
   * under each other's names.
   */
  protected ActivityInputOccupationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edEnterName, TextView tvBind, TextView tvEnterpriseLength, HeadLayoutBinding userinfoDetailsHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edEnterName = edEnterName;
    this.tvBind = tvBind;
    this.tvEnterpriseLength = tvEnterpriseLength;
    this.userinfoDetailsHead = userinfoDetailsHead;
  }

  @NonNull
  public static ActivityInputOccupationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputOccupationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Layout parameters come from root when it is non-null, even with attachToRoot false.
    return ViewDataBinding.<ActivityInputOccupationBinding>inflateInternal(inflater, R.layout.activity_input_occupation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputOccupationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputOccupationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputOccupationBinding>inflateInternal(inflater, R.layout.activity_input_occupation, null, false, component);
  }

  public static ActivityInputOccupationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputOccupationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only on the root of an activity_input_occupation inflation.
    return (ActivityInputOccupationBinding)bind(component, view, R.layout.activity_input_occupation);
  }
}
