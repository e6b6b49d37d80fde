/*
 * Declares typed fields for the views of the layout activity_apply_agent and for its included
 * header binding, together with static factories that inflate that layout or attach to an existing
 * copy of it. ActivityApplyAgentBindingImpl maps the views and passes them to the protected
 * constructor. The inflate and bind overloads without a component read DataBindingUtil's default
 * component and forward it to the deprecated overloads that take one.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

/**
 * Abstract: the mapping of views and the rebinding logic live in ActivityApplyAgentBindingImpl,
 * and this type only fixes the fields and the factories.
 */
public abstract class ActivityApplyAgentBinding extends ViewDataBinding {
  /**
   * An included layout, held as its own binding. ActivityApplyAgentBindingImpl registers it as a
   * contained binding and forwards invalidation and lifecycle to it.
   */
  @NonNull
  public final HeadLayoutBinding agentHead;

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
   * Both radio buttons sit inside rgRadioType, so the checked state between them is managed by
   * that group.
   */
  @NonNull
  public final RadioButton radioCompany;

  @NonNull
  public final RadioButton radioPerson;

  @NonNull
  public final RadioGroup rgRadioType;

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
   * Field order here must match the argument order in ActivityApplyAgentBindingImpl, which casts
   * slots of its bindings array into these positions.
   */
  protected ActivityApplyAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadLayoutBinding agentHead, EditText etInputName, EditText etInputPhone,
      ImageView ivMarketingSupport, ImageView ivPlanMain, ImageView ivPlanTitle,
      ImageView ivPolicySupport, ImageView ivProjectSupport, ImageView ivSaleSupport,
      ImageView ivTechnicalSupport, ImageView ivTrainingSupport, RadioButton radioCompany,
      RadioButton radioPerson, RadioGroup rgRadioType, TextView tvMarketingTitle,
      TextView tvPartnerSlogan, TextView tvPolicyTitle, TextView tvProjectTitle,
      TextView tvSaleTitle, TextView tvSubmit) {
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
    this.tvMarketingTitle = tvMarketingTitle;
    this.tvPartnerSlogan = tvPartnerSlogan;
    this.tvPolicyTitle = tvPolicyTitle;
    this.tvProjectTitle = tvProjectTitle;
    this.tvSaleTitle = tvSaleTitle;
    this.tvSubmit = tvSubmit;
  }

  /**
   * When attachToRoot is true, root becomes the parent of the inflated tree; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_apply_agent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's outer view are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyAgentBinding>inflateInternal(inflater, R.layout.activity_apply_agent, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_apply_agent.
   */
  public static ActivityApplyAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the binding found for this layout id is an
    // ActivityApplyAgentBinding.
    return (ActivityApplyAgentBinding)bind(component, view, R.layout.activity_apply_agent);
  }
}
