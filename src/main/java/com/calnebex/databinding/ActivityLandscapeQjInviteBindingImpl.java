/*
 * Finds every view of the invite layout once, by slot index, and keeps the included head binding
 * in step with this binding. The static tables give the include and each view id a fixed slot in
 * one 14-entry array, and the constructor casts those slots into the parent's fields. The layout
 * has no variables, so the only dirty state that has a source is a change of the head binding.
 * executeBindings clears the flags and hands the work to the head.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.R;

public class ActivityLandscapeQjInviteBindingImpl extends ActivityLandscapeQjInviteBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 14 slots: slot 0 is the root RelativeLayout, slot 1 the included head, and slots 2 to 13 the
    // views listed below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    // The include sits under the root view (index 0), and its binding is stored in slot 1, which
    // the constructor casts to HeadLayoutBinding.
    sIncludes.setIncludes(0, 
        new String[] {"head_layout"},
        new int[] {1},
        new int[] {R.layout.head_layout});
    // Each entry ties a view id to a slot, and the slot numbers must match the indexes cast in the
    // private constructor; for example, R.id.vf_text goes to slot 2, which becomes vfText.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.vf_text, 2);
    sViewsWithIds.put(R.id.iv_recommend_friends, 3);
    sViewsWithIds.put(R.id.tv_recommend_friends, 4);
    sViewsWithIds.put(R.id.tv_recommend_rule, 5);
    sViewsWithIds.put(R.id.tv_activity_rule, 6);
    sViewsWithIds.put(R.id.tv_recommend, 7);
    sViewsWithIds.put(R.id.tv_invites_number, 8);
    sViewsWithIds.put(R.id.tv_invites_amount, 9);
    sViewsWithIds.put(R.id.rl_apply_agent, 10);
    sViewsWithIds.put(R.id.tv_apply_title, 11);
    sViewsWithIds.put(R.id.ll_activity_failure, 12);
    sViewsWithIds.put(R.id.tv_failure, 13);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityLandscapeQjInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root tree once and fills the array, so every later field access avoids
    // a findViewById call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityLandscapeQjInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 is the single observed field, local field 0, which onFieldChange maps to the
    // head binding.
    super(bindingComponent, root, 1
      , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.RelativeLayout) bindings[12]
      , (android.widget.RelativeLayout) bindings[10]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ViewFlipper) bindings[2]
      );
    // Registers the head as a child binding so that its changes reach onFieldChange with local
    // field id 0.
    setContainedBinding(this.inviteHead);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind call on the same view can return
    // it.
    setRootTag(root);
    // Marks everything dirty so that the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1, which the mapping below ties to no field; it marks the binding dirty
        // without naming a source.
        mDirtyFlags = 0x2L;
    }
    // The head is invalidated as well because hasPendingBindings and executeBindings treat it as
    // part of this binding.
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
    if (inviteHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id and stores nothing, because the layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the head's lifecycle-aware observers follow the same owner as this
    // binding.
    inviteHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInviteHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInviteHead(com.calnebex.databinding.HeadLayoutBinding InviteHead, int fieldId) {
    switch (fieldId) {
      // 0 stands for a change of the whole included binding
      case 0: {
        synchronized(this) {
            // The OR keeps flag 1 if it is already set, so a head change never hides a full
            // invalidation.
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
        // Cleared before the head executes, so a change that arrives during execution sets a flag
        // again and schedules another pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(inviteHead);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): inviteHead
      flag 1 (0x2L): null
    flag mapping end*/
}
