/*
 * Connects the views of its layout to typed fields and keeps the included header layout in step
 * with this binding. The static tables tell mapBindings which view goes into which slot of a
 * 65-entry array, and the private constructor then casts each slot into the matching superclass
 * field. The only state is mDirtyFlags, always read or written inside synchronized(this).
 * invalidateAll and onChangeBuyCloudDiskHead set bits in it, hasPendingBindings reads them, and
 * executeBindings clears them before rebinding the header. No layout variables are bound here, so
 * each rebind only forwards to the header binding.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBuyCloudDiskBindingImpl extends ActivityBuyCloudDiskBinding  {

    /**
     * Describes the single include used by this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. A view's slot here must agree with the
     * index the private constructor reads and casts for that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 65 is the highest slot used, 64, plus one. Slot 0 is the root container, which has no
        // entry in the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(65);
        // The header sits inside the slot-0 root, and slot 2 receives the header's binding object
        // rather than a View. That is why bindings[2] is later cast to HeadLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {2},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // view_data_error takes slot 1 and is passed on as a plain View, the last argument to the
        // superclass constructor.
        sViewsWithIds.put(com.calnebex.R.id.view_data_error, 1);
        sViewsWithIds.put(com.calnebex.R.id.ll_region, 3);
        sViewsWithIds.put(com.calnebex.R.id.tv_region_name, 4);
        sViewsWithIds.put(com.calnebex.R.id.iv_region_name, 5);
        sViewsWithIds.put(com.calnebex.R.id.ll_disk_name, 6);
        sViewsWithIds.put(com.calnebex.R.id.ll_disk_name_tips, 7);
        sViewsWithIds.put(com.calnebex.R.id.tv_disk_name, 8);
        sViewsWithIds.put(com.calnebex.R.id.ll_disk_specs, 9);
        sViewsWithIds.put(com.calnebex.R.id.tv_disk_specs, 10);
        sViewsWithIds.put(com.calnebex.R.id.rl_ram_total_expand, 11);
        sViewsWithIds.put(com.calnebex.R.id.tv_ram_total, 12);
        sViewsWithIds.put(com.calnebex.R.id.tv_ram_total_expand, 13);
        sViewsWithIds.put(com.calnebex.R.id.rl_ram_residue_expand, 14);
        sViewsWithIds.put(com.calnebex.R.id.tv_residue_total, 15);
        sViewsWithIds.put(com.calnebex.R.id.tv_ram_residue_expand, 16);
        sViewsWithIds.put(com.calnebex.R.id.rl_change_time, 17);
        sViewsWithIds.put(com.calnebex.R.id.tv_change_time, 18);
        sViewsWithIds.put(com.calnebex.R.id.tv_disk_change_time, 19);
        sViewsWithIds.put(com.calnebex.R.id.ll_disk_ram, 20);
        sViewsWithIds.put(com.calnebex.R.id.ll_disk_ram_tips, 21);
        sViewsWithIds.put(com.calnebex.R.id.ll_ram_number, 22);
        sViewsWithIds.put(com.calnebex.R.id.ll_ram_sign_normal, 23);
        sViewsWithIds.put(com.calnebex.R.id.iv_ram_sign_normal, 24);
        sViewsWithIds.put(com.calnebex.R.id.tv_ram_num, 25);
        sViewsWithIds.put(com.calnebex.R.id.ll_ram_plus_normal, 26);
        sViewsWithIds.put(com.calnebex.R.id.iv_ram_plus_normal, 27);
        sViewsWithIds.put(com.calnebex.R.id.tv_select_ram, 28);
        sViewsWithIds.put(com.calnebex.R.id.seek_bar, 29);
        sViewsWithIds.put(com.calnebex.R.id.tv_max_ram_tips, 30);
        sViewsWithIds.put(com.calnebex.R.id.ll_package, 31);
        sViewsWithIds.put(com.calnebex.R.id.tv_package_type, 32);
        sViewsWithIds.put(com.calnebex.R.id.ll_purchase_duration, 33);
        sViewsWithIds.put(com.calnebex.R.id.tv_purchase_duration, 34);
        sViewsWithIds.put(com.calnebex.R.id.ll_disk_number, 35);
        sViewsWithIds.put(com.calnebex.R.id.ll_buy_number, 36);
        sViewsWithIds.put(com.calnebex.R.id.ll_buy_sign_normal, 37);
        sViewsWithIds.put(com.calnebex.R.id.iv_buy_sign_normal, 38);
        sViewsWithIds.put(com.calnebex.R.id.tv_buy_num, 39);
        sViewsWithIds.put(com.calnebex.R.id.ll_buy_plus_normal, 40);
        sViewsWithIds.put(com.calnebex.R.id.iv_buy_plus_normal, 41);
        sViewsWithIds.put(com.calnebex.R.id.tv_max_number_tips, 42);
        sViewsWithIds.put(com.calnebex.R.id.ll_disk_timeout, 43);
        sViewsWithIds.put(com.calnebex.R.id.tv_disk_timeout, 44);
        sViewsWithIds.put(com.calnebex.R.id.ll_pay_type_wx, 45);
        sViewsWithIds.put(com.calnebex.R.id.iv_wx_pay, 46);
        sViewsWithIds.put(com.calnebex.R.id.tv_wx_pay, 47);
        sViewsWithIds.put(com.calnebex.R.id.img_pay_type_wx, 48);
        sViewsWithIds.put(com.calnebex.R.id.ll_pay_type_ali, 49);
        sViewsWithIds.put(com.calnebex.R.id.iv_ali_pay, 50);
        sViewsWithIds.put(com.calnebex.R.id.tv_ali_pay, 51);
        sViewsWithIds.put(com.calnebex.R.id.img_pay_type_ali, 52);
        sViewsWithIds.put(com.calnebex.R.id.ll_pay_type_surplus, 53);
        sViewsWithIds.put(com.calnebex.R.id.iv_user_surplus, 54);
        sViewsWithIds.put(com.calnebex.R.id.tv_user_surplus, 55);
        sViewsWithIds.put(com.calnebex.R.id.tv_user_balance, 56);
        sViewsWithIds.put(com.calnebex.R.id.img_pay_type_surplus, 57);
        sViewsWithIds.put(com.calnebex.R.id.tv_surplus_short, 58);
        sViewsWithIds.put(com.calnebex.R.id.tv_explain_title, 59);
        sViewsWithIds.put(com.calnebex.R.id.tv_product_explain, 60);
        sViewsWithIds.put(com.calnebex.R.id.ll_bottom_pay, 61);
        sViewsWithIds.put(com.calnebex.R.id.tv_pay_title, 62);
        sViewsWithIds.put(com.calnebex.R.id.tv_pay_price, 63);
        sViewsWithIds.put(com.calnebex.R.id.tv_pay_btn, 64);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks the inflated root once through mapBindings, which fills a 65-element array with the
     * views and the header binding at the slots set above, then hands that array to the private
     * constructor.
     */
    public ActivityBuyCloudDiskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the header binding is the one observed field,
     * numbered 0 in onFieldChange. Arguments follow the superclass parameter order, not slot
     * order, so bindings[52] comes second. Each cast must match the view's type in the layout, or
     * a ClassCastException is thrown while the binding is built.
     */
    private ActivityBuyCloudDiskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[29]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[47]
            , (android.view.View) bindings[1]
            );
        // Registers the header binding as contained in this one, so its rebinding is driven from
        // this parent.
        setContainedBinding(this.buyCloudDiskHead);
        // The root container is kept in a private field because the abstract superclass exposes no
        // field for it. Clearing its tag removes the layout marker used while mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups on that view find this instance
        // instead of building another.
        setRootTag(root);
        // Runs after the dirty-flag field initializer, so the all-ones starting value is replaced
        // by 0x2 and a first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, so a pending 0x1 from the header is folded into a full
     * rebind. The header is invalidated too, and requestRebind schedules executeBindings instead
     * of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        buyCloudDiskHead.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the header still has unbound
     * changes. The lock covers only the read of this object's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buyCloudDiskHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist here, so nothing is stored, and true is returned for any id and
     * any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the owner to the header so both bindings observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buyCloudDiskHead.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header binding, the only observed field. Any other id returns false, so
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBuyCloudDiskHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets dirty bit 0x1 and returns true so a rebind follows. Other field ids
     * from the header are ignored and return false.
     */
    private boolean onChangeBuyCloudDiskHead(com.calnebex.databinding.HeadLayoutBinding BuyCloudDiskHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the flags under the lock before binding, so a change arriving while binding sets
     * fresh bits and causes another pass. The only work is running the header's pending bindings,
     * since no view here takes a value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(buyCloudDiskHead);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BuyCloudDiskHead
        flag 1 (0x2L): null
    flag mapping end*/
}
