/*
 * Builds the user-details binding by scanning the inflated tree once into a 15-slot array and
 * handing each slot to the parent constructor as a typed view. Slot 0 is the root LinearLayout,
 * slot 1 is the included header binding, and slots 2 to 14 are the views with ids. Rebinding is
 * driven by mDirtyFlags: invalidateAll and header changes set bits, hasPendingBindings reads them,
 * and executeBindings clears them and then runs the header's bindings.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.R;

public class ActivityUserinfoDetailsBindingImpl extends ActivityUserinfoDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen is the total number of binding slots. The include entry says the view in slot 0
        // contains head_layout, and that layout's binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array slot the constructor reads. For example, img_me_head becomes
        // bindings[2], which is passed as imgMeHead, so changing a number here without changing
        // the matching cast breaks the wiring.
        sViewsWithIds.put(R.id.img_me_head, 2);
        sViewsWithIds.put(R.id.tv_me_tag, 3);
        sViewsWithIds.put(R.id.ll_user_name, 4);
        sViewsWithIds.put(R.id.userinfo_details_name, 5);
        sViewsWithIds.put(R.id.iv_details_name, 6);
        sViewsWithIds.put(R.id.ll_user_id, 7);
        sViewsWithIds.put(R.id.userinfo_details_id, 8);
        sViewsWithIds.put(R.id.ll_user_type, 9);
        sViewsWithIds.put(R.id.userinfo_details_usertype, 10);
        sViewsWithIds.put(R.id.userinfo_details_phone, 11);
        sViewsWithIds.put(R.id.userinfo_details_email, 12);
        sViewsWithIds.put(R.id.ll_user_company, 13);
        sViewsWithIds.put(R.id.userinfo_company, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserinfoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the header to this binding, so a rebind that the header requests is routed through
        // this one.
        setContainedBinding(this.userinfoDetailsHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, so hasPendingBindings reports true until
                // executeBindings resets them to 0.
                mDirtyFlags = 0x2L;
        }
        userinfoDetailsHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userinfoDetailsHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userinfoDetailsHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserinfoDetailsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserinfoDetailsHead(com.calnebex.databinding.HeadLayoutBinding UserinfoDetailsHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A header change with field id 0 sets bit 0x1; for example, flags of 0
                        // become 0x1. Returning true tells the base class a rebind is needed, and
                        // any other field id is ignored.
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
            // Flags are cleared before the work runs, so a change that arrives during the run sets
            // a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is running the header's
        // pending bindings.
        executeBindingsOn(userinfoDetailsHead);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfoDetailsHead
        flag 1 (0x2L): null
    flag mapping end*/
}
