/*
 * Concrete binding for activity_desktop_use_case. The constructor walks the inflated tree once
 * with mapBindings into a three-slot array and takes from it the root LinearLayout, the included
 * head binding and the detail_player view. Pending work is one long of dirty flags, locked on
 * this. invalidateAll and the head's change callback set bits in it, and executeBindings clears it
 * and forwards binding to the head. No variables are bound, so the head is the only tracked child.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.R;

public class ActivityDesktopUseCaseBindingImpl extends ActivityDesktopUseCaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included head_layout and 2 the detail_player view.
        // These indices must match the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {R.layout.head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_player, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDesktopUseCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDesktopUseCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the head binding, handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.calnebex.ui.SampleCoverVideo) bindings[2]
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the head's container, so rebind requests from the head are routed
        // through this binding.
        setContainedBinding(this.useCaseHead);
        setRootTag(root);
        // Runs last, once every field is assigned, to schedule the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set, the bit tied to no field. Any nonzero value is enough
                // for hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        useCaseHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the head also counts, so this returns true even when this binding's own
        // flags are zero.
        if (useCaseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since this binding holds no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head gets the same owner, so anything it observes follows the same lifecycle.
        useCaseHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the head, is observed; any other id returns false.
                return onChangeUseCaseHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUseCaseHead(com.calnebex.databinding.HeadLayoutBinding UseCaseHead, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the head's bit (0x1) under the lock. Returning true lets the parent
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the head binds, so a change reported during that pass sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(useCaseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): useCaseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
