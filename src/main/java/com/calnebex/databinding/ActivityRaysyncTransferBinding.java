/*
 * Exposes the views of the activity_raysync_transfer layout as final, typed fields: a header with
 * back, title and action views, a LinearLayout field named tablayout with two tab TextViews, and a
 * ViewPager. Callers get an instance from an inflate overload, which builds the tree from that
 * layout, or from bind, which wraps a tree already inflated. Every route ends in a ViewDataBinding
 * library call, and the library passes the located views to the protected constructor.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calnebex.R;

public abstract class ActivityRaysyncTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeadBack;

  @NonNull
  public final RelativeLayout raysyncListHead;

  @NonNull
  public final LinearLayout tablayout;

  @NonNull
  public final TextView tvDiskCancel;

  @NonNull
  public final TextView tvDiskSelectAll;

  @NonNull
  public final TextView tvHeadRight;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the views supplied by the subclass. _localFieldCount sizes the base class's table of
   * observed local fields.
   */
  protected ActivityRaysyncTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgHeadBack, RelativeLayout raysyncListHead,
      LinearLayout tablayout, TextView tvDiskCancel, TextView tvDiskSelectAll, TextView tvHeadRight,
      TextView tvHeadTitle, TextView tvTab1, TextView tvTab2, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeadBack = imgHeadBack;
    this.raysyncListHead = raysyncListHead;
    this.tablayout = tablayout;
    this.tvDiskCancel = tvDiskCancel;
    this.tvDiskSelectAll = tvDiskSelectAll;
    this.tvHeadRight = tvHeadRight;
    this.tvHeadTitle = tvHeadTitle;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.viewpager = viewpager;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil.
   */
  @NonNull
  public static ActivityRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, a non-null root only
   * supplies the LayoutParams of the new top view.
   */
  @Deprecated
  @NonNull
  public static ActivityRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRaysyncTransferBinding>inflateInternal(inflater, R.layout.activity_raysync_transfer, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned tree stays unattached until the caller adds it.
   */
  @NonNull
  public static ActivityRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRaysyncTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRaysyncTransferBinding>inflateInternal(inflater, R.layout.activity_raysync_transfer, null, false, component);
  }

  /**
   * view must be the top of a tree inflated from activity_raysync_transfer, because the library
   * checks it against that layout id.
   */
  public static ActivityRaysyncTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRaysyncTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the library to this layout's type.
    return (ActivityRaysyncTransferBinding)bind(component, view, R.layout.activity_raysync_transfer);
  }
}
