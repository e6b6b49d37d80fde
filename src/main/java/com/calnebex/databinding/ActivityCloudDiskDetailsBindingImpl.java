/*
 * Implements the cloud-disk details binding. The layout holds no expressions, so its only dynamic
 * part is the included header binding. Construction maps nineteen slots, registers the header as
 * contained and invalidates everything. Each lifecycle call (invalidation, the pending check, the
 * lifecycle owner and execution) is then passed to the header. The dirty flags record a
 * whole-header change in bit 0x1 and full invalidation in bit 0x2. executeBindings clears them and
 * runs the header without testing either bit.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityCloudDiskDetailsBindingImpl extends ActivityCloudDiskDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size of 19 equals the slot count used by mapBindings. Slot 0 includes head_layout, which
    // lands in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    // Seventeen layout ids fill slots 2 to 18: slots 2 to 7 are the six rows and slots 8 to 18 the
    // eleven text views.
    sViewsWithIds.put(R.id.rl_cloud_disk_name, 2);
    sViewsWithIds.put(R.id.rl_disk_binding, 3);
    sViewsWithIds.put(R.id.rl_disk_expansion, 4);
    sViewsWithIds.put(R.id.rl_disk_renew, 5);
    sViewsWithIds.put(R.id.rl_mount_desktop_id, 6);
    sViewsWithIds.put(R.id.rl_mount_desktop_name, 7);
    sViewsWithIds.put(R.id.tv_cloud_disk_id, 8);
    sViewsWithIds.put(R.id.tv_cloud_disk_mounted, 9);
    sViewsWithIds.put(R.id.tv_cloud_disk_name, 10);
    sViewsWithIds.put(R.id.tv_cloud_disk_ram, 11);
    sViewsWithIds.put(R.id.tv_cloud_disk_specs, 12);
    sViewsWithIds.put(R.id.tv_cloud_disk_timeout, 13);
    sViewsWithIds.put(R.id.tv_disk_binding, 14);
    sViewsWithIds.put(R.id.tv_mount_desktop_id, 15);
    sViewsWithIds.put(R.id.tv_mount_desktop_name, 16);
    sViewsWithIds.put(R.id.tv_region_name, 17);
    sViewsWithIds.put(R.id.tv_service, 18);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCloudDiskDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The nineteen slots are: 0 for the root LinearLayout, 1 for the header, and 2 to 18 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityCloudDiskDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer index 0 for the header, matching case 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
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
        );
    // Makes the header a contained binding, so its rebind requests go through this one.
    setContainedBinding(this.cloudDiskDetailsHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once it is mapped, and setRootTag then attaches this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting exactly 0x2 makes the flags nonzero, which is all that hasPendingBindings and the
      // next pass depend on.
      mDirtyFlags = 0x2L;
    }
    // The header is refreshed along with this binding; otherwise its views would not be
    // recomputed.
    cloudDiskDetailsHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The result is true when either this binding's flags or the header has pending work.
    if (cloudDiskDetailsHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps nothing, since this layout has no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the header follows the same lifecycle.
    cloudDiskDetailsHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCloudDiskDetailsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCloudDiskDetailsHead(com.calnebex.databinding.HeadLayoutBinding CloudDiskDetailsHead, int fieldId) {
    // Example: if the header reports BR._all, bit 0x1 is set and the method returns true; a
    // narrower field id returns false and changes nothing.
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
      // Reading and zeroing happen inside one lock, so a change made concurrently produces new
      // bits rather than being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The header's bindings run on every pass, whatever the flags held.
    executeBindingsOn(cloudDiskDetailsHead);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cloudDiskDetailsHead
      flag 1 (0x2L): null
  flag mapping end*/
}
