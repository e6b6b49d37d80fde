/*
 * Implements the change-phone binding. The layout has no expressions of its own, so the included
 * header is the only part kept up to date. The constructor maps ten slots, links the header as a
 * contained binding and invalidates. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass the call on to the header. The dirty flags take bit 0x1 when the
 * header changes as a whole and bit 0x2 on full invalidation.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size of 10 matches the ten slots mapped below. Slot 0 includes head_layout, which
    // occupies slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    // Eight layout ids fill slots 2 to 9, in constructor order: the code input, the phone input,
    // then six text views.
    sViewsWithIds.put(R.id.ed_sms_code, 2);
    sViewsWithIds.put(R.id.et_phone, 3);
    sViewsWithIds.put(R.id.tv_binding_phone_tips, 4);
    sViewsWithIds.put(R.id.tv_change_phone_title, 5);
    sViewsWithIds.put(R.id.tv_check_tips, 6);
    sViewsWithIds.put(R.id.tv_manual_review, 7);
    sViewsWithIds.put(R.id.tv_register, 8);
    sViewsWithIds.put(R.id.tv_send_sms_code, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The ten slots are: 0 for the root, 1 for the header, and 2 to 9 from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the header observer slot 0, which onFieldChange handles as
    // case 0.
    super(bindingComponent, root, 1
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Marks the header as contained, so rebind requests coming from it are handled by this
    // binding.
    setContainedBinding(this.changePhoneHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 replaces any earlier bits, which is enough because the value is nonzero and
      // so still counts as pending.
      mDirtyFlags = 0x2L;
    }
    // Without this call the header's views would keep stale values after a full invalidation.
    changePhoneHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header is checked as well, so pending header changes report true even when this binding
    // is clean.
    if (changePhoneHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without storing it; there are no layout variables to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header receives the same lifecycle owner, keeping it in step with this binding.
    changePhoneHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChangePhoneHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeChangePhoneHead(com.calnebex.databinding.HeadLayoutBinding ChangePhoneHead, int fieldId) {
    // Only a change to the whole header (BR._all) sets bit 0x1; any single-field id returns false.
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
      // The snapshot is taken and zeroed under the lock, so that concurrent flag changes are not
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The header's pending bindings are applied during this binding's pass.
    executeBindingsOn(changePhoneHead);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): changePhoneHead
      flag 1 (0x2L): null
  flag mapping end*/
}
