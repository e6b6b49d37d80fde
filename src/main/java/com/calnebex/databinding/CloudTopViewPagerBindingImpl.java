/*
 * Resolves fifteen views of its layout into a 16-slot array and passes them to the parent
 * constructor; the id table and casts are identical to those in CloudTopViewListBindingImpl, so
 * both expose the same views in the same order. Slot 0 holds the root LinearLayout privately. With
 * no variables, includes or observed fields, each binding pass only clears the one dirty flag that
 * invalidateAll sets, and the constructor tags the root before requesting that first pass.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class CloudTopViewPagerBindingImpl extends CloudTopViewPagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nothing is included from other layouts.
    sIncludes = null;
    // Maps view ids to slots; for example R.id.power_state maps to 6, so bindings[6] becomes the
    // sixth view argument, cast to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auto_renew_divider, 1);
    sViewsWithIds.put(R.id.auto_renewal_state, 2);
    sViewsWithIds.put(R.id.item_computer_status, 3);
    sViewsWithIds.put(R.id.item_shutdown_icon, 4);
    sViewsWithIds.put(R.id.item_shutdown_msg, 5);
    sViewsWithIds.put(R.id.power_state, 6);
    sViewsWithIds.put(R.id.power_state_container, 7);
    sViewsWithIds.put(R.id.server_common_msg, 8);
    sViewsWithIds.put(R.id.server_common_title, 9);
    sViewsWithIds.put(R.id.server_des, 10);
    sViewsWithIds.put(R.id.server_name, 11);
    sViewsWithIds.put(R.id.server_name_layout, 12);
    sViewsWithIds.put(R.id.server_price_type, 13);
    sViewsWithIds.put(R.id.server_remaining_time_msg, 14);
    sViewsWithIds.put(R.id.server_remaining_time_title, 15);
  }

  /**
   * Root LinearLayout, reachable only inside this class.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CloudTopViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots cover the root at 0 and the fifteen ids at 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CloudTopViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields; the casts must match the widget classes in the layout, including the
    // AppCompatImageView and ConstraintLayout slots.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the tag mapBindings relied on to find the root.
    this.mboundView0.setTag(null);
    // Links the root view back to this binding.
    setRootTag(root);
    // Schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag; assignment overwrites the constructor-time all-ones value.
      mDirtyFlags = 0x1L;
    }
    // executeBindings runs later, on the scheduled pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any nonzero value means a pass is still owed.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id though no variable exists to store.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this always declines a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset in one locked step.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * All ones before construction finishes; invalidateAll then sets 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
