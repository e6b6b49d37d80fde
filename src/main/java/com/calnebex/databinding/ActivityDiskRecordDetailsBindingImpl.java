/*
 * Builds the disk record details binding by locating all its views in one pass and handing them to
 * the superclass constructor, which stores them in public fields. Slot 0 holds the root
 * RelativeLayout, slot 1 the included head layout binding, and slots 2 to 36 the views listed by
 * id in sViewsWithIds. With no variables of its own, each binding pass only clears its dirty bits
 * and runs the pending work of the head binding. Invalidation and lifecycle ownership are passed
 * down to that head binding too.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityDiskRecordDetailsBindingImpl extends ActivityDiskRecordDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 37 is the total slot count and must equal the count passed to mapBindings in the public
        // constructor; the include of head_layout inside slot 0 is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_pay_type, 2);
        sViewsWithIds.put(R.id.tv_order_pay_num, 3);
        sViewsWithIds.put(R.id.tv_order_status, 4);
        // Example: the view with id tv_count_down goes to slot 5, and the constructor casts
        // bindings[5] to TextView and passes it as tvCountDown.
        sViewsWithIds.put(R.id.tv_count_down, 5);
        sViewsWithIds.put(R.id.view_dashed_line, 6);
        sViewsWithIds.put(R.id.ll_order_msg, 7);
        sViewsWithIds.put(R.id.tv_order_id, 8);
        sViewsWithIds.put(R.id.ll_order_balance, 9);
        sViewsWithIds.put(R.id.tv_disk_price, 10);
        sViewsWithIds.put(R.id.ll_order_amount, 11);
        sViewsWithIds.put(R.id.tv_disk_amount, 12);
        sViewsWithIds.put(R.id.tv_pricing_mode, 13);
        sViewsWithIds.put(R.id.tv_pricing_type, 14);
        sViewsWithIds.put(R.id.ll_creat_time, 15);
        sViewsWithIds.put(R.id.tv_creat_time, 16);
        sViewsWithIds.put(R.id.ll_order_pay_type, 17);
        sViewsWithIds.put(R.id.tv_pay_way, 18);
        sViewsWithIds.put(R.id.ll_pay_time, 19);
        sViewsWithIds.put(R.id.tv_pay_time, 20);
        sViewsWithIds.put(R.id.ll_trade_no, 21);
        sViewsWithIds.put(R.id.tv_trade_no, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
        sViewsWithIds.put(R.id.tv_disk_specs, 24);
        sViewsWithIds.put(R.id.tv_product_type, 25);
        sViewsWithIds.put(R.id.tv_region_name, 26);
        sViewsWithIds.put(R.id.tv_disk_id, 27);
        sViewsWithIds.put(R.id.tv_disk_size, 28);
        sViewsWithIds.put(R.id.tv_used_name, 29);
        sViewsWithIds.put(R.id.tv_effect_time, 30);
        sViewsWithIds.put(R.id.tv_disk_number, 31);
        sViewsWithIds.put(R.id.ll_pay, 32);
        sViewsWithIds.put(R.id.ll_cancle_pay, 33);
        sViewsWithIds.put(R.id.tv_pay_amount, 34);
        sViewsWithIds.put(R.id.tv_to_pay, 35);
        sViewsWithIds.put(R.id.tv_to_pay_time, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDiskRecordDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an array of 37 slots using the
        // tables built above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityDiskRecordDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so llCanclePay comes
        // from slot 33 while the ImageView before it comes from slot 2; a slot holding a view of
        // another type would fail its cast at construction.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[6]
            );
        // Registers the head binding as a contained child so requests to rebind the head go
        // through this binding.
        setContainedBinding(this.diskRecordDetailsHead);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the field initializer has set mDirtyFlags to all ones, so it leaves bit 0x2
        // alone set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        diskRecordDetailsHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writes them, then also asks the head
            // binding, so pending work in either counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (diskRecordDetailsHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        diskRecordDetailsHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the head binding, the single field declared by the 1 passed to
                // the superclass.
                return onChangeDiskRecordDetailsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiskRecordDetailsHead(HeadLayoutBinding DiskRecordDetailsHead, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1 dirty and reports the change as handled; any other id
            // returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before executeBindingsOn runs the head binding's pending work,
            // so a change reported during that call sets a bit that stays for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(diskRecordDetailsHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diskRecordDetailsHead
        flag 1 (0x2L): null
    flag mapping end*/
}
