/*
 * Binds the device-change layout: mapBindings fills 7 slots, with the root at 0, the included
 * header at 1 and five id'd views at 2 through 6. The slots are then cast into the parent's
 * fields. No variables or expressions exist, so the dirty flags only say when the header must be
 * rebound. Invalidation, pending checks, the lifecycle owner and binding runs are all passed on to
 * that header.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityDeviceChangeBindingImpl extends ActivityDeviceChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: the root, the header include in it at slot 1, and five id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.et_device_change maps to slot 2, which is cast to the EditText.
        sViewsWithIds.put(R.id.et_device_change, 2);
        sViewsWithIds.put(R.id.tv_input_num, 3);
        sViewsWithIds.put(R.id.img_delete_input, 4);
        sViewsWithIds.put(R.id.tv_input_rule, 5);
        sViewsWithIds.put(R.id.tv_register, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDeviceChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field. Arguments follow the parent's order, so slot 4 becomes
        // imgDeleteInput and slot 3 becomes tvInputNum.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the header's container, so the header's rebind requests go through
        // this binding.
        setContainedBinding(this.deviceManageHead);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores the binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the catch-all bit 0x2 drops any earlier 0x1; both mean a rebind is
                // due.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated so it rebinds on the same pass.
        deviceManageHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the header counts even when local flags are clear.
        if (deviceManageHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the header.
        deviceManageHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header; other ids return false.
                return onChangeDeviceManageHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManageHead(com.calnebex.databinding.HeadLayoutBinding DeviceManageHead, int fieldId) {
        // Only field id 0, the whole-object change, sets 0x1 and returns true so a rebind is
        // requested.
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
            // Cleared first, so a change arriving during the run is kept for the next one.
            mDirtyFlags = 0;
        }
        // Running the header's pending bindings is the only work.
        executeBindingsOn(deviceManageHead);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManageHead
        flag 1 (0x2L): null
    flag mapping end*/
}
