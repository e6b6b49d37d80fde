/*
 * Builds the write-off screen's concrete binding: one walk of the inflated tree puts each view
 * into a 27-slot array, and the slots are cast and handed to the parent constructor. The included
 * header binding is observable field 0, so its whole-object changes set a dirty flag here and its
 * pending work runs inside this binding's executeBindings. No layout variables exist, so a rebind
 * only drives the header. mDirtyFlags is read and written under synchronized(this) in each method
 * that touches it after construction.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityUserWriteOffBindingImpl extends ActivityUserWriteOffBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 27 slots: 0 is the root LinearLayout, 1 the header include, 2 to 26 the views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // Within the view in slot 0, the include tagged head_layout is inflated from
    // R.layout.head_layout and its binding placed in slot 1.
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    // mapBindings looks up each view's id here to pick its slot; for example R.id.cancel_write_off
    // maps to 2, so bindings[2] becomes cancelWriteOff.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancel_write_off, 2);
    sViewsWithIds.put(R.id.confirm_write_off, 3);
    sViewsWithIds.put(R.id.deregister_reason_layout, 4);
    sViewsWithIds.put(R.id.et_content, 5);
    sViewsWithIds.put(R.id.go_next, 6);
    sViewsWithIds.put(R.id.go_next_layout, 7);
    sViewsWithIds.put(R.id.input_reason, 8);
    sViewsWithIds.put(R.id.iv_user_agreement, 9);
    sViewsWithIds.put(R.id.ll_user_agreement, 10);
    sViewsWithIds.put(R.id.ll_write_off_suc, 11);
    sViewsWithIds.put(R.id.radio_5, 12);
    sViewsWithIds.put(R.id.radio_group, 13);
    sViewsWithIds.put(R.id.tv_content, 14);
    sViewsWithIds.put(R.id.tv_off_five, 15);
    sViewsWithIds.put(R.id.tv_off_four, 16);
    sViewsWithIds.put(R.id.tv_off_one, 17);
    sViewsWithIds.put(R.id.tv_off_seven, 18);
    sViewsWithIds.put(R.id.tv_off_six, 19);
    sViewsWithIds.put(R.id.tv_off_three, 20);
    sViewsWithIds.put(R.id.tv_off_title, 21);
    sViewsWithIds.put(R.id.tv_off_two, 22);
    sViewsWithIds.put(R.id.tv_user_login_days, 23);
    sViewsWithIds.put(R.id.tv_user_name, 24);
    sViewsWithIds.put(R.id.tv_write_off_suc, 25);
    sViewsWithIds.put(R.id.write_off_msg_layout, 26);
  }

  /**
   * The root container, held privately because no public field exposes it.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserWriteOffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the array; its size 27 must exceed the highest slot index used, 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ActivityUserWriteOffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observable slot 0 for writeOffHead; each cast must match the
    // widget class in the layout or construction fails with a ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioGroup) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[26]
        );
    // Registers the header as a child of this binding, so the header's changes are reported back
    // here through onFieldChange.
    setContainedBinding(this.writeOffHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag mapBindings used to recognise the root, leaving only the tag
    // setRootTag adds.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Starts with a full invalidation so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is flag 1, the whole-binding invalidation; it replaces any earlier value rather than
      // adding to it.
      mDirtyFlags = 0x2L;
    }
    // The header is invalidated as well so it rebinds in the same pass.
    writeOffHead.invalidateAll();
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True for either flag, including flag 0 set by a header change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work queued inside the header also counts as pending for this binding.
    if (writeOffHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables: every id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same lifecycle owner so anything it observes follows this screen's
    // lifecycle.
    writeOffHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only id 0, the header, is tracked; any other id returns false and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeWriteOffHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeWriteOffHead(com.calnebex.databinding.HeadLayoutBinding WriteOffHead, int fieldId) {
    // Only BR._all, meaning the whole header changed, sets flag 0; a specific field id falls
    // through and returns false.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset in one locked step, so a change that arrives during the pass sets a
      // fresh flag and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings now so parent and child update in the same frame.
    executeBindingsOn(writeOffHead);
  }

  /**
   * All ones until the constructor's invalidateAll overwrites it with 0x2, so any check in between
   * sees pending work.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): writeOffHead
      flag 1 (0x2L): null
  flag mapping end*/
}
