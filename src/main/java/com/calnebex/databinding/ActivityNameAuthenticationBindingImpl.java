/*
 * Concrete binding for activity_name_authentication that wires an included head_layout as a child
 * binding and keeps it in step with the parent. mapBindings fills 11 slots: the root at 0, the
 * include at 1, and the remaining views at 2 to 10. The parent observes the child as local field
 * 0, so a change there sets bit 0x1 through onFieldChange. Invalidation, pending checks, the
 * lifecycle owner and execution are each forwarded to the child.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;

public class ActivityNameAuthenticationBindingImpl extends ActivityNameAuthenticationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 11 is the slot count. setIncludes on slot 0 records that the root contains head_layout,
    // whose binding lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0
        , new String[] {"head_layout"}
        , new int[] {1}
        , new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_input, 2);
    sViewsWithIds.put(R.id.ed_name, 3);
    sViewsWithIds.put(R.id.ed_id, 4);
    sViewsWithIds.put(R.id.btn_next, 5);
    sViewsWithIds.put(R.id.ll_success, 6);
    sViewsWithIds.put(R.id.iv_reset, 7);
    sViewsWithIds.put(R.id.tv_reset, 8);
    sViewsWithIds.put(R.id.tv_fail, 9);
    sViewsWithIds.put(R.id.btn_reset, 10);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityNameAuthenticationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityNameAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is declared: slot 1's HeadLayoutBinding is tracked as field 0, matching case
    // 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (EditText) bindings[4]
        , (EditText) bindings[3]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[6]
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the child to this binding as its container, so the child's rebind requests go through
    // this parent.
    setContainedBinding(this.nameAuthenticationHead);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is this binding's own invalidation bit, kept separate from 0x1, which records
        // changes in the child.
        mDirtyFlags = 0x2L;
    }
    nameAuthenticationHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when no bit of its own is set, a child with pending work makes the whole binding report
    // pending.
    if (nameAuthenticationHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included header follows the same lifecycle as the parent.
    nameAuthenticationHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameAuthenticationHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameAuthenticationHead(com.calnebex.databinding.HeadLayoutBinding NameAuthenticationHead, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only case handled. Any other change in the child is ignored and
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flags are cleared first, and then the child's pending bindings run as part of this same
    // pass.
    executeBindingsOn(nameAuthenticationHead);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): nameAuthenticationHead
    flag mapping end*/
}
