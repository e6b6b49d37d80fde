/*
 * Concrete binding for activity_login_other that finds its thirteen id-bearing views plus the root
 * ConstraintLayout in one pass and hands them to the abstract parent. The layout binds no
 * variables and observes nothing, so the dirty-flag cycle is minimal. invalidateAll marks one bit
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether that
 * bit is still set.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityLoginOtherBindingImpl extends ActivityLoginOtherBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Values are slot indices in the bindings array. Slot 0 is the root, so these run from 1 to 13
    // and the array size passed to mapBindings is 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_head_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.ll_phone, 3);
    sViewsWithIds.put(R.id.ed_phone, 4);
    sViewsWithIds.put(R.id.img_delete_phone, 5);
    sViewsWithIds.put(R.id.tv_phone_error, 6);
    sViewsWithIds.put(R.id.ll_sms_code, 7);
    sViewsWithIds.put(R.id.ed_sms_code, 8);
    sViewsWithIds.put(R.id.get_sms_code, 9);
    sViewsWithIds.put(R.id.tv_sms_code_error, 10);
    sViewsWithIds.put(R.id.tv_ubmit, 11);
    sViewsWithIds.put(R.id.tv_bottom_msg, 12);
    sViewsWithIds.put(R.id.iv_user_agreement, 13);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityLoginOtherBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityLoginOtherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observable fields are passed because nothing in the layout is watched. The casts
    // pick slots by the indices assigned in sViewsWithIds, for example slot 4 is ed_phone and slot
    // 13 is iv_user_agreement.
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (EditText) bindings[8]
        , (TextView) bindings[9]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared here and then replaced by setRootTag with a reference to this
    // binding.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
