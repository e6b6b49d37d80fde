/*
 * Locates the views of clouddesktop_fragment, stores them through the parent constructor, and
 * turns the fragment given to setView into one click listener shared by six views. Each state
 * change sets a bit in mDirtyFlags under the object's lock and calls requestRebind.
 * executeBindings later takes and clears those bits, and reapplies the listeners when bit 0 or bit
 * 1 is set. invalidateAll sets bit 1, so the first pass installs listeners even before a fragment
 * exists, null ones in that case.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.ui.main.cloudmvp.CloudDesktopFragment;

public class ClouddesktopFragmentBindingImpl extends ClouddesktopFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the array unpacked by the private constructor; slot 0 is the root
    // and slots 1 to 6 hold the clickable views, which are not in this table, so the ids here use
    // slots 7 to 25 of the 26 requested below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_top, 7);
    sViewsWithIds.put(R.id.tv_page_name, 8);
    sViewsWithIds.put(R.id.banner_page, 9);
    sViewsWithIds.put(R.id.banner_indicator, 10);
    sViewsWithIds.put(R.id.marquee_list_view, 11);
    sViewsWithIds.put(R.id.smart_refresh_layout, 12);
    sViewsWithIds.put(R.id.cloud_desktop_rv, 13);
    sViewsWithIds.put(R.id.view_pager, 14);
    sViewsWithIds.put(R.id.cloud_desktop_notification, 15);
    sViewsWithIds.put(R.id.fl_search_container, 16);
    sViewsWithIds.put(R.id.ll_input, 17);
    sViewsWithIds.put(R.id.iv_search, 18);
    sViewsWithIds.put(R.id.search_edit, 19);
    sViewsWithIds.put(R.id.iv_clear, 20);
    sViewsWithIds.put(R.id.iv_search2, 21);
    sViewsWithIds.put(R.id.cl_history_container, 22);
    sViewsWithIds.put(R.id.ll_history_title, 23);
    sViewsWithIds.put(R.id.flexbox_history, 24);
    sViewsWithIds.put(R.id.tv_no_history, 25);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mViewOnClickAndroidViewViewOnClickListener;

  /**
   * mapBindings walks root once and fills a 26-element array, one entry per slot 0 to 25, which
   * the private constructor then unpacks.
   */
  public ClouddesktopFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  /**
   * Unpacks the array by slot, for example slot 4 becomes addCloud and slot 19 becomes searchEdit;
   * the local field count is 0 because no observable fields are watched, as onFieldChange shows.
   */
  private ClouddesktopFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (com.calnebex.view.CloudDesktopNotificationView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.FrameLayout) bindings[16]
        , (com.google.android.flexbox.FlexboxLayout) bindings[24]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.calnebex.view.MarqueeListView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.EditText) bindings[19]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[25]
        , (com.sylelio.view.FontWeightTextView) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[14]
        );
    // Resets the tags of the six listener-bearing views and the root to null once they have been
    // located.
    this.addCloud.setTag(null);
    this.bannerClose.setTag(null);
    this.ivDeleteHistory.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.refreshList.setTag(null);
    this.search.setTag(null);
    this.switchListMode.setTag(null);
    // Records this binding on the root view, then marks everything dirty so the first rebind
    // attaches the listeners.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns bit 1 instead of OR-ing it in, which drops other pending bits; bit 1 alone still
    // passes the 0x3 mask in executeBindings, so a full rebind follows.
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

  /**
   * Accepts only variable id 2, which goes to setView through a cast, so an object of another type
   * throws ClassCastException; any other id is ignored and reported by returning false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
      setView((com.calnebex.ui.main.cloudmvp.CloudDesktopFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable CloudDesktopFragment View) {
    this.mView = View;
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
    // Copies and clears the flags inside the lock, so a change made during this pass sets fresh
    // bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calnebex.ui.main.cloudmvp.CloudDesktopFragment view = mView;
    android.view.View.OnClickListener viewOnClickAndroidViewViewOnClickListener = null;
    // Mask 0x3 covers both bits: a new fragment (0x1) or invalidateAll (0x2). With a null fragment
    // the listener stays null, and the setters below then remove any earlier listener.
    if ((dirtyFlags & 0x3L) != 0) {



        // A single OnClickListenerImpl is created on first use and reused on later passes;
        // setValue points it at the current fragment and returns it.
        if (view != null) {
          // read view::onClick
          viewOnClickAndroidViewViewOnClickListener = (((mViewOnClickAndroidViewViewOnClickListener == null) ? (mViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewOnClickAndroidViewViewOnClickListener).setValue(view));
        }
    }
    // All six clickable views share one listener, so the fragment's onClick has to tell them apart
    // by the view it receives.
    if ((dirtyFlags & 0x3L) != 0) {

      this.addCloud.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.bannerClose.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.ivDeleteHistory.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.refreshList.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.search.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
      this.switchListMode.setOnClickListener(viewOnClickAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): view
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Fragment that clicks are forwarded to; replaced on each rebind that has a non-null fragment.
     */
    private CloudDesktopFragment value;
    /**
     * Returns null for a null fragment, so the caller installs no listener.
     */
    public OnClickListenerImpl setValue(CloudDesktopFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onClick(arg0);
    }
  }
}
