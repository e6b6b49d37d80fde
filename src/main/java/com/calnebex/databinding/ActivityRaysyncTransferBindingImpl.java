/*
 * Concrete binding whose constructor has mapBindings collect ten views found by id into an
 * eleven-slot array, with the root LinearLayout in slot 0. It then casts slots 1 to 10 into the
 * superclass constructor: an ImageView, a RelativeLayout, a LinearLayout, six TextViews and a
 * ViewPager. Nothing is observed and nothing is included, so a single dirty bit controls
 * rebinding: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityRaysyncTransferBindingImpl extends ActivityRaysyncTransferBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot index; indices 1 to 10 follow the alphabetical order of the ids and
    // must match the cast order in the constructor.
    sViewsWithIds.put(R.id.img_head_back, 1);
    sViewsWithIds.put(R.id.raysync_list_head, 2);
    // Slot 3 is cast to LinearLayout below, so the view with this id in the layout must be a
    // LinearLayout.
    sViewsWithIds.put(R.id.tablayout, 3);
    sViewsWithIds.put(R.id.tv_disk_cancel, 4);
    sViewsWithIds.put(R.id.tv_disk_select_all, 5);
    sViewsWithIds.put(R.id.tv_head_right, 6);
    sViewsWithIds.put(R.id.tv_head_title, 7);
    sViewsWithIds.put(R.id.tv_tab1, 8);
    sViewsWithIds.put(R.id.tv_tab2, 9);
    // Slot 10 is cast to androidx ViewPager, so the view with this id must be that class or a
    // subclass.
    sViewsWithIds.put(R.id.viewpager, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRaysyncTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the highest slot index, 10, plus one; adding an id means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityRaysyncTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since no field of this layout is observed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[10]
        );
    // Slot 0 is the root view itself, which mapBindings places there without needing an id.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root so
    // DataBindingUtil.getBinding can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag and stands for a full pass.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the same lock that invalidateAll uses, so an
      // invalidation is never lost between the two.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits start set so hasPendingBindings is true before invalidateAll first runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
