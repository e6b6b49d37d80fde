/*
 * Holds typed references to the views of activity_name_authentication, including an included
 * header exposed as its own HeadLayoutBinding rather than as a plain view. The static inflate
 * overloads funnel into inflateInternal with that layout id. The bind overloads cast the base
 * lookup result, which leaves view discovery to a concrete subclass.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityNameAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final EditText edId;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * Typed as a nested binding rather than a View, so the header's views are reached through this
   * object, and the subclass drives its updates together with this binding's own.
   */
  @NonNull
  public final HeadLayoutBinding nameAuthenticationHead;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvReset;

  /**
   * Stores the views the subclass looked up, in declaration order. A mismatch between parameter
   * and argument order would silently swap same-typed widgets such as btnNext and btnReset.
   */
  protected ActivityNameAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNext, TextView btnReset, EditText edId, EditText edName,
      ImageView ivReset, LinearLayout llInput, LinearLayout llSuccess,
      HeadLayoutBinding nameAuthenticationHead, TextView tvFail, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnReset = btnReset;
    this.edId = edId;
    this.edName = edName;
    this.ivReset = ivReset;
    this.llInput = llInput;
    this.llSuccess = llSuccess;
    this.nameAuthenticationHead = nameAuthenticationHead;
    this.tvFail = tvFail;
    this.tvReset = tvReset;
  }

  @NonNull
  public static ActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root immediately, following
    // LayoutInflater rules.
    return ViewDataBinding.<ActivityNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_name_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_name_authentication, null, false, component);
  }

  public static ActivityNameAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNameAuthenticationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only valid for a view created from activity_name_authentication, because the lookup is keyed
    // by that id and the result is cast to this type.
    return (ActivityNameAuthenticationBinding)bind(component, view, R.layout.activity_name_authentication);
  }
}
