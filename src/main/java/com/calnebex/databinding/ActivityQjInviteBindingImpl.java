/*
 * Concrete binding for activity_qj_invite that locates the layout's views in one pass and then
 * only coordinates rebinding with the included header, since it has no bound values of its own.
 * mapBindings fills a 12-entry array from the view tree: entry 0 is the root RelativeLayout, entry
 * 1 the header binding created for the include, and entries 2 to 11 the views whose ids appear in
 * sViewsWithIds. mDirtyFlags, read and written under synchronized(this), holds 0x2 after
 * invalidateAll and gains 0x1 when the header reports field 0. executeBindings clears the flags
 * and then executes the header.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityQjInviteBindingImpl extends ActivityQjInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 equals the array size given to mapBindings. The include under entry 0 uses
        // head_layout and lands in entry 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {R.layout.head_layout});
        // Ids absent from this map are not collected. For example, tv_failure fills entry 11,
        // which becomes tvFailure.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vf_text, 2);
        sViewsWithIds.put(R.id.iv_recommend_friends, 3);
        sViewsWithIds.put(R.id.tv_recommend_friends, 4);
        sViewsWithIds.put(R.id.tv_recommend_rule, 5);
        sViewsWithIds.put(R.id.tv_activity_rule, 6);
        sViewsWithIds.put(R.id.tv_invites_number, 7);
        sViewsWithIds.put(R.id.tv_invites_amount, 8);
        sViewsWithIds.put(R.id.rl_apply_agent, 9);
        sViewsWithIds.put(R.id.ll_activity_failure, 10);
        sViewsWithIds.put(R.id.tv_failure, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQjInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All views are collected first, because the superclass constructor takes them in a single
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityQjInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observable slot that onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewFlipper) bindings[2]
            );
        // Routes the header's rebind requests through this binding by making it the header's
        // container.
        setContainedBinding(this.inviteHead);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag, invalidates the header and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Keeps the header's own dirty state in step, so a full rebind covers its views too.
        inviteHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here, even when this binding's flags
        // are 0.
        if (inviteHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same owner as this binding.
        inviteHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInviteHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInviteHead(com.calnebex.databinding.HeadLayoutBinding InviteHead, int fieldId) {
        // A field id other than 0 leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock first, so a change arriving while the header executes sets a
            // bit again.
            mDirtyFlags = 0;
        }
        // The header's bindings run inside this pass rather than in a separate one.
        executeBindingsOn(inviteHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
