/*
 * Binds the server-details layout, a root LinearLayout holding an included header layout and seven
 * views looked up by id. The constructor maps the view tree into a nine-slot array, hands the
 * typed views to the superclass, and registers the header as a child binding. Dirty flags record
 * what needs rebinding: bit 0 marks a header change, and bit 1 is set by invalidateAll. The layout
 * has no variables, so executeBindings clears the flags and then runs only the header's pending
 * bindings.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;

public class ServerDetailsLayoutBindingImpl extends ServerDetailsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 is the included header, and 2 to 8 are the id-tagged views.
        // setIncludes says the include sits inside the view in slot 0 and that its binding goes in
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        // Tells mapBindings which array slot (2 to 8) each view id goes into.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.desktop_name, 2);
        sViewsWithIds.put(R.id.desktop_id, 3);
        sViewsWithIds.put(R.id.ll_desktop_price, 4);
        sViewsWithIds.put(R.id.desktop_price, 5);
        sViewsWithIds.put(R.id.desktop_configure, 6);
        sViewsWithIds.put(R.id.ll_desktop_validity, 7);
        sViewsWithIds.put(R.id.desktop_validity, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ServerDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns nine entries, indexed by the slot numbers
        // set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ServerDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which onFieldChange handles as id 0 (the header binding). The casts
        // follow the superclass parameter order, not slot order: slot 6 comes first and slot 1
        // comes last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as a child, so its changes arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.serverDetailsHead);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so any pending header bit (0x1) is replaced by flag 1
                // (0x2).
                mDirtyFlags = 0x2L;
        }
        // Makes the header rebind fully on the next pass as well.
        serverDetailsHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header can have work pending even when this binding's own flags are zero.
        if (serverDetailsHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        serverDetailsHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is ignored and still reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeServerDetailsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServerDetailsHead(com.calnebex.databinding.HeadLayoutBinding ServerDetailsHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The OR keeps the 0x2 bit if it is already set, so a pending full refresh
                        // is not lost.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids from the header do not dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a header change flagged during
            // the bind sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(serverDetailsHead);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serverDetailsHead
        flag 1 (0x2L): null
    flag mapping end*/
}
