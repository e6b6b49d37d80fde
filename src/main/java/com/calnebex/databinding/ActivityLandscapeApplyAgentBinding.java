/*
 * Exposes the twenty-one bound parts of the activity_landscape_apply_agent layout as final fields:
 * the binding of an included header, two text inputs, a radio group with two radio buttons, and
 * image, text and container views. The inflate overloads without a component argument fill in
 * DataBindingUtil's default component and reach ViewDataBinding.inflateInternal with this layout's
 * id, and bind attaches to a tree already inflated from it. The binding holds no variables, so any
 * reading of input has to go through these view references.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityLandscapeApplyAgentBinding extends ViewDataBinding {
  /**
   * Binding of the included header; its views are reached through it, and the concrete class
   * forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final HeadLayoutBinding agentHead;

  /**
   * No variable or two-way expression is bound here, so entered text must be read from the
   * EditText itself.
   */
  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivMarketingSupport;

  @NonNull
  public final ImageView ivPlanMain;

  @NonNull
  public final ImageView ivPlanTitle;

  @NonNull
  public final ImageView ivPolicySupport;

  @NonNull
  public final ImageView ivProjectSupport;

  @NonNull
  public final ImageView ivSaleSupport;

  @NonNull
  public final ImageView ivTechnicalSupport;

  @NonNull
  public final ImageView ivTrainingSupport;

  /**
   * Checked state lives in the view; this binding does not track which button is selected.
   */
  @NonNull
  public final RadioButton radioCompany;

  @NonNull
  public final RadioButton radioPerson;

  @NonNull
  public final RadioGroup rgRadioType;

  @NonNull
  public final RelativeLayout rlPlanTitle;

  @NonNull
  public final TextView tvMarketingTitle;

  @NonNull
  public final TextView tvPartnerSlogan;

  @NonNull
  public final TextView tvPolicyTitle;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvSaleTitle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes all twenty-one references in field order; the concrete class passes 1 for
   * _localFieldCount, the slot that observes agentHead.
   */
  protected ActivityLandscapeApplyAgentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadLayoutBinding agentHead, EditText etInputName,
      EditText etInputPhone, ImageView ivMarketingSupport, ImageView ivPlanMain,
      ImageView ivPlanTitle, ImageView ivPolicySupport, ImageView ivProjectSupport,
      ImageView ivSaleSupport, ImageView ivTechnicalSupport, ImageView ivTrainingSupport,
      RadioButton radioCompany, RadioButton radioPerson, RadioGroup rgRadioType,
      RelativeLayout rlPlanTitle, TextView tvMarketingTitle, TextView tvPartnerSlogan,
      TextView tvPolicyTitle, TextView tvProjectTitle, TextView tvSaleTitle, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentHead = agentHead;
    this.etInputName = etInputName;
    this.etInputPhone = etInputPhone;
    this.ivMarketingSupport = ivMarketingSupport;
    this.ivPlanMain = ivPlanMain;
    this.ivPlanTitle = ivPlanTitle;
    this.ivPolicySupport = ivPolicySupport;
    this.ivProjectSupport = ivProjectSupport;
    this.ivSaleSupport = ivSaleSupport;
    this.ivTechnicalSupport = ivTechnicalSupport;
    this.ivTrainingSupport = ivTrainingSupport;
    this.radioCompany = radioCompany;
    this.radioPerson = radioPerson;
    this.rgRadioType = rgRadioType;
    this.rlPlanTitle = rlPlanTitle;
    this.tvMarketingTitle = tvMarketingTitle;
    this.tvPartnerSlogan = tvPartnerSlogan;
    this.tvPolicyTitle = tvPolicyTitle;
    this.tvProjectTitle = tvProjectTitle;
    this.tvSaleTitle = tvSaleTitle;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityLandscapeApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandscapeApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent supplies layout params without the
    // view being added to it.
    return ViewDataBinding.<ActivityLandscapeApplyAgentBinding>inflateInternal(inflater, R.layout.activity_landscape_apply_agent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLandscapeApplyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLandscapeApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must supply layout params when adding the root view.
    return ViewDataBinding.<ActivityLandscapeApplyAgentBinding>inflateInternal(inflater, R.layout.activity_landscape_apply_agent, null, false, component);
  }

  public static ActivityLandscapeApplyAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLandscapeApplyAgentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_landscape_apply_agent; the result
    // is cast to this type.
    return (ActivityLandscapeApplyAgentBinding)bind(component, view, R.layout.activity_landscape_apply_agent);
  }
}
