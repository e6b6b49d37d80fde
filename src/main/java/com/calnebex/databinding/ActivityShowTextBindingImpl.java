/*
 * Binds a layout whose LinearLayout root holds an included head_layout and a TextView, and keeps
 * the included binding in step with this one. The static tables tell mapBindings where the include
 * and the id-tagged view go in a three-slot array. The constructor casts those slots, registers
 * the include and marks everything dirty. A long of dirty bits, guarded by synchronizing on this,
 * records pending work: invalidateAll and field changes set bits, hasPendingBindings reads them
 * together with the child's state, and executeBindings clears them and then runs the include's
 * bindings.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityShowTextBindingImpl extends ActivityShowTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds one include, head_layout, whose root goes into slot 1 of the
        // bindings array; the size 3 matches the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id tv_text_content goes into slot 2, after the root and the include.
        sViewsWithIds.put(com.calnebex.R.id.tv_text_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShowTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityShowTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, index 0, which is the included binding, so its changes
        // reach onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find the root, so setRootTag can
        // mark the root as this binding's.
        this.mboundView0.setTag(null);
        // Registering the include as a contained binding routes its change notices back through
        // onFieldChange.
        setContainedBinding(this.textHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; bit 0x1 for the include is set only by onChangeTextHead, and
                // the include is invalidated on its own just below.
                mDirtyFlags = 0x2L;
        }
        textHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // flags are zero.
        if (textHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing, since no variables are declared.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the include observing the same lifecycle.
        textHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextHead(HeadLayoutBinding TextHead, int fieldId) {
        // Only field id 0 marks the include dirty (bit 0x1); any other id returns false and leaves
        // the flags unchanged.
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
            // Flags are reset under the lock before the bindings run, so a change that arrives
            // during the pass sets new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(textHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textHead
        flag 1 (0x2L): null
    flag mapping end*/
}
