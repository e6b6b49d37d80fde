/*
 * Concrete binding for the package record details layout. A static table maps 29 view ids to slots
 * 2 through 30 of a 31-slot array, slot 1 holds the included head binding and slot 0 the root
 * RelativeLayout. The public constructor has mapBindings walk the view tree once to fill that
 * array, and the private constructor casts each slot into the parent's fields. The only mutable
 * state is mDirtyFlags, guarded by synchronizing on this. invalidateAll, onFieldChange,
 * hasPendingBindings and executeBindings set, read and clear it, and each also passes the work on
 * to the head binding so the include rebinds with this layout.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityPackageRecordDetailsBindingImpl extends ActivityPackageRecordDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 is the total slot count (root, one include, 29 views with ids), and it must equal the
        // 31 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Declares that the view in slot 0 contains one include of head_layout, whose binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        // Each put pairs a view id with its slot; the private constructor reads the same slot
        // numbers, so changing a number here without changing the cast there puts the wrong view
        // into a field.
        sViewsWithIds.put(R.id.tv_order_pay_num, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.tv_count_down, 4);
        sViewsWithIds.put(R.id.view_dashed_line, 5);
        sViewsWithIds.put(R.id.ll_order_msg, 6);
        sViewsWithIds.put(R.id.tv_order_id, 7);
        sViewsWithIds.put(R.id.ll_order_balance, 8);
        sViewsWithIds.put(R.id.tv_disk_price, 9);
        sViewsWithIds.put(R.id.ll_order_amount, 10);
        sViewsWithIds.put(R.id.tv_disk_amount, 11);
        sViewsWithIds.put(R.id.tv_pricing_mode, 12);
        sViewsWithIds.put(R.id.tv_pricing_type, 13);
        sViewsWithIds.put(R.id.ll_creat_time, 14);
        sViewsWithIds.put(R.id.tv_creat_time, 15);
        sViewsWithIds.put(R.id.ll_order_pay_type, 16);
        sViewsWithIds.put(R.id.tv_pay_way, 17);
        sViewsWithIds.put(R.id.ll_pay_time, 18);
        sViewsWithIds.put(R.id.tv_pay_time, 19);
        sViewsWithIds.put(R.id.ll_trade_no, 20);
        sViewsWithIds.put(R.id.tv_trade_no, 21);
        sViewsWithIds.put(R.id.ll_details, 22);
        sViewsWithIds.put(R.id.tv_details_title, 23);
        sViewsWithIds.put(R.id.rec_details, 24);
        sViewsWithIds.put(R.id.ll_pay, 25);
        sViewsWithIds.put(R.id.ll_cancle_pay, 26);
        sViewsWithIds.put(R.id.tv_pay_amount, 27);
        sViewsWithIds.put(R.id.ll_to_pay, 28);
        sViewsWithIds.put(R.id.tv_to_pay, 29);
        sViewsWithIds.put(R.id.tv_to_pay_time, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPackageRecordDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes its result with the same 31 used for sIncludes and fills it from the
        // two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityPackageRecordDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slot numbers jump:
        // llCanclePay comes first but is read from bindings[26], matching the put of
        // R.id.ll_cancle_pay with 26. The 1 is the observed-field count, which is the head binding
        // as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the views.
        this.mboundView0.setTag(null);
        // Registers the head as a contained binding so it shares this binding's rebinding and
        // lifecycle owner.
        setContainedBinding(this.packageRecordDetailsHead);
        // Stores this binding on the root view so a later bind or getBinding on that view returns
        // it instead of mapping again.
        setRootTag(root);
        // Replaces the all-ones start value with the full-invalidate bit and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending 0x1 with the full-invalidate
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The head is invalidated as well, so its views are rebound in the same pass.
        packageRecordDetailsHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding has dirty bits or when the head has its own
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (packageRecordDetailsHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId, because this binding declares no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The head gets the same owner, so anything it observes follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        packageRecordDetailsHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the head binding, the single field counted in the constructor; any
        // other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePackageRecordDetailsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePackageRecordDetailsHead(com.calnebex.databinding.HeadLayoutBinding PackageRecordDetailsHead, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the pass sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // execute the bindings.
        executeBindingsOn(packageRecordDetailsHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageRecordDetailsHead
        flag 1 (0x2L): null
    flag mapping end*/
}
