/*
 * Locates the views of dialog_coupon and binds nothing. The constructor maps a five-slot array,
 * passes slots 1 to 4 to the parent and keeps the root FrameLayout from slot 0. It then marks the
 * binding dirty. With no variables and no observed fields, each rebind only clears the flags.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class DialogCouponBindingImpl extends DialogCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 4; slot 0 is kept for the root.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.coupon_count, 2);
    sViewsWithIds.put(R.id.rec_coupon, 3);
    sViewsWithIds.put(R.id.tv_receive_coupon, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public DialogCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unpacks slots by index, for example slot 2 becomes couponCount and slot 1 becomes ivClose,
    // matching the table above.
    super(bindingComponent, root, 0
        , (com.sylelio.view.FontWeightTextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.sylelio.view.FontWeightTextView) bindings[4]
        );
    // Keeps the root privately and clears its tag before setRootTag records the binding on it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flags is the whole pass, so hasPendingBindings turns false once it runs.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
