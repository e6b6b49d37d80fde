/*
 * Fills the agent application binding from an inflated view tree and keeps it in step with its
 * included header. A static table gives twenty id'd views slots 2 to 21, the include table puts
 * the header in slot 1, and mapBindings fills a twenty-two-slot array with the root LinearLayout
 * at slot 0. The constructor hands the slots to the parent, registers the header as a child and
 * schedules a first pass. With no variables, each pass only clears flags and runs the header's
 * pending bindings.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLandscapeApplyAgentBindingImpl extends ActivityLandscapeApplyAgentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: the root, the header and the twenty views in the id table; mapBindings
        // gets the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Under root view 0, the include tagged head_layout takes slot 1 and is inflated from the
        // head_layout layout.
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calnebex.R.id.rl_plan_title, 2);
        sViewsWithIds.put(com.calnebex.R.id.iv_plan_title, 3);
        sViewsWithIds.put(com.calnebex.R.id.tv_partner_slogan, 4);
        sViewsWithIds.put(com.calnebex.R.id.iv_plan_main, 5);
        sViewsWithIds.put(com.calnebex.R.id.et_input_name, 6);
        sViewsWithIds.put(com.calnebex.R.id.et_input_phone, 7);
        sViewsWithIds.put(com.calnebex.R.id.rg_radio_type, 8);
        sViewsWithIds.put(com.calnebex.R.id.radio_company, 9);
        sViewsWithIds.put(com.calnebex.R.id.radio_person, 10);
        sViewsWithIds.put(com.calnebex.R.id.tv_submit, 11);
        sViewsWithIds.put(com.calnebex.R.id.iv_training_support, 12);
        sViewsWithIds.put(com.calnebex.R.id.iv_technical_support, 13);
        sViewsWithIds.put(com.calnebex.R.id.iv_marketing_support, 14);
        sViewsWithIds.put(com.calnebex.R.id.tv_marketing_title, 15);
        sViewsWithIds.put(com.calnebex.R.id.iv_policy_support, 16);
        sViewsWithIds.put(com.calnebex.R.id.tv_policy_title, 17);
        sViewsWithIds.put(com.calnebex.R.id.iv_project_support, 18);
        sViewsWithIds.put(com.calnebex.R.id.tv_project_title, 19);
        sViewsWithIds.put(com.calnebex.R.id.iv_sale_support, 20);
        sViewsWithIds.put(com.calnebex.R.id.tv_sale_title, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLandscapeApplyAgentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLandscapeApplyAgentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivMarketingSupport, the
        // first ImageView, reads slot 14, and tvSubmit, the last argument, reads slot 11. The 1
        // reserves local field 0 for the header.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            );
        // The root has no public field, so it is kept privately to clear its layout tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the header as a child lets this binding's passes drive the header's
        // bindings.
        setContainedBinding(this.agentHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the flag tied to no object; setting it alone still makes
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so its views are also rebound on the next pass.
        agentHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (agentHead.hasPendingBindings()) {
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
        // The header gets the same owner, so both bindings follow one lifecycle.
        agentHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgentHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgentHead(com.calnebex.databinding.HeadLayoutBinding AgentHead, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true to request a rebind; other ids leave the
        // flags alone.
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
            // Clearing before the work means a change made during the pass sets the flags again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, within this pass.
        executeBindingsOn(agentHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agentHead
        flag 1 (0x2L): null
    flag mapping end*/
}
