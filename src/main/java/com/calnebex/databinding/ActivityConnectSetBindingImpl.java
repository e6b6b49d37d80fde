/*
 * Connects the activity_connect_set view tree to the binding fields and keeps the included header
 * binding in step with this one. The constructor scans the hierarchy once through mapBindings into
 * a five-slot array, hands the slots to the superclass and registers the header as local field 0.
 * Header changes set bits in mDirtyFlags; executeBindings clears them and forwards the rebind to
 * the header. Every read or write of mDirtyFlags happens under the instance lock.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityConnectSetBindingImpl extends ActivityConnectSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, slot 1 the included head_layout, and slots 2 to 4 the
        // switches with ids; the include is declared inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"head_layout"}, new int[]{1}, new int[]{R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_open, 2);
        sViewsWithIds.put(R.id.micro_open, 3);
        sViewsWithIds.put(R.id.control_open, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConnectSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id camera_open is stored at bindings[2], which the private
        // constructor then passes as cameraOpen.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityConnectSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        );
        // Registers the header under local field 0, so its notifications reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.connectSetHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the mapping step used on the root; the binding itself is
        // attached afterwards by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 belongs to no field, so after a full refresh hasPendingBindings stays true
            // until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        connectSetHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (connectSetHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        connectSetHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeConnectSetHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeConnectSetHead(com.calnebex.databinding.HeadLayoutBinding ConnectSetHead, int fieldId) {
        // Only the whole-object notification BR._all sets bit 0x1 and returns true, which asks for
        // a rebind; every other header field id is ignored.
        if (fieldId == com.calnebex.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the header runs, so a change arriving during this rebind
        // sets a fresh bit instead of being erased.
        executeBindingsOn(connectSetHead);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every id is reported as accepted.
        return true;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): connectSetHead
        flag 1 (0x2L): null
    flag mapping end*/
}
