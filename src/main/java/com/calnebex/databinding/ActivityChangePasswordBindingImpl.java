/*
 * Implements the change-password binding. Its only dynamic part is the included header, so each
 * lifecycle step is forwarded to that nested binding. Construction maps eleven slots, registers
 * the header as contained and invalidates everything. onFieldChange marks bit 0x1 when the header
 * changes as a whole, invalidateAll sets bit 0x2, and executeBindings clears both bits and then
 * runs the header's bindings. setVariable stores nothing, since the layout declares no variables.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size of 11 equals the slot count used by mapBindings. Slot 0 includes head_layout, and
    // that include fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    // Layout ids map to slots 2 to 10, in the same order that the constructor passes them to the
    // superclass.
    sViewsWithIds.put(R.id.et_new_password, 2);
    sViewsWithIds.put(R.id.et_old_password, 3);
    sViewsWithIds.put(R.id.et_re_new_password, 4);
    sViewsWithIds.put(R.id.img_new_password_hide, 5);
    sViewsWithIds.put(R.id.img_old_password_hide, 6);
    sViewsWithIds.put(R.id.img_re_new_password_hide, 7);
    sViewsWithIds.put(R.id.ll_old_password, 8);
    sViewsWithIds.put(R.id.tv_mod_pass, 9);
    sViewsWithIds.put(R.id.view_old_password, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An eleven-slot array is filled: 0 for the root, 1 for the header, and 2 to 10 for the views
    // listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observer slot, index 0, for the header; onFieldChange
    // matches it as case 0.
    super(bindingComponent, root, 1
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        );
    // Registering the header as contained routes its rebind requests through this binding.
    setContainedBinding(this.changePasswordHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then associates the root with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so a full refresh reaches the nested views.
    changePasswordHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding's flags are zero, work is still pending if the header has unapplied
    // changes.
    if (changePasswordHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id while storing nothing, as the layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner as the outer binding.
    changePasswordHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChangePasswordHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeChangePasswordHead(com.calnebex.databinding.HeadLayoutBinding ChangePasswordHead, int fieldId) {
    // Only BR._all marks this binding dirty. For example, a header field change with any other id
    // returns false and sets no bit.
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
      // Taking and zeroing the flags under the lock keeps a concurrent change from being lost;
      // none of the bits is tested afterward.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The header's bindings run within this pass whether or not any bit was set.
    executeBindingsOn(changePasswordHead);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): changePasswordHead
      flag 1 (0x2L): null
  flag mapping end*/
}
