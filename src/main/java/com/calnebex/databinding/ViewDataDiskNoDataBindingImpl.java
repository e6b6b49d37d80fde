/*
 * Concrete binding for the view_data_disk_no_data layout. Its only expression sets the add row's
 * click listener from the bound fragment. Two dirty bits drive it: 0x1 is set when the fragment
 * changes and 0x2 by invalidateAll. executeBindings copies and clears the bits under the instance
 * lock, then reattaches or removes the listener when either bit was set. One listener instance is
 * reused across passes, and only its target fragment is replaced.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewDataDiskNoDataBindingImpl extends ViewDataDiskNoDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Slot 1 is missing here because llAddCloudDesktop has no id. mapBindings finds it through
        // its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnebex.R.id.iv_no_data, 2);
        sViewsWithIds.put(com.calnebex.R.id.tv_no_data, 3);
        sViewsWithIds.put(com.calnebex.R.id.img_add, 4);
        sViewsWithIds.put(com.calnebex.R.id.tv_add_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private ViewDataDiskNoDataBindingImpl.OnClickListenerImpl mViewOnClickAndroidViewViewOnClickListener;

    public ViewDataDiskNoDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, the tagged add row at 1, and the four id views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewDataDiskNoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that marked this row for mapBindings, now that it has been found.
        this.llAddCloudDesktop.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept privately and only has its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate bit 0x2 and replaces any earlier bits. The next pass still
                // rewires the listener, because 0x2 falls inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of View
        if (2 == variableId) {
            // A value that is not a CloudDesktopFragment throws ClassCastException here.
            setView((com.calnebex.ui.main.cloudmvp.CloudDesktopFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.calnebex.ui.main.cloudmvp.CloudDesktopFragment View) {
        // The field is assigned before the flag is set, so a pass triggered by the flag reads the
        // new fragment.
        this.mView = View;
        synchronized(this) {
            // ORs in 0x1 and keeps any 0x2 already set. For example, straight after construction
            // 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setView arriving during the pass
        // sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnebex.ui.main.cloudmvp.CloudDesktopFragment view = mView;
        android.view.View.OnClickListener viewOnClickAndroidViewViewOnClickListener = null;

        // True when the fragment changed (0x1) or after invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment the listener stays null, and the click handler is removed
            // below.
            if (view != null) {
                // read View::onClick
                viewOnClickAndroidViewViewOnClickListener = (((mViewOnClickAndroidViewViewOnClickListener == null) ? (mViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewOnClickAndroidViewViewOnClickListener).setValue(view));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null clears any earlier listener, so the row stops responding when the
            // fragment is unset.
            this.llAddCloudDesktop.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current target of the shared listener. It is replaced on each pass instead of creating a
         * new listener.
         */
        private com.calnebex.ui.main.cloudmvp.CloudDesktopFragment value;
        /**
         * Returns null for a null fragment, so callers pass null to setOnClickListener instead of
         * a listener with no target.
         */
        public OnClickListenerImpl setValue(com.calnebex.ui.main.cloudmvp.CloudDesktopFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment's onClick.
            this.value.onClick(arg0); 
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
