/*
 * Binds the account entry screen and holds one layout variable: an EnterAccountActivity stored in
 * mView under variable id 2. Setting it through setVariable or setView marks bit 0x1 and requests
 * a rebind. executeBindings then wraps the activity in a reused OnClickListenerImpl and sets it as
 * the click listener on the five option rows and the bind text view, so their clicks reach the
 * activity's onClick. The 27-slot bindings array holds the root in slot 0, the six click targets
 * in slots 1 to 6, and the id-only views in slots 7 to 26.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityEnterAccountInforBindingImpl extends ActivityEnterAccountInforBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids map views that have no expressions to slots 7 and up. Slots 1 to 6 are not listed
    // because those views are found through their binding tags during mapBindings.
    sViewsWithIds.put(R.id.ed_enter_name, 7);
    sViewsWithIds.put(R.id.ed_user_name, 8);
    sViewsWithIds.put(R.id.img_head_back, 9);
    sViewsWithIds.put(R.id.iv_agent, 10);
    sViewsWithIds.put(R.id.iv_education, 11);
    sViewsWithIds.put(R.id.iv_official, 12);
    sViewsWithIds.put(R.id.iv_other, 13);
    sViewsWithIds.put(R.id.ll_enter_name, 14);
    sViewsWithIds.put(R.id.ll_user_name, 15);
    sViewsWithIds.put(R.id.tv_agent, 16);
    sViewsWithIds.put(R.id.tv_education, 17);
    sViewsWithIds.put(R.id.tv_enterprise_length, 18);
    sViewsWithIds.put(R.id.tv_industry, 19);
    sViewsWithIds.put(R.id.tv_name_length, 20);
    sViewsWithIds.put(R.id.tv_official, 21);
    sViewsWithIds.put(R.id.tv_other, 22);
    sViewsWithIds.put(R.id.tv_sub_title, 23);
    sViewsWithIds.put(R.id.tv_title, 24);
    sViewsWithIds.put(R.id.tv_use_scene, 25);
    sViewsWithIds.put(R.id.tv_user_phone, 26);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The listener is reused across rebinds and is created the first time a non-null view is bound.
   */
  @Nullable
  private OnClickListenerImpl mViewOnClickAndroidViewViewOnClickListener;

  public ActivityEnterAccountInforBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ActivityEnterAccountInforBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable local fields. The activity variable is not observable, so it
    // changes only through setView.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags these views carried during mapBindings, as was done for the root above.
    this.rlAgent.setTag(null);
    this.rlEducation.setTag(null);
    this.rlIndustry.setTag(null);
    this.rlOfficial.setTag(null);
    this.rlOther.setTag(null);
    this.tvBind.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x2 is enough to reapply the listeners, because executeBindings tests the
      // mask 0x3. For example, 0x2 & 0x3 = 0x2, which is nonzero.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id of the view variable. Any other id leaves the state unchanged and returns false,
    // which tells the caller the variable was not accepted.
    if (2 == variableId) {
      setView((com.calnebex.ui.accountselect.EnterAccountActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.calnebex.ui.accountselect.EnterAccountActivity view) {
    // The rebind reads mView after draining the flags, so it picks up this value.
    this.mView = view;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners for id 2, then schedules a rebind. A null view is
    // accepted and clears the listeners on the next execute.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so that the listener setup and the six setOnClickListener calls use
    // the same activity.
    com.calnebex.ui.accountselect.EnterAccountActivity view = mView;
    android.view.View.OnClickListener viewOnClickAndroidViewViewOnClickListener = null;
    // 0x3 covers both the view bit and the full-rebind bit, so either a new activity or
    // invalidateAll reinstalls the listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null activity the listener stays null, so the six views end up with no click
      // listener.
      if (view != null) {
        // Reuses one OnClickListenerImpl and points it at the new activity. setValue returns the
        // same instance for a non-null value.
        viewOnClickAndroidViewViewOnClickListener = (((mViewOnClickAndroidViewViewOnClickListener == null) ? (mViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewOnClickAndroidViewViewOnClickListener).setValue(view));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All six views share this one listener, which passes the clicked View through to the
      // activity's onClick.
      this.rlAgent.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.rlEducation.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.rlIndustry.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.rlOfficial.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.rlOther.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.tvBind.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
    }
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): null
  flag mapping end*/

  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    /**
     * The activity that receives clicks, set by setValue on each rebind that has a non-null view.
     */
    private com.calnebex.ui.accountselect.EnterAccountActivity value;

    public OnClickListenerImpl setValue(com.calnebex.ui.accountselect.EnterAccountActivity value) {
      this.value = value;
      // Returns null for a null activity, so the caller can pass the result straight to
      // setOnClickListener to clear the listener.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards each click, with the clicked View, to the activity. value is non-null whenever
      // this instance has been installed, because setValue(null) returns null instead of this.
      value.onClick(arg0);
    }
  }
}
