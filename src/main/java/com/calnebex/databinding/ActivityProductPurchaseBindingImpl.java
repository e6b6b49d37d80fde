/*
 * Concrete binding for activity_product_purchase that finds every view once, at construction, and
 * wires in the included head layout as a child binding. A static table maps view ids to slots in a
 * 59-entry array, and mapBindings fills that array by walking the root view tree. The private
 * constructor then hands the slots to the superclass in field order. The layout declares no
 * variables, so the only rebind work is forwarding to the head binding. A long bitmask records
 * pending work: invalidateAll and onFieldChange set bits, and executeBindings clears them and runs
 * the head binding. The lifecycle owner and pending-binding checks are forwarded to the head as
 * well.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.BR;
import com.calnebex.R;

public class ActivityProductPurchaseBindingImpl extends ActivityProductPurchaseBinding {

    /**
     * Describes included layouts per parent slot: the root, in slot 0, includes head_layout, and
     * its binding is stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 59 here must equal the array size passed to mapBindings, covering slots 0 to 58.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {2},
            new int[] {com.calnebex.R.layout.head_layout});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 2 is
        // the include; every other slot from 1 to 58 is listed here. For example, R.id.tv_pay_btn
        // maps to 58, so bindings[58], cast to TextView, becomes tvPayBtn.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.ll_purchase_duration, 18);
        sViewsWithIds.put(R.id.ll_duration_number, 19);
        sViewsWithIds.put(R.id.ll_duration_sign_normal, 20);
        sViewsWithIds.put(R.id.iv_duration_sign_normal, 21);
        sViewsWithIds.put(R.id.tv_duration_num, 22);
        sViewsWithIds.put(R.id.ll_duration_plus_normal, 23);
        sViewsWithIds.put(R.id.iv_duration_plus_normal, 24);
        sViewsWithIds.put(R.id.tv_select_duration, 25);
        sViewsWithIds.put(R.id.ll_flow_duration, 26);
        sViewsWithIds.put(R.id.rec_select_duration, 27);
        sViewsWithIds.put(R.id.ll_validity_time, 28);
        sViewsWithIds.put(R.id.tv_validity_time, 29);
        sViewsWithIds.put(R.id.ll_virtual_number, 30);
        sViewsWithIds.put(R.id.ll_sign_normal, 31);
        sViewsWithIds.put(R.id.iv_sign_normal, 32);
        sViewsWithIds.put(R.id.tv_package_num, 33);
        sViewsWithIds.put(R.id.ll_plus_normal, 34);
        sViewsWithIds.put(R.id.iv_plus_normal, 35);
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
        // Adding a view here needs a new slot above 58, and the count of 59 must be raised both in
        // sIncludes and in mapBindings.
        sViewsWithIds.put(R.id.tv_pay_btn, 58);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root once and returns an Object array of 59 entries holding the views
     * found by id and the included binding.
     */
    public ActivityProductPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is consumed only in this constructor; no reference to it is kept.
     */
    private ActivityProductPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field, the head binding, which onFieldChange
        // sees as id 0. The arguments follow the superclass field order, not slot order: the
        // first, imgPayTypeAli, is bindings[44], the slot that R.id.img_pay_type_ali maps to.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the layout root; this cast throws ClassCastException if the root element stops
        // being a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag, so no tag value set on the root in the layout stays on
        // it.
        this.mboundView0.setTag(null);
        // Registers the head binding as a child, so its changes reach onFieldChange here.
        setContainedBinding(this.productPurchaseHead);
        // Stores this binding on root, where later bind or getBinding calls on the same view can
        // find it.
        setRootTag(root);
        // Sets the initial dirty bits, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) by plain assignment, replacing the all-ones starting value
                // rather than adding to it. executeBindings does not test any single bit, so any
                // nonzero value is enough to trigger a pass.
                mDirtyFlags = 0x2L;
        }
        // The head is invalidated too, so its own views are rebound in the same pass.
        productPurchaseHead.invalidateAll();
        // Schedules a pending rebind instead of running executeBindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that every write to it takes; the head check that
        // follows runs outside that lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productPurchaseHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The binding has no variables: it keeps nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Forwarding keeps the head binding's observers tied to the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        productPurchaseHead.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the head binding registered through the local field count of 1; any other
     * id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductPurchaseHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change from the head sets flag 0 (0x1) and asks for a rebind; any other
     * fieldId returns false.
     */
    private boolean onChangeProductPurchaseHead(com.calnebex.databinding.HeadLayoutBinding ProductPurchaseHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all flags before doing any work, so a change that arrives during the pass sets bits
     * again and is picked up by a later rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The head binding is the only thing bound here, so running its pending bindings is the
        // whole pass.
        executeBindingsOn(productPurchaseHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productPurchaseHead
        flag 1 (0x2L): null
    flag mapping end*/
}
