/*
 * Binds the desktop settings layout: mapBindings fills 8 slots, with the root at 0, the included
 * header at 1 and six id'd views at 2 through 7. The slots are then cast into the parent's fields.
 * Apart from the included header, the layout has nothing to bind. Its flags only track when that
 * header needs a rebind, and invalidation, pending checks, the lifecycle owner and binding runs
 * are passed on to the header.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityDesktopSettingBindingImpl extends ActivityDesktopSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root, the header include placed in it at slot 1, and six id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {R.layout.head_layout});
        // For example, R.id.tv_shutdown_time maps to slot 7, the last argument to the parent
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_desktop_open, 2);
        sViewsWithIds.put(R.id.iv_desktop_open, 3);
        sViewsWithIds.put(R.id.ll_desktop_shutdown, 4);
        sViewsWithIds.put(R.id.iv_desktop_shutdown, 5);
        sViewsWithIds.put(R.id.rl_shutdown_time, 6);
        sViewsWithIds.put(R.id.tv_shutdown_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDesktopSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityDesktopSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local field. Arguments follow the parent's order, so slot 3 becomes
        // ivDesktopOpen while slot 2 becomes llDesktopOpen.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the header's container, so the header's rebind requests go through
        // this binding.
        setContainedBinding(this.desktopSetHead);

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before the binding is stored on it by setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. Assigning it also drops any pending 0x1 bit, which
                // means the same thing: a rebind is due.
                mDirtyFlags = 0x2L;
        }
        // Keeps the header's first run in step with this binding's.
        desktopSetHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header may have pending work even when this binding's flags are clear.
        if (desktopSetHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so it reacts to the same lifecycle.
        desktopSetHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the header, is handled; other ids return false.
                return onChangeDesktopSetHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDesktopSetHead(com.calnebex.databinding.HeadLayoutBinding DesktopSetHead, int fieldId) {
        // Field id 0, the whole-object change, sets bit 0x1 and returns true so a rebind follows.
        // Other ids are ignored.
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
            // Cleared before the work runs, so a change made during the run marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        // Running the header's pending bindings is the only work here.
        executeBindingsOn(desktopSetHead);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; any id is accepted and ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): desktopSetHead
        flag 1 (0x2L): null
    flag mapping end*/
}
