/*
 * Fills the payment results binding from an inflated view tree and keeps it current through dirty
 * flags. A static table assigns each id'd view a slot, mapBindings fills a six-slot array, and the
 * constructor hands the slots to the parent, registers the header binding as a child and schedules
 * the first pass. With no variables, executeBindings only clears the flags and runs the header's
 * pending bindings, while invalidateAll, hasPendingBindings and setLifecycleOwner each reach both
 * this binding and the header.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDiskPaymentResultsBindingImpl extends ActivityDiskPaymentResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included header and 2 to 5 the views in the id table;
        // the constructor passes the same count to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnebex.R.id.iv_pay_result, 2);
        sViewsWithIds.put(com.calnebex.R.id.tv_pay_result, 3);
        sViewsWithIds.put(com.calnebex.R.id.tv_result_msg, 4);
        sViewsWithIds.put(com.calnebex.R.id.tv_result_btn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDiskPaymentResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDiskPaymentResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: tvResultBtn reads slot 5
        // and tvResultMsg reads slot 4, as the id table assigns. The 1 reserves local field 0 for
        // the header.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.diskPaymentResultsHead);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        diskPaymentResultsHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (diskPaymentResultsHead.hasPendingBindings()) {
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
        diskPaymentResultsHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiskPaymentResultsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiskPaymentResultsHead(com.calnebex.databinding.HeadLayoutBinding DiskPaymentResultsHead, int fieldId) {
        // Only field id 0 sets flag 0x1; returning true tells the base class a rebind is needed,
        // while any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change made during the pass sets them
            // again and is picked up on the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(diskPaymentResultsHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diskPaymentResultsHead
        flag 1 (0x2L): null
    flag mapping end*/
}
