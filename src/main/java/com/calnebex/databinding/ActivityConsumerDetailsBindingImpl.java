/*
 * Connects the activity_consumer_details view tree to the binding's twenty-six fields and keeps
 * the included header binding in step. The constructor runs mapBindings once over a 27-slot array
 * and passes selected slots to the superclass. It then registers the header as local field 0, tags
 * the root with this binding and marks everything dirty. Header notifications set a bit in
 * mDirtyFlags under the instance lock. executeBindings clears the bits and forwards the rebind to
 * the header, since this layout binds no expressions of its own.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityConsumerDetailsBindingImpl extends ActivityConsumerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout and slot 1 the included head_layout, declared inside
        // slot 0; slots 2 to 26 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes the private constructor reads; a view left out of
        // this map stays null in the array and its field would be null.
        sViewsWithIds.put(R.id.ll_order_msg, 2);
        sViewsWithIds.put(R.id.tv_order_id, 3);
        sViewsWithIds.put(R.id.ll_desktop_id, 4);
        sViewsWithIds.put(R.id.tv_desktop_id, 5);
        sViewsWithIds.put(R.id.ll_desktop_name, 6);
        sViewsWithIds.put(R.id.tv_desktop_name, 7);
        sViewsWithIds.put(R.id.ll_use_account, 8);
        sViewsWithIds.put(R.id.tv_use_account, 9);
        sViewsWithIds.put(R.id.ll_virtual_type, 10);
        sViewsWithIds.put(R.id.tv_virtual_type, 11);
        sViewsWithIds.put(R.id.ll_used_time, 12);
        sViewsWithIds.put(R.id.tv_used_time, 13);
        sViewsWithIds.put(R.id.ll_start_end_time, 14);
        sViewsWithIds.put(R.id.tv_start_time, 15);
        sViewsWithIds.put(R.id.tv_time_middle, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.view_pay_amount, 18);
        sViewsWithIds.put(R.id.ll_pay_amount, 19);
        sViewsWithIds.put(R.id.tv_pay_amount, 20);
        sViewsWithIds.put(R.id.view_consumption_balance, 21);
        sViewsWithIds.put(R.id.ll_consumption_balance, 22);
        sViewsWithIds.put(R.id.tv_consumption_balance, 23);
        sViewsWithIds.put(R.id.view_giving_amount_pay, 24);
        sViewsWithIds.put(R.id.ll_giving_amount_pay, 25);
        sViewsWithIds.put(R.id.tv_giving_amount_pay, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConsumerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 must cover the highest slot, 26, or mapping that view would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityConsumerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers. For example,
        // ll_consumption_balance maps to slot 22, so bindings[22] is the second argument and
        // becomes llConsumptionBalance.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[18]
            );
        // Registers the header as local field 0, matching the single observable slot passed to
        // super, so its changes arrive in onFieldChange as localFieldId 0.
        setContainedBinding(this.consumerDetailsHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping marker tag from the root; setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for no field and only marks a full refresh as pending.
                mDirtyFlags = 0x2L;
        }
        consumerDetailsHead.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while only the header has pending work, even if this binding's flags are zero.
        if (consumerDetailsHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner so both bindings follow one lifecycle.
        consumerDetailsHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other localFieldId falls through and
                // returns false.
                return onChangeConsumerDetailsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsumerDetailsHead(com.calnebex.databinding.HeadLayoutBinding ConsumerDetailsHead, int fieldId) {
        // Only BR._all counts as a change and sets bit 0x1; returning true asks the base class for
        // a rebind.
        if (fieldId == com.calnebex.BR._all) {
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
            // Cleared first, so a header change during the rebind below leaves a new bit set
            // rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(consumerDetailsHead);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; any id returns true.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): consumerDetailsHead
        flag 1 (0x2L): null
    flag mapping end*/
}
