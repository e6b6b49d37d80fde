/*
 * Binds the disk binding screen using a 7-slot bindings array. Slot 0 holds the root LinearLayout,
 * slot 1 the included header binding, and slots 2 to 6 the search input, clear icon, disk list,
 * refresh layout and next label. The header is observed as local field 0 and receives each
 * invalidate, pending-bindings check, lifecycle owner and execute call. No values are bound into
 * this layout's own views, so at runtime only the dirty flags and the header's bindings change.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityDiskBindingBindingImpl extends ActivityDiskBindingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Records that the root, index 0, includes head_layout and that its binding fills slot 1. The
    // constructor casts that slot to HeadLayoutBinding.
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ed_search_input, 2);
    sViewsWithIds.put(R.id.img_delete_search, 3);
    sViewsWithIds.put(R.id.rec_disk, 4);
    sViewsWithIds.put(R.id.swipe_refresh, 5);
    sViewsWithIds.put(R.id.tv_bind_next, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDiskBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is one more than the highest slot used, which is 6 for tv_bind_next.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityDiskBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Called after super so that bindDiskHead is already set. It registers the header so its
    // changes reach onFieldChange as local field 0.
    setContainedBinding(this.bindDiskHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 forces a full rebind. The header is handled by its own invalidateAll on the next line,
      // not by bit 0x1.
      mDirtyFlags = 0x2L;
    }
    bindDiskHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bindDiskHead.hasPendingBindings()) {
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
    // Keeps the header's lifecycle owner the same as this binding's.
    bindDiskHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBindDiskHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBindDiskHead(com.calnebex.databinding.HeadLayoutBinding BindDiskHead, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids change
    // nothing.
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
    // Runs the header's bindings whichever flags were drained, since the header is the only bound
    // content.
    executeBindingsOn(bindDiskHead);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bindDiskHead
      flag 1 (0x2L): null
  flag mapping end*/
}
