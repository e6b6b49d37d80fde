/*
 * Concrete binding for activity_promotion_share: it finds the layout's views once, stores them in
 * the parent's fields, and afterwards only forwards rebinding work to the included header binding,
 * since it binds no values itself. Construction runs mapBindings over the view tree with a 12-slot
 * array: slot 0 is the root LinearLayout, slot 1 the header binding and slots 2 to 11 the views
 * listed in sViewsWithIds. mDirtyFlags records pending work under synchronized(this). Bit 0x2
 * means a full rebind, and bit 0x1 means the header reported a change. executeBindings clears the
 * flags and then runs the header's bindings.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityPromotionShareBindingImpl extends ActivityPromotionShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 contains one include of head_layout, and its binding belongs in slot 1. The
        // 12 is the same slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {R.layout.head_layout});
        // Maps each view id to its slot. For example, iv_invitation_content goes to slot 3, which
        // the private constructor casts into ivInvitationContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_invitation_card, 2);
        sViewsWithIds.put(R.id.iv_invitation_content, 3);
        sViewsWithIds.put(R.id.tv_invitation_msg, 4);
        sViewsWithIds.put(R.id.iv_share_qr, 5);
        sViewsWithIds.put(R.id.tv_invitees_msg, 6);
        sViewsWithIds.put(R.id.ll_share_wx, 7);
        sViewsWithIds.put(R.id.ll_share_qq, 8);
        sViewsWithIds.put(R.id.ll_share_moments, 9);
        sViewsWithIds.put(R.id.ll_save_img, 10);
        sViewsWithIds.put(R.id.ll_save_link, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPromotionShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the superclass constructor can receive the views, so it
        // runs as an argument to the chained constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPromotionShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single observable slot used for the header.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root view. setRootTag below then stores this binding on the
        // root, so later lookups from that view find this instance.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the header, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.shareHead);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it replaces the all-ones starting value with
                // just the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so its views refresh in the same pass.
        shareHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock and the header's outside it; pending work in either
        // counts.
        if (shareHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the header.
        shareHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShareHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareHead(com.calnebex.databinding.HeadLayoutBinding ShareHead, int fieldId) {
        // Only field id 0 from the header sets bit 0x1. A true return tells the caller that a
        // rebind is needed.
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
        // No variable is stored: any id and value are ignored, and true is returned every time.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change reported during execution marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        // Executes the header's pending bindings now, as part of this binding's pass.
        executeBindingsOn(shareHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
