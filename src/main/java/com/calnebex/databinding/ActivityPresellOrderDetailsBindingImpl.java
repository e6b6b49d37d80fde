/*
 * Concrete binding for activity_presell_order_details whose only dynamic part is the included
 * head_layout. The static tables tell mapBindings that slot 1 holds the header's own binding and
 * slots 2 to 23 hold the TextViews found by id, giving a 24-slot array with the root LinearLayout
 * in slot 0. The header is registered as a contained binding, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to it so both
 * levels stay in step. Two dirty bits exist: 0x1 is set when the header reports a whole-binding
 * change, and 0x2 is set by invalidateAll.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityPresellOrderDetailsBindingImpl extends ActivityPresellOrderDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 24 is the total slot count. setIncludes for slot 0 (the root) declares one include tagged
    // head_layout, stored at slot 1 and inflated from R.layout.head_layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index from 2 to 23, in the same order as the superclass constructor's
    // TextView parameters.
    sViewsWithIds.put(R.id.tv_balance_mode, 2);
    sViewsWithIds.put(R.id.tv_balance_pay_time, 3);
    sViewsWithIds.put(R.id.tv_balance_pay_trade_no, 4);
    sViewsWithIds.put(R.id.tv_balance_type, 5);
    sViewsWithIds.put(R.id.tv_buy_number, 6);
    sViewsWithIds.put(R.id.tv_deposit_amount, 7);
    sViewsWithIds.put(R.id.tv_deposit_mode, 8);
    sViewsWithIds.put(R.id.tv_deposit_pay_time, 9);
    sViewsWithIds.put(R.id.tv_deposit_pay_trade_no, 10);
    sViewsWithIds.put(R.id.tv_deposit_type, 11);
    sViewsWithIds.put(R.id.tv_desktop_id, 12);
    sViewsWithIds.put(R.id.tv_desktop_state, 13);
    sViewsWithIds.put(R.id.tv_order_amount, 14);
    sViewsWithIds.put(R.id.tv_order_id, 15);
    sViewsWithIds.put(R.id.tv_order_type, 16);
    sViewsWithIds.put(R.id.tv_pay_balance, 17);
    sViewsWithIds.put(R.id.tv_pay_deposit, 18);
    sViewsWithIds.put(R.id.tv_pay_mode, 19);
    sViewsWithIds.put(R.id.tv_products_explain, 20);
    sViewsWithIds.put(R.id.tv_region_name, 21);
    sViewsWithIds.put(R.id.tv_start_end_time, 22);
    sViewsWithIds.put(R.id.tv_virtual_type, 23);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPresellOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 must equal both the IncludedLayouts size and the highest slot index (23) plus one, or
    // mapBindings would index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityPresellOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observer slot 0 for the header binding; onFieldChange
    // dispatches on that slot number.
    super(bindingComponent, root, 1
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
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
        );
    // Registers the header as a child of this binding, so its rebinds are driven from this
    // binding's executeBindings instead of running on their own.
    setContainedBinding(this.presellOrderDetailsHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the "everything" bit 0x2, replacing any earlier header bit, because a full pass
      // covers the header anyway.
      mDirtyFlags = 0x2L;
    }
    // The header is invalidated too, so its own bindings run again on the same pass instead of
    // keeping stale state.
    presellOrderDetailsHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending inside the header counts as pending here even when this binding's own flags are
    // zero, so callers such as executePendingBindings do not skip it.
    if (presellOrderDetailsHead.hasPendingBindings()) {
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
    // The owner is passed down so lifecycle-aware observables inside the header follow the same
    // lifecycle as the outer layout.
    presellOrderDetailsHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the only observed local field, the header; any other id falls through and
      // returns false.
      case 0 :
        return onChangePresellOrderDetailsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangePresellOrderDetailsHead(com.calnebex.databinding.HeadLayoutBinding PresellOrderDetailsHead, int fieldId) {
    // Only a change reported as BR._all sets bit 0x1 and returns true, which asks for a rebind.
    // Any other field id returns false and leaves the flags untouched.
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
      // The flags are copied and cleared under one lock, so a header change that arrives during
      // this pass is kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings as part of this pass; since the header is a contained
    // binding, this is where it gets rebound.
    executeBindingsOn(presellOrderDetailsHead);
  }

  /**
   * All bits start set so hasPendingBindings reports true before the constructor's invalidateAll
   * narrows the flags to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presellOrderDetailsHead
      flag 1 (0x2L): null
  flag mapping end*/
}
