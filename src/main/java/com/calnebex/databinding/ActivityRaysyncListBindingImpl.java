/*
 * Concrete binding for activity_raysync_list. It assigns every id-bearing view a fixed slot
 * number, collects all of them in one pass at construction, and passes them to the abstract
 * parent's fields. No variable is stored and no field is observed, so the rebind cycle tracks a
 * single dirty bit. invalidateAll sets that bit and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set. The flag word is read and written inside
 * synchronized blocks on this object.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.R;

public class ActivityRaysyncListBindingImpl extends ActivityRaysyncListBinding  {

    /**
     * Null, so mapBindings fills no include slots for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is kept for the root view,
     * which is why the numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.raysync_list_head, 1);
        sViewsWithIds.put(R.id.img_head_back, 2);
        sViewsWithIds.put(R.id.tv_disk_cancel, 3);
        sViewsWithIds.put(R.id.tv_head_title, 4);
        sViewsWithIds.put(R.id.ll_region_select, 5);
        sViewsWithIds.put(R.id.tv_region_name, 6);
        sViewsWithIds.put(R.id.tv_disk_select_all, 7);
        sViewsWithIds.put(R.id.iv_head_right, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.rl_period_validity, 10);
        sViewsWithIds.put(R.id.tv_period_validity, 11);
        sViewsWithIds.put(R.id.tv_period_validity_but, 12);
        sViewsWithIds.put(R.id.swipe_refresh, 13);
        sViewsWithIds.put(R.id.ll_search, 14);
        sViewsWithIds.put(R.id.img_search_ll, 15);
        sViewsWithIds.put(R.id.img_search_line, 16);
        sViewsWithIds.put(R.id.ed_search_input, 17);
        sViewsWithIds.put(R.id.img_delete_search, 18);
        sViewsWithIds.put(R.id.raysync_recycler, 19);
        sViewsWithIds.put(R.id.card_disk_msg, 20);
        sViewsWithIds.put(R.id.ll_disk_region, 21);
        sViewsWithIds.put(R.id.tv_disk_region, 22);
        sViewsWithIds.put(R.id.tv_capacity_ratio, 23);
        sViewsWithIds.put(R.id.capacity_progress, 24);
        sViewsWithIds.put(R.id.ll_cloud_disk_upload, 25);
        sViewsWithIds.put(R.id.card_disk_operate, 26);
        sViewsWithIds.put(R.id.ll_disk_download, 27);
        sViewsWithIds.put(R.id.ll_disk_delete, 28);
        sViewsWithIds.put(R.id.ll_initialize_disk, 29);
        // Example: the view with id animation_view lands in bindings[30]. The constructor casts
        // that entry to LottieAnimationView and passes it as the first argument, which becomes the
        // animationView field.
        sViewsWithIds.put(R.id.animation_view, 30);
        sViewsWithIds.put(R.id.tv_disk_press, 31);
        sViewsWithIds.put(R.id.ll_load_failed, 32);
        sViewsWithIds.put(R.id.iv_load_failed, 33);
        sViewsWithIds.put(R.id.tv_failed, 34);
        sViewsWithIds.put(R.id.tv_second_failed, 35);
        sViewsWithIds.put(R.id.tv_refresh, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRaysyncListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: slot 0 for the root plus slots 1 to 36 from sViewsWithIds. A new
        // entry numbered 37 or higher would fall outside the array unless this count is raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityRaysyncListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which returns false for everything. The
        // casts follow the parent's alphabetical parameter order, so an argument's position and
        // its slot number differ.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (com.sylelio.baselibrary.ui.PCBProgress) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            );
        // The root sits in slot 0 and gets no public field, only this private reference.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the library used to locate the root. setRootTag then attaches this
        // binding to the root view so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined. Setting it, in place of the all-ones starting value, is
                // enough for hasPendingBindings to return true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this object's
        // monitor.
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

    /**
     * Stores nothing, and returns true for any variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. No expressions are evaluated, so each view
            // keeps whatever state other code gives it.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
