/*
 * Binds fragment_notifycation and routes clicks from four views (clear-unread icon, close, back
 * icon and open-permission text) to the NotificationFragment set through setView. setView and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the lock and, when either bit is set, attaches one shared
 * OnClickListenerImpl that forwards to the fragment. The constructor maps the tree into a
 * twelve-slot array and invalidates everything, so the first rebind always runs.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.R;

public class FragmentNotifycationBindingImpl extends FragmentNotifycationBinding {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Null because the layout binds no included sub-layouts.
        sIncludes = null;
    }

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 5 to 11 of the bindings array; slots 0 to 4 are the views whose
        // tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.head_title, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.open_permission_notice, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.empty_layout, 10);
        sViewsWithIds.put(R.id.empty_icon, 11);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Cached so each rebind reuses one listener object and only swaps the fragment it forwards to.
     */
    private OnClickListenerImpl mViewOnClickAndroidViewViewOnClickListener;

    // Dirty flags
    private long mDirtyFlags = -1;

    public FragmentNotifycationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, one slot per mapped view, indices 0 to 11, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentNotifycationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.ImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (android.widget.TextView) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.RelativeLayout) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[9], (com.androidkun.xtablayout.XTabLayout) bindings[7], (android.widget.RelativeLayout) bindings[5]);
        // The tags only served to locate these views during mapping; clearing them leaves the tag
        // free for other code.
        this.clearMessageUnread.setTag(null);
        this.close.setTag(null);
        this.imgHeadBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openNotificationPermission.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings runs the listener step even if
        // setView is never called; with no fragment it sets null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing is enough, since that bit alone passes the 0x3 mask
            // test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setView reports through
        // notifyPropertyChanged; any other id returns false so the caller knows it was ignored.
        if (2 == variableId) {
            setView((com.calnebex.ui.notification.NotificationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.calnebex.ui.notification.NotificationFragment View) {
        // The field is written before the bit is set, so executeBindings, which reads mView after
        // taking the flags, sees the new fragment.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock: a setView arriving mid-pass sets a fresh bit and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnebex.ui.notification.NotificationFragment view = mView;
        com.calnebex.databinding.FragmentNotifycationBindingImpl.OnClickListenerImpl viewOnClickAndroidViewViewOnClickListener = null;

        // Example: after setView(f) the flags are 0x1; 0x1 & 0x3 is nonzero, so the cached
        // listener is created if needed and pointed at f.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null, so the block below removes click
                // handling from all four views.
                if (view != null) {
                    // read com.calnebex.ui.notification.NotificationFragment.onClick(android.view.View)
                    viewOnClickAndroidViewViewOnClickListener = ((mViewOnClickAndroidViewViewOnClickListener == null) ? (mViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewOnClickAndroidViewViewOnClickListener).setValue(view);
                }
        }
        // Runs under the same mask as the listener step, so the views always get the listener
        // computed just above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clearMessageUnread.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
            this.close.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
            this.imgHeadBack.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
            this.openNotificationPermission.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
        }
    }

    // Forwards clicks to the bound fragment
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calnebex.ui.notification.NotificationFragment value;

        public OnClickListenerImpl setValue(com.calnebex.ui.notification.NotificationFragment value) {
            this.value = value;
            // Returning null for a null value means no listener is attached, so onClick never runs
            // with a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the fragment's onClick.
            this.value.onClick(arg0);
        }
    }

}
