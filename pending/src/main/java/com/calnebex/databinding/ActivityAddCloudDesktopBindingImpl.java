/*
 * Concrete binding for activity_add_cloud_desktop. A static table maps the included head_layout to
 * slot 1 and three view ids to slots 2 to 4, and the constructor resolves those slots from the
 * inflated tree. The dirty-flag methods keep this binding and the included header rebinding
 * together. Nothing is bound from data here, so executeBindings only clears the flags and rebinds
 * the header.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityAddCloudDesktopBindingImpl extends ActivityAddCloudDesktopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root RelativeLayout, 1 is the include named head_layout inside it,
        // and 2 to 4 are the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"head_layout"}, new int[]{1}, new int[]{R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.view_tab, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAddCloudDesktopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddCloudDesktopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the header binding, which lets onFieldChange route the
        // header's changes here.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (com.androidkun.xtablayout.XTabLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.calnebex.common.ui.IndexViewPager) bindings[4]
            );
        setContainedBinding(this.addDesktopHead);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, while 0x1 is the bit that onChangeAddDesktopHead
                // sets.
                mDirtyFlags = 0x2L;
        }
        // The included header keeps its own flags, so it must be invalidated separately or it
        // would not rebind.
        addDesktopHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addDesktopHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addDesktopHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddDesktopHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddDesktopHead(HeadLayoutBinding AddDesktopHead, int fieldId) {
        // field id 0 means every field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-header change sets bit 0x1, and returning true makes the base class
                    // schedule a rebind; a change to a single field id is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
        default:
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared under the lock before the header is rebound, so changes flagged during
        // that rebind stay pending.
        executeBindingsOn(addDesktopHead);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
