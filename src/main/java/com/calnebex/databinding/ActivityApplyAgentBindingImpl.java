/*
 * Wires the apply-agent layout to the fields of ActivityApplyAgentBinding and tracks when it needs
 * rebinding. One pass over the view tree fills a 21-slot array, using a static map of view ids to
 * slots and a record of which slot holds the included header. The private constructor then casts
 * those slots into the parent's fields. A single dirty-flag word, guarded by this object's lock,
 * records pending work. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to the header binding, since this binding has no expressions of its own.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityApplyAgentBindingImpl extends ActivityApplyAgentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count: slot 0 is the root LinearLayout, slot 1 is the included header,
        // and slots 2 to 20 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Records that the view in slot 0 contains an include of head_layout, whose binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {R.layout.head_layout});
        // Maps each view id to its slot; mapBindings uses it to place views it finds while walking
        // the tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_plan_title, 2);
        sViewsWithIds.put(R.id.tv_partner_slogan, 3);
        sViewsWithIds.put(R.id.iv_plan_main, 4);
        sViewsWithIds.put(R.id.et_input_name, 5);
        sViewsWithIds.put(R.id.et_input_phone, 6);
        sViewsWithIds.put(R.id.rg_radio_type, 7);
        sViewsWithIds.put(R.id.radio_company, 8);
        sViewsWithIds.put(R.id.radio_person, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
        sViewsWithIds.put(R.id.iv_training_support, 11);
        sViewsWithIds.put(R.id.iv_technical_support, 12);
        sViewsWithIds.put(R.id.iv_marketing_support, 13);
        sViewsWithIds.put(R.id.tv_marketing_title, 14);
        sViewsWithIds.put(R.id.iv_policy_support, 15);
        sViewsWithIds.put(R.id.tv_policy_title, 16);
        sViewsWithIds.put(R.id.iv_project_support, 17);
        sViewsWithIds.put(R.id.tv_project_title, 18);
        sViewsWithIds.put(R.id.iv_sale_support, 19);
        sViewsWithIds.put(R.id.tv_sale_title, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplyAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityApplyAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // ivMarketingSupport takes bindings[13] while ivPlanMain takes bindings[4]. The 1 is the
        // local field count, covering only the header at local field id 0.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            );
        // Links the included header binding to this one as its container, which is needed for the
        // header's changes to reach onFieldChange.
        setContainedBinding(this.agentHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find this
        // binding instead of building a second one.
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2L is the flag that the mapping below lists beside
                // the header flag. Any nonzero value is enough to make hasPendingBindings report
                // true.
                mDirtyFlags = 0x2L;
        }
        agentHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this binding's own flags; the header is asked after the
        // lock is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (agentHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included header observes the same lifecycle as this binding.
        agentHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only field observed, the header. Any other id returns false, which
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAgentHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentHead(com.calnebex.databinding.HeadLayoutBinding AgentHead, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all: any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1L, the header flag, and returns true, so the base class
                        // queues a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables: the value is dropped and true is returned for every id.
        return true;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during execution
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The only work is letting the header binding run its own pending bindings.
        executeBindingsOn(agentHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AgentHead
        flag 1 (0x2L): null
    flag mapping end*/
}
