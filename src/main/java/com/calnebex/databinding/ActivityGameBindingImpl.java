/*
 * Builds the game screen binding from an inflated tree: a static table gives sixteen id'd views
 * slots 1 to 16, mapBindings fills a seventeen-slot array with the root at slot 0, and the
 * constructor passes the slots to the parent. There are no included layouts, variables or observed
 * fields, so the dirty-flag cycle runs but writes nothing: invalidateAll sets one flag and
 * schedules a pass, and executeBindings only clears it.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGameBindingImpl extends ActivityGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnebex.R.id.loading_progress_dialog_game, 1);
        sViewsWithIds.put(com.calnebex.R.id.performanceOverlay, 2);
        sViewsWithIds.put(com.calnebex.R.id.notificationOverlay, 3);
        sViewsWithIds.put(com.calnebex.R.id.rl_keyboard, 4);
        sViewsWithIds.put(com.calnebex.R.id.rl_gesture, 5);
        sViewsWithIds.put(com.calnebex.R.id.iv_gesture, 6);
        sViewsWithIds.put(com.calnebex.R.id.iv_gesture_close, 7);
        sViewsWithIds.put(com.calnebex.R.id.tv_common_problem, 8);
        sViewsWithIds.put(com.calnebex.R.id.TouchView, 9);
        sViewsWithIds.put(com.calnebex.R.id.suspension_ball_ml, 10);
        sViewsWithIds.put(com.calnebex.R.id.ll_first_game, 11);
        sViewsWithIds.put(com.calnebex.R.id.iv_first_game_one, 12);
        sViewsWithIds.put(com.calnebex.R.id.iv_first_game_two, 13);
        sViewsWithIds.put(com.calnebex.R.id.iv_guide_up_button, 14);
        sViewsWithIds.put(com.calnebex.R.id.iv_guide_next_button, 15);
        sViewsWithIds.put(com.calnebex.R.id.surfaceView, 16);
    }

    public ActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters: TouchView comes first but reads slot 9,
        // and flGameRoot reads slot 0, the root. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.calnebex.common.ui.StreamView) bindings[16]
            , (com.calnebex.ui.DesktopSuspensionBallMl) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // The root is a public field here, so its layout tag is cleared through flGameRoot rather
        // than through a private root reference.
        this.flGameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag; this call from the constructor replaces the all-ones
                // initial value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no change id can match, so nothing is ever marked
        // dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
