/*
 * Binds the settings layout into the ActivitySettingBinding fields. mapBindings fills a 10-slot
 * array: the root LinearLayout at 0, the head_layout include at 1, and eight id'd views at 2 to 9,
 * which the private constructor casts and passes up. The header binding is the sole observed local
 * field, and its BR._all notices set dirty bit 0x1. Invalidation, pending checks and lifecycle
 * owner are passed on to the header, and executeBindings only reruns that include.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots are the root, the include and eight id'd views. This must equal the count given to
    // mapBindings in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, new String[] {"head_layout"}, new int[] {1}, new int[] {R.layout.head_layout});
    sViewsWithIds = new SparseIntArray();
    // The slot numbers must match the private constructor. For example, notice_open maps to 3 and
    // bindings[3] is cast to SwitchCompat for noticeOpen.
    sViewsWithIds.put(R.id.dynamic_open, 2);
    sViewsWithIds.put(R.id.notice_open, 3);
    sViewsWithIds.put(R.id.rl_about_us, 4);
    sViewsWithIds.put(R.id.rl_account_security, 5);
    sViewsWithIds.put(R.id.rl_connect_set, 6);
    sViewsWithIds.put(R.id.rl_desktop_set, 7);
    sViewsWithIds.put(R.id.rl_privacy_agreement, 8);
    sViewsWithIds.put(R.id.rl_user_agreement, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 1 for the header. bindings[1] is passed last, matching the settingHead
    // position in the superclass constructor.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
        );
    // Makes the header local field 0, so its notices come through onFieldChange.
    setContainedBinding(this.settingHead);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the lookup tag left for mapBindings before setRootTag records this binding on the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Marks the header dirty before the rebind request, so the single pass also covers the
    // include.
    settingHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work held only inside the header, even when this binding's own flags are 0.
    if (settingHead.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Keeps no variable; any id returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header needs the owner separately. The superclass call sets it only for this binding.
    settingHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSettingHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSettingHead(com.calnebex.databinding.HeadLayoutBinding SettingHead, int fieldId) {
    // Any field id other than BR._all is ignored and returns false, so no rebind follows.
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
      // Flags are read and zeroed together under the lock, so hasPendingBindings sees 0 once this
      // starts.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the header has bindings to run; no settings view is set here.
    executeBindingsOn(settingHead);
  }

  /**
   * Holds all ones only between the field initializer and invalidateAll in the constructor. After
   * that it holds 0x1 and 0x2 as mapped below.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): settingHead
      flag 1 (0x2L): null
  flag mapping end*/
}
