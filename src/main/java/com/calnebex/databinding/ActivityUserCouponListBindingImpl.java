/*
 * Binds the coupon list layout into the fields of ActivityUserCouponListBinding. mapBindings fills
 * 6 slots: the root LinearLayout at 0, the head_layout include at 1, and rl_coupon_receive,
 * tablayout, tv_coupon_receive and viewpager at 2 to 5. The header binding is observed as local
 * field 0, and its BR._all notices set bit 0x1. The lifecycle owner, invalidation and pending
 * checks are passed on to it. executeBindings reruns only the include.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityUserCouponListBindingImpl extends ActivityUserCouponListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots are the root, the include and four views, the same count as in the mapBindings
    // call.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Places the header binding from the root's head_layout include at slot 1.
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    // For example, tablayout maps to slot 3, which the constructor casts to XTabLayout.
    sViewsWithIds.put(R.id.rl_coupon_receive, 2);
    sViewsWithIds.put(R.id.tablayout, 3);
    sViewsWithIds.put(R.id.tv_coupon_receive, 4);
    sViewsWithIds.put(R.id.viewpager, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityUserCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityUserCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the header. bindings[1] goes fourth to match the
    // userCouponListHead parameter.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[2]
        , (com.androidkun.xtablayout.XTabLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    // Registers the header as local field 0 for onFieldChange.
    setContainedBinding(this.userCouponListHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2 and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The include is invalidated first, so the requested pass rebinds it as well.
    userCouponListHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header's own pending bindings make this binding report pending too.
    if (userCouponListHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Holds no variable; returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the owner separately from this binding.
    userCouponListHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserCouponListHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeUserCouponListHead(com.calnebex.databinding.HeadLayoutBinding UserCouponListHead, int fieldId) {
    // Only BR._all sets bit 0x1 and returns true. Other ids leave the flags unchanged.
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
      // Snapshots and zeroes the flags under the same lock used by the writers.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the header has work; no coupon list view is updated in this pass.
    executeBindingsOn(userCouponListHead);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userCouponListHead
      flag 1 (0x2L): null
  flag mapping end*/
}
