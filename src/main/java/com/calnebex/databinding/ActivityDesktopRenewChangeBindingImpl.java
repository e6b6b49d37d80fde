/*
 * Concrete binding for activity_desktop_renew_change. Its static tables place the include and 57
 * identified views into a 59-slot array, which the constructor fills in one pass with mapBindings
 * and hands slot by slot to the parent constructor. Change tracking is one long of dirty flags,
 * locked on this. invalidateAll and the head's change callback set bits in it, and
 * hasPendingBindings reads it together with the head's state. executeBindings clears it and binds
 * only the included head, since no variables are bound.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.R;

public class ActivityDesktopRenewChangeBindingImpl extends ActivityDesktopRenewChangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 59 slots: the root is at 0, the included head at 2, and the 57 ids listed below fill 1
        // and 3 through 58.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(59);
        // The first argument, 0, places the include directly under the root view; its binding goes
        // to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {2},
            new int[] {R.layout.head_layout});
        // Each put ties a view id to its slot. Changing a slot here means changing the matching
        // cast in the private constructor too, or a field receives the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_data_error, 1);
        sViewsWithIds.put(R.id.tv_product_type_name, 3);
        sViewsWithIds.put(R.id.ll_cpu, 4);
        sViewsWithIds.put(R.id.tv_cpu, 5);
        sViewsWithIds.put(R.id.ll_memory, 6);
        sViewsWithIds.put(R.id.tv_memory, 7);
        sViewsWithIds.put(R.id.ll_ssd, 8);
        sViewsWithIds.put(R.id.tv_ssd, 9);
        sViewsWithIds.put(R.id.ll_downBandWidth, 10);
        sViewsWithIds.put(R.id.tv_downBandWidth, 11);
        sViewsWithIds.put(R.id.ll_gpuName, 12);
        sViewsWithIds.put(R.id.tv_gpuName, 13);
        sViewsWithIds.put(R.id.ll_region, 14);
        sViewsWithIds.put(R.id.tv_region_name, 15);
        sViewsWithIds.put(R.id.ll_package, 16);
        sViewsWithIds.put(R.id.rec_select_package, 17);
        sViewsWithIds.put(R.id.ll_billing_method, 18);
        sViewsWithIds.put(R.id.tv_billing_method, 19);
        sViewsWithIds.put(R.id.ll_surplus_use_time, 20);
        sViewsWithIds.put(R.id.tv_surplus_use_time, 21);
        sViewsWithIds.put(R.id.ll_purchase_duration, 22);
        sViewsWithIds.put(R.id.ll_duration_number, 23);
        sViewsWithIds.put(R.id.ll_duration_sign_normal, 24);
        sViewsWithIds.put(R.id.iv_duration_sign_normal, 25);
        sViewsWithIds.put(R.id.tv_duration_num, 26);
        sViewsWithIds.put(R.id.ll_duration_plus_normal, 27);
        sViewsWithIds.put(R.id.iv_duration_plus_normal, 28);
        sViewsWithIds.put(R.id.tv_select_duration, 29);
        sViewsWithIds.put(R.id.ll_flow_duration, 30);
        sViewsWithIds.put(R.id.rec_select_duration, 31);
        sViewsWithIds.put(R.id.ll_total_use_time, 32);
        sViewsWithIds.put(R.id.tv_total_use_time, 33);
        sViewsWithIds.put(R.id.ll_validity_time, 34);
        sViewsWithIds.put(R.id.tv_validity_time, 35);
        sViewsWithIds.put(R.id.ll_activity_des, 36);
        sViewsWithIds.put(R.id.ll_pay_type_wx, 37);
        sViewsWithIds.put(R.id.iv_wx_pay, 38);
        sViewsWithIds.put(R.id.tv_wx_pay, 39);
        sViewsWithIds.put(R.id.img_pay_type_wx, 40);
        sViewsWithIds.put(R.id.ll_pay_type_ali, 41);
        sViewsWithIds.put(R.id.iv_ali_pay, 42);
        sViewsWithIds.put(R.id.tv_ali_pay, 43);
        sViewsWithIds.put(R.id.img_pay_type_ali, 44);
        sViewsWithIds.put(R.id.ll_pay_type_surplus, 45);
        sViewsWithIds.put(R.id.iv_user_surplus, 46);
        sViewsWithIds.put(R.id.tv_user_surplus, 47);
        sViewsWithIds.put(R.id.tv_user_balance, 48);
        sViewsWithIds.put(R.id.img_pay_type_surplus, 49);
        sViewsWithIds.put(R.id.tv_surplus_short, 50);
        sViewsWithIds.put(R.id.tv_explain_title, 51);
        sViewsWithIds.put(R.id.tv_product_explain, 52);
        sViewsWithIds.put(R.id.view_bottom_line, 53);
        sViewsWithIds.put(R.id.ll_bottom_pay, 54);
        sViewsWithIds.put(R.id.tv_pay_title, 55);
        sViewsWithIds.put(R.id.tv_pay_price, 56);
        sViewsWithIds.put(R.id.tv_pay_original, 57);
        sViewsWithIds.put(R.id.tv_pay_btn, 58);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDesktopRenewChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and uses the two static tables to put each
        // identified view, and the include's binding, at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityDesktopRenewChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent there is one observed local field, the head at local id 0. The
        // rest are positional in the parent's alphabetical order: bindings[44] is imgPayTypeAli
        // and bindings[49] is imgPayTypeSurplus, matching their puts above.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[1]
            );
        // Makes this binding the head's container, so rebind requests from the head are routed
        // through this binding.
        setContainedBinding(this.desktopRenewChangeHead);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag left on the root by inflation is cleared, then setRootTag records this binding
        // on the root so later lookups on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after every field and the container link are in place, so the first pass
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 (0x2) is set, the bit tied to no field. Any nonzero value makes
                // hasPendingBindings report work.
                mDirtyFlags = 0x2L;
        }
        // The head is invalidated too, so its own bindings are redone when executeBindings
        // forwards to it.
        desktopRenewChangeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the head still counts, so this returns true even when this
        // binding's flags are zero.
        if (desktopRenewChangeHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, as this binding has no variable
        // fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included head observes with the same lifecycle owner.
        desktopRenewChangeHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the head, is observed; a localFieldId of 1, for example, falls
        // through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDesktopRenewChangeHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDesktopRenewChangeHead(com.calnebex.databinding.HeadLayoutBinding DesktopRenewChangeHead, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the head's bit (0x1) under the lock; returning true lets the parent
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting first means a change reported while the head binds sets a new bit instead
            // of being wiped.
            mDirtyFlags = 0;
        }
        // The head is the only target: none of the flag bits maps to a view of this layout.
        executeBindingsOn(desktopRenewChangeHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): desktopRenewChangeHead
        flag 1 (0x2L): null
    flag mapping end*/
}
