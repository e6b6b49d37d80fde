/*
 * Builds the desktop screen binding: mapBindings fills 10 slots from the inflated tree, and each
 * slot is cast into a view field of the parent class. The layout has no includes, variables or
 * observed fields. Its single dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityDesktopBindingImpl extends ActivityDesktopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table feeds mapBindings.
        sIncludes = null;
        // Slot 0 is reserved for the root, which is why these ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_progress_dialog_game, 1);
        sViewsWithIds.put(R.id.rayStreamView, 2);
        sViewsWithIds.put(R.id.use_custom_keys, 3);
        sViewsWithIds.put(R.id.view_custom_mouse, 4);
        sViewsWithIds.put(R.id.rl_keyboard, 5);
        sViewsWithIds.put(R.id.suspension_ball_qdb, 6);
        sViewsWithIds.put(R.id.side_drawer_menu, 7);
        sViewsWithIds.put(R.id.menu_inlet, 8);
        sViewsWithIds.put(R.id.extend_screen_layout, 9);
    }

    public ActivityDesktopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root plus the nine id'd views, up to slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDesktopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is also why onFieldChange
        // always returns false. Slot 0, the root, becomes flGameRoot.
        super(bindingComponent, root, 0
            , (com.calnebex.view.ExtendScreenView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.module.qdpdesktop.commom.ui.MenuInletView) bindings[8]
            , (com.zalbero.sdk.cn.view.RayStreamView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.module.qdpdesktop.commom.ui.SideDrawerMenu) bindings[7]
            , (com.module.qdpdesktop.commom.ui.DesktopSuspensionBallQdb) bindings[6]
            , (com.module.qdpdesktop.customkey.CustomKeysView) bindings[3]
            , (com.module.qdpdesktop.commom.ui.CustomMouseView) bindings[4]
            );
        // flGameRoot is the root view, so its tag is cleared before setRootTag stores the binding
        // on it.
        this.flGameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no views to update, clearing the flag is all a run does, and hasPendingBindings
            // then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
