/*
 * Concrete binding for activity_account_security, built like the about-us binding but with a
 * 13-slot view array. mapBindings fills slot 0 with the root LinearLayout, slot 1 with the
 * included head binding and slots 2 to 12 with the id-mapped rows and text views, and the
 * constructor casts them into the parent's fields. executeBindings clears this binding's flags and
 * delegates to the head, and setVariable stores nothing.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Count 13 must equal the size passed to mapBindings and cover the highest slot, 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    // These slot numbers are the indexes the private constructor reads; changing one means
    // changing the matching cast below.
    sViewsWithIds.put(R.id.rl_bound_qq, 2);
    sViewsWithIds.put(R.id.rl_bound_wx, 3);
    sViewsWithIds.put(R.id.rl_change_email, 4);
    sViewsWithIds.put(R.id.rl_change_password, 5);
    sViewsWithIds.put(R.id.rl_phone_number, 6);
    sViewsWithIds.put(R.id.rl_write_off, 7);
    sViewsWithIds.put(R.id.tv_email, 8);
    sViewsWithIds.put(R.id.tv_examine_type, 9);
    sViewsWithIds.put(R.id.tv_phone, 10);
    sViewsWithIds.put(R.id.tv_qq_name, 11);
    sViewsWithIds.put(R.id.tv_wx_name, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns the slot array consumed by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    setContainedBinding(this.accountSecurityHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag before setRootTag attaches this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the 0x2 bit stays set, which the flag mapping labels null; hasPendingBindings stays
      // true until executeBindings resets it.
      mDirtyFlags = 0x2L;
    }
    accountSecurityHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the head counts too, even when this binding's own flags are zero.
    if (accountSecurityHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the head binding follows the same lifecycle.
    accountSecurityHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the head, the single field declared by passing 1 to super.
        return onChangeAccountSecurityHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeAccountSecurityHead(com.calnebex.databinding.HeadLayoutBinding AccountSecurityHead, int fieldId) {
    if (fieldId == com.calnebex.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(accountSecurityHead);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): accountSecurityHead
      flag 1 (0x2L): null
  flag mapping end*/
}
