/*
 * Connects the recharge record details screen layout to typed view fields. The constructor walks
 * the inflated tree once with mapBindings and fills a 27-slot array: slot 0 is the root
 * LinearLayout, slot 1 is the included head_layout binding, and slots 2 to 26 hold the views
 * listed in sViewsWithIds. The superclass keeps these as fields. The head binding is registered as
 * local field 0, so its change notices reach onFieldChange and set dirty bit 0x1. Invalidation,
 * pending checks, lifecycle owner and rebinding all pass on to the head binding, so the include
 * refreshes together with this layout.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityRechargeRecordDetailsBindingImpl extends ActivityRechargeRecordDetailsBinding {

  /**
   * Describes the single include: the root view at slot 0 holds a head_layout include whose
   * binding is stored at slot 1 of the bindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. The slots must match the casts in the
   * private constructor. For example, R.id.tv_trade_no is put at 25, so bindings[25] is cast to
   * TextView and becomes the tvTradeNo argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 27 is one root slot, one include slot and 25 id'd views. It must equal the count
    // passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_order_pay_type, 2);
    sViewsWithIds.put(R.id.ll_cancle_pay, 3);
    sViewsWithIds.put(R.id.ll_discount_coupon, 4);
    sViewsWithIds.put(R.id.ll_full_coupon, 5);
    sViewsWithIds.put(R.id.ll_order_amount, 6);
    sViewsWithIds.put(R.id.ll_order_balance, 7);
    sViewsWithIds.put(R.id.ll_pay, 8);
    sViewsWithIds.put(R.id.ll_pay_time, 9);
    sViewsWithIds.put(R.id.ll_to_pay, 10);
    sViewsWithIds.put(R.id.ll_trade_no, 11);
    sViewsWithIds.put(R.id.tv_count_down, 12);
    sViewsWithIds.put(R.id.tv_creat_time, 13);
    sViewsWithIds.put(R.id.tv_discount_coupon_value, 14);
    sViewsWithIds.put(R.id.tv_full_coupon_value, 15);
    sViewsWithIds.put(R.id.tv_order_amount, 16);
    sViewsWithIds.put(R.id.tv_order_id, 17);
    sViewsWithIds.put(R.id.tv_order_money, 18);
    sViewsWithIds.put(R.id.tv_order_pay_num, 19);
    sViewsWithIds.put(R.id.tv_order_pay_type, 20);
    sViewsWithIds.put(R.id.tv_order_status, 21);
    sViewsWithIds.put(R.id.tv_pay_amount, 22);
    sViewsWithIds.put(R.id.tv_start_end_time, 23);
    sViewsWithIds.put(R.id.tv_to_pay_time, 24);
    sViewsWithIds.put(R.id.tv_trade_no, 25);
    sViewsWithIds.put(R.id.view_coupon, 26);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings returns the filled slot array before the private constructor runs, because the
   * superclass constructor needs the views as arguments.
   */
  public ActivityRechargeRecordDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ActivityRechargeRecordDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count because the head binding is the only observed field. The
    // include at bindings[1] goes in the position of the head field, not in slot order.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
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
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[26]
        );
    // Registers the include as local field 0. Its changes then arrive in onFieldChange with
    // localFieldId 0.
    setContainedBinding(this.rechargeRecordDetailsHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings used to find the root. After that, setRootTag stores
    // this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones, and replaces it with 0x2.
    // A first rebind is then scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the invalidate-all bit. Any earlier pending head bit 0x1 is dropped, since a
      // full pass reruns the include anyway.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the include before requestRebind, so the scheduled pass finds the head binding
    // dirty too.
    rechargeRecordDetailsHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reaches this check only when this binding has no dirty bits. A pending change inside the
    // include still counts as pending here.
    if (rechargeRecordDetailsHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Stores nothing and returns true for any id and any value, null included.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on to the include, because the superclass call covers only this binding.
    rechargeRecordDetailsHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRechargeRecordDetailsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeRechargeRecordDetailsHead(com.calnebex.databinding.HeadLayoutBinding RechargeRecordDetailsHead, int fieldId) {
    // Only the BR._all notice marks bit 0x1 and returns true so that a rebind is requested. Any
    // other field id returns false and leaves the flags unchanged.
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
      // Copies and clears the flags under the lock. A change that arrives during the pass then
      // sets fresh bits and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Rebinds the include in this pass. No view of this layout is assigned here.
    executeBindingsOn(rechargeRecordDetailsHead);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll reduces it to 0x2. After a
   * rebind it is 0, which hasPendingBindings reads as up to date.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): rechargeRecordDetailsHead
      flag 1 (0x2L): null
  flag mapping end*/
}
