/*
 * Binds the sub-account login layout into the fields of ActivitySubAccountLoginBinding. There is
 * no include, so sIncludes is null. mapBindings fills 13 slots: the root LinearLayout at 0 and
 * twelve id'd views at 1 to 12. With no observed fields and no variables, the dirty-flag logic
 * only tracks whether a first pass is still due. executeBindings just clears that state, and no
 * view is touched.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivitySubAccountLoginBindingImpl extends ActivitySubAccountLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout has no include, so slot 1 is an ordinary view rather than a nested
    // binding.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot cast in the private constructor. For example, phone_login_sure is
    // 9, so bindings[9] becomes the phoneLoginSure TextView.
    sViewsWithIds.put(R.id.ed_password, 1);
    sViewsWithIds.put(R.id.ed_phone, 2);
    sViewsWithIds.put(R.id.img_delete_password, 3);
    sViewsWithIds.put(R.id.img_delete_phone, 4);
    sViewsWithIds.put(R.id.img_head_back, 5);
    sViewsWithIds.put(R.id.iv_remember_password, 6);
    sViewsWithIds.put(R.id.ll_password, 7);
    sViewsWithIds.put(R.id.ll_phone, 8);
    sViewsWithIds.put(R.id.phone_login_sure, 9);
    sViewsWithIds.put(R.id.tv_password_error, 10);
    sViewsWithIds.put(R.id.tv_phone_error, 11);
    sViewsWithIds.put(R.id.tv_sub_account_title, 12);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySubAccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots are the root plus the twelve ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivitySubAccountLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing here is observed, so onFieldChange is never given
    // a field to handle.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the mapBindings lookup tag on the root before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Lowers the all-ones initial flags to 0x1, the single invalidate bit, and schedules one pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only defined bit. Setting it, rather than OR-ing it in, is enough.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no include, this binding's own flags are the only source of pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored; true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no local field was registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resets the flags so hasPendingBindings returns false afterwards. No view values are
      // assigned.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
