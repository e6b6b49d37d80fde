/*
 * Abstract binding for activity_account_select: final references to three image views, two
 * RelativeLayout rows and four text views, plus an AccountSelectActivity variable read through
 * getView and set through the abstract setView. Static inflate and bind factories pass
 * R.layout.activity_account_select to ViewDataBinding, forwarding
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.ui.accountselect.AccountSelectActivity;

public abstract class ActivityAccountSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView ivSelectEnterprise;

  @NonNull
  public final ImageView ivSelectPerson;

  @NonNull
  public final RelativeLayout rlSelectEnterprise;

  @NonNull
  public final RelativeLayout rlSelectPerson;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSelectPass;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until assigned; setView is abstract here, so how the value is stored is left to a
   * subclass.
   */
  @Bindable
  protected AccountSelectActivity mView;

  /**
   * Unlike the two bindings above, no included head binding is passed; imgHeadBack and tvTitle are
   * plain fields.
   */
  protected ActivityAccountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHeadBack, ImageView ivSelectEnterprise, ImageView ivSelectPerson, RelativeLayout rlSelectEnterprise, RelativeLayout rlSelectPerson, TextView tvEnterprise, TextView tvPerson, TextView tvSelectPass, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeadBack = imgHeadBack;
    this.ivSelectEnterprise = ivSelectEnterprise;
    this.ivSelectPerson = ivSelectPerson;
    this.rlSelectEnterprise = rlSelectEnterprise;
    this.rlSelectPerson = rlSelectPerson;
    this.tvEnterprise = tvEnterprise;
    this.tvPerson = tvPerson;
    this.tvSelectPass = tvSelectPass;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; a concrete subclass decides how the activity is stored and when a rebind is
   * requested.
   */
  public abstract void setView(@Nullable AccountSelectActivity view);

  @Nullable
  public AccountSelectActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityAccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_account_select into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ActivityAccountSelectBinding>inflateInternal(inflater, R.layout.activity_account_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAccountSelectBinding>inflateInternal(inflater, R.layout.activity_account_select, null, false, component);
  }

  public static ActivityAccountSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_account_select; the cast assumes that layout.
    return (ActivityAccountSelectBinding)bind(component, view, R.layout.activity_account_select);
  }
}
