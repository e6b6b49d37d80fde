/*
 * Concrete binding for activity_product_type_list with three slots: the root ConstraintLayout at
 * 0, the included head_layout binding at 1, and the RecyclerView at 2. Dirty bits in a long work
 * as in the purchase binding: invalidateAll and header changes set them, and executeBindings
 * clears them and runs the header's pending bindings. The lifecycle owner and pending checks are
 * forwarded to the header.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.BR;
import com.calnebex.R;

public class ActivityProductTypeListBindingImpl extends ActivityProductTypeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three entries, matching the three slots that mapBindings fills; the root in slot 0
        // includes head_layout at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id, in slot 2; if it is missing from the layout, its
        // slot stays empty.
        sViewsWithIds.put(R.id.rec_product_list, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProductTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityProductTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the header binding, which is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The cast requires the layout root to be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.productTypeListHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with flag 1 (0x2); any nonzero value makes
                // hasPendingBindings report work.
                mDirtyFlags = 0x2L;
        }
        productTypeListHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productTypeListHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        productTypeListHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductTypeListHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change from the header sets flag 0 and causes a rebind.
     */
    private boolean onChangeProductTypeListHead(com.calnebex.databinding.HeadLayoutBinding ProductTypeListHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are reset before the header runs, so a change made during the pass is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(productTypeListHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productTypeListHead
        flag 1 (0x2L): null
    flag mapping end*/
}
