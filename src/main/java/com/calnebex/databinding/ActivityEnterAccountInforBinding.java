/*
 * Holds typed references to the views of the enter account information layout, with no included
 * layouts, and one bindable variable holding an EnterAccountActivity. The constructor stores only
 * the views, so getView returns null until mView has been given a value. Instances come from the
 * inflate overloads, which inflate activity_enter_account_infor, or the bind overloads, which
 * attach to a view already inflated from it. When no component is given, DataBindingUtil's default
 * component is used.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.ui.accountselect.EnterAccountActivity;

public abstract class ActivityEnterAccountInforBinding extends ViewDataBinding {
  @NonNull
  public final EditText edEnterName;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final ImageView ivAgent;

  @NonNull
  public final ImageView ivEducation;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llEnterName;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final RelativeLayout rlAgent;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlIndustry;

  @NonNull
  public final RelativeLayout rlOfficial;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEnterpriseLength;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvNameLength;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseScene;

  @NonNull
  public final TextView tvUserPhone;

  @Bindable
  protected EnterAccountActivity mView;

  /**
   * No included binding is passed here; all twenty-six arguments after _localFieldCount are views,
   * assigned in parameter order.
   */
  protected ActivityEnterAccountInforBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edEnterName, EditText edUserName, ImageView imgHeadBack,
      ImageView ivAgent, ImageView ivEducation, ImageView ivOfficial, ImageView ivOther,
      LinearLayout llEnterName, LinearLayout llUserName, RelativeLayout rlAgent,
      RelativeLayout rlEducation, RelativeLayout rlIndustry, RelativeLayout rlOfficial,
      RelativeLayout rlOther, TextView tvAgent, TextView tvBind, TextView tvEducation,
      TextView tvEnterpriseLength, TextView tvIndustry, TextView tvNameLength, TextView tvOfficial,
      TextView tvOther, TextView tvSubTitle, TextView tvTitle, TextView tvUseScene,
      TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edEnterName = edEnterName;
    this.edUserName = edUserName;
    this.imgHeadBack = imgHeadBack;
    this.ivAgent = ivAgent;
    this.ivEducation = ivEducation;
    this.ivOfficial = ivOfficial;
    this.ivOther = ivOther;
    this.llEnterName = llEnterName;
    this.llUserName = llUserName;
    this.rlAgent = rlAgent;
    this.rlEducation = rlEducation;
    this.rlIndustry = rlIndustry;
    this.rlOfficial = rlOfficial;
    this.rlOther = rlOther;
    this.tvAgent = tvAgent;
    this.tvBind = tvBind;
    this.tvEducation = tvEducation;
    this.tvEnterpriseLength = tvEnterpriseLength;
    this.tvIndustry = tvIndustry;
    this.tvNameLength = tvNameLength;
    this.tvOfficial = tvOfficial;
    this.tvOther = tvOther;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUseScene = tvUseScene;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * Abstract, so the concrete binding decides how the given activity is stored in mView and what
   * rebinding follows; null is allowed.
   */
  public abstract void setView(@Nullable EnterAccountActivity View);

  @Nullable
  public EnterAccountActivity getView() {
    // Returns null until a value has been stored in mView.
    return mView;
  }

  @NonNull
  public static ActivityEnterAccountInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true and a non-null root the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterAccountInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_enter_account_infor through the base class and builds the binding for it
    // with the given component.
    return ViewDataBinding.<ActivityEnterAccountInforBinding>inflateInternal(inflater, R.layout.activity_enter_account_infor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterAccountInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterAccountInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is unattached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityEnterAccountInforBinding>inflateInternal(inflater, R.layout.activity_enter_account_infor, null, false, component);
  }

  public static ActivityEnterAccountInforBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_enter_account_infor.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterAccountInforBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base class's general binding for this layout id to this type.
    return (ActivityEnterAccountInforBinding)bind(component, view, R.layout.activity_enter_account_infor);
  }
}
