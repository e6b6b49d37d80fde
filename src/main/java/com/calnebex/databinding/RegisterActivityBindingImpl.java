/*
 * Turns an inflated register_activity tree into a RegisterActivityBinding by mapping its views
 * into 35 slots and casting each slot to its field's type. Slot 0 is the root LinearLayout, slot 1
 * the included head_layout binding, and slots 2 to 34 views found by id. The class owns no
 * variables of its own; its only observed local field is that included binding. It therefore
 * mostly forwards invalidation, pending checks, lifecycle owner and execution to registerHead,
 * guarding its dirty flags with a lock on this.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.R;

public class RegisterActivityBindingImpl extends RegisterActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 35 is the total slot count and must equal the size passed to mapBindings and the largest
    // index used below plus one.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
    // The view in slot 0 includes head_layout, and the binding created for it is stored in slot 1,
    // which the constructor casts to HeadLayoutBinding.
    sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
    // Maps each view id to its slot. For example, R.id.ed_phone goes to slot 2, which the
    // constructor casts to EditText and stores as edPhone.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ed_phone, 2);
    sViewsWithIds.put(R.id.img_delete_phone, 3);
    sViewsWithIds.put(R.id.line_phone, 4);
    sViewsWithIds.put(R.id.phone_validate, 5);
    sViewsWithIds.put(R.id.ll_register, 6);
    sViewsWithIds.put(R.id.ed_password, 7);
    sViewsWithIds.put(R.id.img_password_hide, 8);
    sViewsWithIds.put(R.id.line_password, 9);
    sViewsWithIds.put(R.id.pwd_validate, 10);
    sViewsWithIds.put(R.id.ll_server_select, 11);
    sViewsWithIds.put(R.id.ed_sms_code, 12);
    sViewsWithIds.put(R.id.get_sms_code, 13);
    sViewsWithIds.put(R.id.line_get_code, 14);
    sViewsWithIds.put(R.id.sms_code_validate, 15);
    sViewsWithIds.put(R.id.ll_invitation_code, 16);
    sViewsWithIds.put(R.id.ed_invitation_code, 17);
    sViewsWithIds.put(R.id.line_invitation_code, 18);
    sViewsWithIds.put(R.id.invitation_code_validate, 19);
    sViewsWithIds.put(R.id.ll_new_password, 20);
    sViewsWithIds.put(R.id.ed_new_password, 21);
    sViewsWithIds.put(R.id.img_new_password_hide, 22);
    sViewsWithIds.put(R.id.line_new_password, 23);
    sViewsWithIds.put(R.id.new_password_validate, 24);
    sViewsWithIds.put(R.id.ll_sure_password, 25);
    sViewsWithIds.put(R.id.ed_sure_password, 26);
    // The id keeps its trailing underscore. Its slot, 27, becomes the imgDeletePassword field.
    sViewsWithIds.put(R.id.img_delete_password_, 27);
    sViewsWithIds.put(R.id.img_sure_password_hide, 28);
    sViewsWithIds.put(R.id.line_sure_password, 29);
    sViewsWithIds.put(R.id.sure_password_validate, 30);
    sViewsWithIds.put(R.id.rv_server, 31);
    sViewsWithIds.put(R.id.tv_register, 32);
    sViewsWithIds.put(R.id.iv_user_agreement, 33);
    sViewsWithIds.put(R.id.text_bottom, 34);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public RegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and fills an array of 35 entries using the include and
    // id tables, then the private constructor consumes that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private RegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: one observed field, registerHead, tracked as localFieldId 0.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[17]
        , (android.widget.EditText) bindings[21]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[26]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[33]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[29]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[31]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[32]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag on the root LinearLayout so it carries no binding marker of its own before
    // setRootTag attaches this binding.
    this.mboundView0.setTag(null);
    // Registers registerHead as a contained binding, so its changes reach this one through
    // onFieldChange with localFieldId 0.
    setContainedBinding(this.registerHead);
    setRootTag(root);
    // Field initializers run before this body, so the all-ones start value of mDirtyFlags is
    // replaced here by invalidateAll's 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1 (0x2), the flag mapped to null in the table below, marking a full
        // rebind.
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so both rebind on the next pass.
    registerHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock: the included binding guards its own state.
    if (registerHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so that LiveData inside the header layout follows the same
    // lifecycle.
    registerHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // localFieldId 0 is the only tracked field. Any other id falls through and reports no
            // change.
            return onChangeRegisterHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRegisterHead(com.calnebex.databinding.HeadLayoutBinding RegisterHead, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
        synchronized(this) {
                // Sets flag 0 (0x1). For example, onFieldChange(0, head, 0) sets the flags to 0x1,
                // and hasPendingBindings then returns true until executeBindings clears them.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before any work, so a change arriving during execution sets them again
        // and is not lost.
        mDirtyFlags = 0;
    }
    // There are no expressions of its own to evaluate, so executing means running the included
    // binding's pending bindings.
    executeBindingsOn(registerHead);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and reports true for every variable id.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): RegisterHead
      flag 1 (0x2L): null
    flag mapping end*/
}
