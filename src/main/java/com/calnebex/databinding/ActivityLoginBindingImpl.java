/*
 * Connects activity_login's 27 views with ids to the ActivityLoginBinding fields. The layout has
 * no includes, variables or observed fields. The constructor maps the view tree into 28 slots and
 * passes slots 1 to 27 to the parent. It then invalidates, which leaves one dirty bit. That bit is
 * the only state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it under the object lock. No view value is written after construction.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no include, mapBindings only collects the root and the views listed by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the ids in alphabetical order, starting at 1. Slot 0 is reserved for the root
    // LinearLayout.
    sViewsWithIds.put(R.id.ed_password, 1);
    sViewsWithIds.put(R.id.ed_phone, 2);
    sViewsWithIds.put(R.id.ed_sms_code, 3);
    sViewsWithIds.put(R.id.get_sms_code, 4);
    sViewsWithIds.put(R.id.img_delete_password, 5);
    sViewsWithIds.put(R.id.img_delete_phone, 6);
    sViewsWithIds.put(R.id.img_head_back, 7);
    sViewsWithIds.put(R.id.iv_agreement, 8);
    sViewsWithIds.put(R.id.iv_one_click_login, 9);
    sViewsWithIds.put(R.id.iv_password_hide, 10);
    sViewsWithIds.put(R.id.iv_qq_login, 11);
    sViewsWithIds.put(R.id.iv_wx_login, 12);
    sViewsWithIds.put(R.id.ll_agreement, 13);
    sViewsWithIds.put(R.id.ll_other_login, 14);
    sViewsWithIds.put(R.id.ll_password, 15);
    sViewsWithIds.put(R.id.ll_phone, 16);
    sViewsWithIds.put(R.id.ll_sms_code, 17);
    sViewsWithIds.put(R.id.phone_login_sure, 18);
    sViewsWithIds.put(R.id.tv_agreement, 19);
    sViewsWithIds.put(R.id.tv_forget_password, 20);
    sViewsWithIds.put(R.id.tv_login_switch, 21);
    sViewsWithIds.put(R.id.tv_login_title, 22);
    sViewsWithIds.put(R.id.tv_password_error, 23);
    sViewsWithIds.put(R.id.tv_phone_error, 24);
    sViewsWithIds.put(R.id.tv_register, 25);
    sViewsWithIds.put(R.id.tv_sms_code_error, 26);
    sViewsWithIds.put(R.id.tv_sub_account_login, 27);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 slots: 27 views with ids plus the root at 0. The count must equal the highest slot plus
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields. The view arguments are in the same order as the parent
    // constructor's parameters, slot 1 through slot 27.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag used to find the root during mapping.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so binding the same view again finds it.
    setRootTag(root);
    // Leaves the mask at 0x1, so the binding reports pending work until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One flag bit is enough here, because the only dirty state is a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables: any id is reported as accepted, and the value is
    // discarded.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so every change report is declined.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask completes the pass. After this, hasPendingBindings returns
      // false until the next invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
