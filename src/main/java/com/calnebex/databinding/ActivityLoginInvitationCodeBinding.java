/*
 * Holds typed references to the views of activity_login_invitation_code, plus one variable, the
 * LoginInvitationCodeActivity kept in mView. The variable is written only through the subclass's
 * setView and read back through getView. Static inflate overloads without a component fetch the
 * default component and delegate to deprecated overloads that call inflateInternal with this
 * layout. The bind methods wrap a view inflated earlier.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.ui.accountselect.LoginInvitationCodeActivity;

public abstract class ActivityLoginInvitationCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText edCode;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvShowCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LoginInvitationCodeActivity mView;

  /**
   * The views must be passed in parameter order. The subclass does not take them in slot order:
   * imgHeadBack is slot 1 while edCode is slot 4.
   */
  protected ActivityLoginInvitationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edCode, ImageView imgHeadBack, LinearLayout llCode, TextView tvBind, TextView tvJump, TextView tvShowCode, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.imgHeadBack = imgHeadBack;
    this.llCode = llCode;
    this.tvBind = tvBind;
    this.tvJump = tvJump;
    this.tvShowCode = tvShowCode;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the activity, marks it dirty and schedules a rebind. Passing null is
   * allowed.
   */
  public abstract void setView(@Nullable LoginInvitationCodeActivity view);

  @Nullable
  public LoginInvitationCodeActivity getView() {
    // Returns the last value stored by setView, or null.
    return mView;
  }

  @NonNull
  public static ActivityLoginInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the layout is added under root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityLoginInvitationCodeBinding>inflateInternal(inflater, R.layout.activity_login_invitation_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the result is detached.
    return ViewDataBinding.<ActivityLoginInvitationCodeBinding>inflateInternal(inflater, R.layout.activity_login_invitation_code, null, false, component);
  }

  public static ActivityLoginInvitationCodeBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginInvitationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view and casts it to this type.
    return (ActivityLoginInvitationCodeBinding)bind(component, view, R.layout.activity_login_invitation_code);
  }
}
