/*
 * Concrete binding for activity_activities_package. A static table maps 46 view ids to slots 1 to
 * 46, and the constructor lets mapBindings resolve them into an array of 47 with the root
 * RelativeLayout at slot 0. It then hands the slots to the parent constructor in that
 * constructor's field order. The layout has no includes, variables or observed fields, so the
 * dirty-flag methods only track whether a rebind is owed. Beyond clearing flags, executeBindings
 * only rebinds whatever layout the allocation ViewStub has inflated.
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

public class ActivityActivitiesPackageBindingImpl extends ActivityActivitiesPackageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags; every slot is a plain view found by id.
        sIncludes = null;
        // Each id gets its own slot from 1 to 46; slot 0 is the root, which is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_package_head, 1);
        sViewsWithIds.put(R.id.img_head_back, 2);
        sViewsWithIds.put(R.id.head_title, 3);
        sViewsWithIds.put(R.id.iv_desktop, 4);
        sViewsWithIds.put(R.id.view_stub_allocation, 5);
        sViewsWithIds.put(R.id.rec_data_centre, 6);
        sViewsWithIds.put(R.id.tv_purchase_type, 7);
        sViewsWithIds.put(R.id.rec_package, 8);
        sViewsWithIds.put(R.id.ll_virtual_number, 9);
        sViewsWithIds.put(R.id.ll_sign_normal, 10);
        sViewsWithIds.put(R.id.iv_sign_normal, 11);
        sViewsWithIds.put(R.id.tv_package_num, 12);
        sViewsWithIds.put(R.id.ll_plus_normal, 13);
        sViewsWithIds.put(R.id.iv_plus_normal, 14);
        sViewsWithIds.put(R.id.ll_purchase_duration, 15);
        sViewsWithIds.put(R.id.ll_duration_sign_normal, 16);
        sViewsWithIds.put(R.id.iv_duration_sign_normal, 17);
        sViewsWithIds.put(R.id.tv_duration_num, 18);
        sViewsWithIds.put(R.id.ll_duration_plus_normal, 19);
        sViewsWithIds.put(R.id.iv_duration_plus_normal, 20);
        sViewsWithIds.put(R.id.tv_select_duration, 21);
        sViewsWithIds.put(R.id.ll_pay_type_wx, 22);
        sViewsWithIds.put(R.id.iv_wx_pay, 23);
        sViewsWithIds.put(R.id.tv_wx_pay, 24);
        sViewsWithIds.put(R.id.img_pay_type_wx, 25);
        sViewsWithIds.put(R.id.view_line_type_wx, 26);
        sViewsWithIds.put(R.id.ll_pay_type_ali, 27);
        sViewsWithIds.put(R.id.iv_ali_pay, 28);
        sViewsWithIds.put(R.id.tv_ali_pay, 29);
        sViewsWithIds.put(R.id.img_pay_type_ali, 30);
        sViewsWithIds.put(R.id.view_line_type_ali, 31);
        sViewsWithIds.put(R.id.ll_pay_type_surplus, 32);
        sViewsWithIds.put(R.id.iv_user_surplus, 33);
        sViewsWithIds.put(R.id.tv_user_surplus, 34);
        sViewsWithIds.put(R.id.tv_user_balance, 35);
        sViewsWithIds.put(R.id.img_pay_type_surplus, 36);
        sViewsWithIds.put(R.id.view_line_type_surplus, 37);
        sViewsWithIds.put(R.id.tv_surplus_short, 38);
        sViewsWithIds.put(R.id.tv_go_buy_package, 39);
        sViewsWithIds.put(R.id.view_bottom_line, 40);
        sViewsWithIds.put(R.id.ll_bottom_pay, 41);
        sViewsWithIds.put(R.id.tv_pay_title, 42);
        sViewsWithIds.put(R.id.tv_pay_price, 43);
        sViewsWithIds.put(R.id.tv_pay_btn, 44);
        sViewsWithIds.put(R.id.ll_activity_failure, 45);
        sViewsWithIds.put(R.id.tv_failure, 46);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityActivitiesPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the root slot plus the 46 id slots; raising the highest slot number in the table
        // without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityActivitiesPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[26]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        // The root is slot 0; clearing its tag removes the layout marker before setRootTag records
        // this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the stub to this binding, so a binding for the layout it inflates later is created
        // with this binding's component.
        this.viewStubAllocation.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because no variables or observed fields exist to track
                // separately.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and never schedules a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
        default:
            // No variables exist, so every id falls to the default and returns true.
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags first, under the lock, means invalidations that arrive while the
            // stub's binding runs still leave a rebind pending.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so before that this method does
        // nothing beyond clearing flags.
        if (this.viewStubAllocation.getBinding() != null) {
            executeBindingsOn(this.viewStubAllocation.getBinding());
        }
    }
    /**
     * Starts with every bit set, so a rebind counts as pending until the first executeBindings
     * clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
