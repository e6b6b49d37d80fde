/*
 * Binds the disk bind check screen. mapBindings walks the inflated tree once and fills a 17-slot
 * array: slot 0 is the root LinearLayout, slot 1 the included header binding, and slots 2 to 16
 * the id-mapped views. The private constructor casts these in order into the parent's fields. The
 * header is the only observed local field, so the dirty bits cover just the header (0x1) and a
 * full rebind (0x2). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * pass through to the header.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityDiskBindCheckBindingImpl extends ActivityDiskBindCheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the same 17 bindings as mapBindings. Index 0, the root, records its include of
    // head_layout into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot, and the order must match the casts in the private
    // constructor. For example, R.id.ram_progress lands in slot 4 and is cast to PCBProgress.
    sViewsWithIds.put(R.id.item_computer_status, 2);
    sViewsWithIds.put(R.id.ll_disk_bind, 3);
    sViewsWithIds.put(R.id.ram_progress, 4);
    sViewsWithIds.put(R.id.tv_bind_next, 5);
    sViewsWithIds.put(R.id.tv_desktop_name, 6);
    sViewsWithIds.put(R.id.tv_disk_bind_num, 7);
    sViewsWithIds.put(R.id.tv_disk_des, 8);
    sViewsWithIds.put(R.id.tv_disk_due, 9);
    sViewsWithIds.put(R.id.tv_disk_name, 10);
    sViewsWithIds.put(R.id.tv_disk_price_mode, 11);
    sViewsWithIds.put(R.id.tv_disk_ram, 12);
    sViewsWithIds.put(R.id.tv_disk_timeout, 13);
    sViewsWithIds.put(R.id.tv_disk_timeout_title, 14);
    sViewsWithIds.put(R.id.tv_region_name, 15);
    sViewsWithIds.put(R.id.tv_time_reminder, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDiskBindCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityDiskBindCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's field order, which for this layout is the same
    // as slots 1 to 16.
    super(bindingComponent, root, 1
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (com.sylelio.baselibrary.ui.PCBProgress) bindings[4]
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
        );
    // Must follow the super call, because bindDiskCheckHead is assigned only there. It ties the
    // header's change notifications to local field 0.
    setContainedBinding(this.bindDiskCheckHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier bits with 0x2, the full-rebind flag. The header is invalidated
      // directly on the next line instead of through bit 0x1.
      mDirtyFlags = 0x2L;
    }
    bindDiskCheckHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Also returns true when only the header has work, so callers that wait on pending bindings
    // see header changes too.
    if (bindDiskCheckHead.hasPendingBindings()) {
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
    bindDiskCheckHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Id 0 is the only local field, the header registered in the constructor. Any other id
        // falls through to false.
        return onChangeBindDiskCheckHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBindDiskCheckHead(com.calnebex.databinding.HeadLayoutBinding BindDiskCheckHead, int fieldId) {
    // BR._all means the whole header changed. Other field ids leave the flags untouched and return
    // false, so no rebind is requested.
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
    // Nothing in this layout is bound to data, so the only work is to run the header's pending
    // bindings.
    executeBindingsOn(bindDiskCheckHead);
  }

  /**
   * All 64 bits set means the binding has never run. The constructor's invalidateAll immediately
   * replaces this with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bindDiskCheckHead
      flag 1 (0x2L): null
  flag mapping end*/
}
