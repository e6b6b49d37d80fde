/*
 * Concrete binding for the path selector layout. A 3-slot array holds the root LinearLayout at 0,
 * the included head binding at 1 and the FrameLayout at 2. mapBindings fills it once in the public
 * constructor, and the private constructor casts the slots into fields. mDirtyFlags, read and
 * written under a lock on this, tracks pending work. invalidateAll, onFieldChange and
 * executeBindings set and clear it, and each passes the work on to the head binding, which is the
 * only thing ever rebound.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityPathSelectorBindingImpl extends ActivityPathSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots (root, one include, one view with an id), which must equal the 3 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is read back as the FrameLayout in the private constructor.
        sViewsWithIds.put(R.id.fragment_select_show_area, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPathSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPathSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count, which is the head as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the head to this binding's rebinding and lifecycle owner.
        setContainedBinding(this.pathSelectorHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidate bit 0x2 before scheduling a
                // rebind.
                mDirtyFlags = 0x2L;
        }
        pathSelectorHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when either this binding's flags or the head's own state is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pathSelectorHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id, because no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pathSelectorHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the head, is the only observed field; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePathSelectorHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePathSelectorHead(com.calnebex.databinding.HeadLayoutBinding PathSelectorHead, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other ids change nothing.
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
            // Cleared under the lock before the head runs, so later changes set fresh bits.
            mDirtyFlags = 0;
        }
        // execute the bindings.
        executeBindingsOn(pathSelectorHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pathSelectorHead
        flag 1 (0x2L): null
    flag mapping end*/
}
