/*
 * Fills the exchange-success binding from an inflated tree and keeps its included header in step.
 * Slot 0 is the root, slot 1 the head_layout include and slots 2 to 4 the three id-bearing text
 * views, so mapBindings returns a 5-entry array that the private constructor casts into the
 * parent's fields. mDirtyFlags, guarded by synchronized(this), is set by invalidateAll and
 * onChangeExchangeSuccessHead, read by hasPendingBindings and cleared by executeBindings, which
 * then rebinds the header.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityExchangeSuccessBindingImpl extends ActivityExchangeSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 5 counts the root, the include and three views, and must match the size passed to
    // mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_exchange_success, 2);
    sViewsWithIds.put(R.id.tv_result_btn, 3);
    sViewsWithIds.put(R.id.tv_result_msg, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityExchangeSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityExchangeSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Without this call the header's changes would not reach onFieldChange under local id 0.
    setContainedBinding(this.exchangeSuccessHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 1 (0x2) asks for a full rebind of this layout; the header is invalidated on its own.
      mDirtyFlags = 0x2L;
    }
    exchangeSuccessHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (exchangeSuccessHead.hasPendingBindings()) {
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
    // The header gets the same lifecycle owner, so LiveData it observes follows this screen's
    // lifecycle.
    exchangeSuccessHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeExchangeSuccessHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeExchangeSuccessHead(com.calnebex.databinding.HeadLayoutBinding ExchangeSuccessHead, int fieldId) {
    // Only a whole-header change, BR._all, sets flag 0; other ids return false.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(exchangeSuccessHead);
  }

  /**
   * Starts with every bit set, so bindings count as pending until invalidateAll sets 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): exchangeSuccessHead
      flag 1 (0x2L): null
  flag mapping end*/
}
