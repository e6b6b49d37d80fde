/*
 * Connects the account-selection layout to an AccountSelectActivity: ten views are located once,
 * and one shared click listener that forwards to the activity is attached to four of them. setView
 * stores the activity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags under the object lock. If either bit is set,
 * it reattaches the listener, or null when no activity is set. No observable fields are watched,
 * so onFieldChange never marks anything dirty.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityAccountSelectBindingImpl extends ActivityAccountSelectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Layout ids map to slots 5 to 9 of the bindings array; slots 0 to 4 hold the root and the
    // four views that receive the click listener.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_select_enterprise, 5);
    sViewsWithIds.put(R.id.iv_select_person, 6);
    sViewsWithIds.put(R.id.tv_enterprise, 7);
    sViewsWithIds.put(R.id.tv_person, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @Nullable
  private OnClickListenerImpl mViewOnClickAndroidViewViewOnClickListener;

  public ActivityAccountSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityAccountSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // After mapping, the root and the four clickable views get their tags cleared; setRootTag then
    // ties the root view to this binding.
    this.mboundView0.setTag(null);
    this.imgHeadBack.setTag(null);
    this.rlSelectEnterprise.setTag(null);
    this.rlSelectPerson.setTag(null);
    this.tvSelectPass.setTag(null);
    setRootTag(root);
    // At this point mView is still null, so the first pass sets null listeners on the four views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only id 2 is accepted, the same id that setView passes to notifyPropertyChanged; any other
    // id returns false and changes nothing.
    if (2 == variableId) {
      setView((com.calnebex.ui.accountselect.AccountSelectActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.calnebex.ui.accountselect.AccountSelectActivity view) {
    this.mView = view;
    // The field is written before the flag is set, so the next executeBindings reads the new
    // activity.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock. A setView that arrives during a pass then
    // sets fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calnebex.ui.accountselect.AccountSelectActivity view = mView;
    android.view.View.OnClickListener viewOnClickAndroidViewViewOnClickListener = null;
    // Example: setView(activity) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so a listener
    // is built. After invalidateAll the flags are 0x2, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
      if (view != null) {
        // One OnClickListenerImpl is created on first need and reused; each later pass only swaps
        // its target activity.
        viewOnClickAndroidViewViewOnClickListener = (((mViewOnClickAndroidViewViewOnClickListener == null) ? (mViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewOnClickAndroidViewViewOnClickListener).setValue(view));
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.imgHeadBack.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.rlSelectEnterprise.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.rlSelectPerson.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.tvSelectPass.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): null
  flag mapping end*/

  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.calnebex.ui.accountselect.AccountSelectActivity value;

    public OnClickListenerImpl setValue(com.calnebex.ui.accountselect.AccountSelectActivity value) {
      this.value = value;
      // Returning null for a null activity makes the caller remove the listeners instead of
      // installing one with no target.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // All four views share this instance, so the clicked view that is passed on is the only
      // thing that tells them apart.
      value.onClick(arg0);
    }
  }
}
