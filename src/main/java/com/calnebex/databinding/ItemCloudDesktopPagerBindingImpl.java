/*
 * Concrete binding for item_cloud_desktop_pager that only locates views. A static table maps
 * twenty-six view ids to slots 1 through 26, and mapBindings fills a 27-slot array from the
 * inflated tree with the root in slot 0. The constructor then hands those slots to the parent in
 * its alphabetical parameter order. With no variables to bind, executeBindings only clears
 * mDirtyFlags, so the dirty-flag cycle does nothing more than record whether a pass is pending.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ItemCloudDesktopPagerBindingImpl extends ItemCloudDesktopPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must be unique and below the 27 passed to mapBindings. Slot 0 is reserved
        // for the root, which needs no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.server_state_bg, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.server_state_layout, 4);
        sViewsWithIds.put(R.id.turn_off_on_bg, 5);
        sViewsWithIds.put(R.id.center_connect_or_turn_on, 6);
        sViewsWithIds.put(R.id.will_expired_layout, 7);
        sViewsWithIds.put(R.id.icon_renew_pager, 8);
        sViewsWithIds.put(R.id.msg_renew_pager, 9);
        sViewsWithIds.put(R.id.notice_layout, 10);
        sViewsWithIds.put(R.id.notice_icon, 11);
        sViewsWithIds.put(R.id.loading_img, 12);
        sViewsWithIds.put(R.id.notice_msg, 13);
        sViewsWithIds.put(R.id.bottom_view, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.connect_or_renew, 16);
        sViewsWithIds.put(R.id.connect_img, 17);
        sViewsWithIds.put(R.id.connect_msg, 18);
        sViewsWithIds.put(R.id.turn_off_on, 19);
        sViewsWithIds.put(R.id.more, 20);
        sViewsWithIds.put(R.id.contact_us, 21);
        sViewsWithIds.put(R.id.contact_us_img, 22);
        sViewsWithIds.put(R.id.contact_us_msg, 23);
        sViewsWithIds.put(R.id.virtual_rebuild, 24);
        sViewsWithIds.put(R.id.virtual_rebuild_img, 25);
        sViewsWithIds.put(R.id.virtual_rebuild_msg, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCloudDesktopPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one root slot plus the 26 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemCloudDesktopPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked match: the first parameter, bottomView, takes bindings[14], which the table
        // filled from R.id.bottom_view. Each cast must agree with the class of the view at that
        // id, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.calnebex.view.PagerCloudTopView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // The root's layout tag is cleared before setRootTag stores this binding on it; the
        // id-mapped children are left as they are.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending; with nothing bound, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, and it means every binding is stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the field
            // starts as all ones and invalidateAll keeps it nonzero.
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
        // The constructor passes a local field count of 0, so no observable field is ever
        // registered and there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
