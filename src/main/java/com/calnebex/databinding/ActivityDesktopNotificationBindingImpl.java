/*
 * Fills the desktop notification binding from an inflated view tree and forwards all rebinding to
 * the included header. Static tables assign slots in a five-entry array: 0 for the root
 * LinearLayout, 1 for the header binding, and 2 to 4 for the title, content and url text views.
 * mDirtyFlags is guarded by synchronized(this). onChangeDesktopNotificationHead and invalidateAll
 * set it, hasPendingBindings reads it, and executeBindings clears it and binds only the header,
 * because no variables are declared.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityDesktopNotificationBindingImpl extends ActivityDesktopNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots cover indices 0 through 4. The header include lives inside the slot-0 root,
        // and its binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnebex.R.id.tv_notification_title, 2);
        sViewsWithIds.put(com.calnebex.R.id.tv_notification_content, 3);
        sViewsWithIds.put(com.calnebex.R.id.tv_notification_url, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDesktopNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and places each view and the header binding at the slot
        // the tables name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDesktopNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so bindings[3] (content) is passed before
        // bindings[2] (title) even though title has the lower slot.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the header as contained in this binding so its rebinding is driven from here.
        setContainedBinding(this.desktopNotificationHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups reuse it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first rebind of the
        // header.
        invalidateAll();
    }

    /**
     * Overwrites any pending header bit with a full invalidation and cascades it to the header
     * before scheduling a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        desktopNotificationHead.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has dirty bits or the header still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (desktopNotificationHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Declares no variables, so the value is discarded and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        desktopNotificationHead.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header, is observed. A change with field id 0 sets bit 0x1 and asks
     * for a rebind, and any other combination returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDesktopNotificationHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDesktopNotificationHead(com.calnebex.databinding.HeadLayoutBinding DesktopNotificationHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags first so changes arriving mid-bind schedule a new pass, then runs only the
     * header's bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(desktopNotificationHead);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DesktopNotificationHead
        flag 1 (0x2L): null
    flag mapping end*/
}
