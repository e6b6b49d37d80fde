/*
 * Declares the binding type for the disk bind check layout. It exposes the included header
 * binding, a status icon, the disk bind container, a PCBProgress bar and a set of text views as
 * public final fields, each filled once by the constructor from a subclass. Callers get an
 * instance through the static inflate or bind factories. All of them resolve to
 * activity_disk_bind_check, and when no component is given they use DataBindingUtil's default
 * component. ActivityDiskBindCheckBindingImpl decides which inflated view goes into each field.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.sylelio.baselibrary.ui.PCBProgress;

public abstract class ActivityDiskBindCheckBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included head_layout, not a plain View, so the header's views are
   * reached through this binding's own fields.
   */
  @NonNull
  public final HeadLayoutBinding bindDiskCheckHead;

  @NonNull
  public final ImageView itemComputerStatus;

  @NonNull
  public final LinearLayout llDiskBind;

  /**
   * Typed as the base library's PCBProgress so callers can use that widget's API without casting.
   */
  @NonNull
  public final PCBProgress ramProgress;

  @NonNull
  public final TextView tvBindNext;

  @NonNull
  public final TextView tvDesktopName;

  @NonNull
  public final TextView tvDiskBindNum;

  @NonNull
  public final TextView tvDiskDes;

  @NonNull
  public final TextView tvDiskDue;

  @NonNull
  public final TextView tvDiskName;

  @NonNull
  public final TextView tvDiskPriceMode;

  @NonNull
  public final TextView tvDiskRam;

  @NonNull
  public final TextView tvDiskTimeout;

  @NonNull
  public final TextView tvDiskTimeoutTitle;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvTimeReminder;

  /**
   * _localFieldCount is the number of observable slots the subclass needs. The view arguments are
   * stored as given, so they must already be the instances found in the inflated tree.
   */
  protected ActivityDiskBindCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, HeadLayoutBinding bindDiskCheckHead, ImageView itemComputerStatus, LinearLayout llDiskBind, PCBProgress ramProgress, TextView tvBindNext, TextView tvDesktopName, TextView tvDiskBindNum, TextView tvDiskDes, TextView tvDiskDue, TextView tvDiskName, TextView tvDiskPriceMode, TextView tvDiskRam, TextView tvDiskTimeout, TextView tvDiskTimeoutTitle, TextView tvRegionName, TextView tvTimeReminder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindDiskCheckHead = bindDiskCheckHead;
    this.itemComputerStatus = itemComputerStatus;
    this.llDiskBind = llDiskBind;
    this.ramProgress = ramProgress;
    this.tvBindNext = tvBindNext;
    this.tvDesktopName = tvDesktopName;
    this.tvDiskBindNum = tvDiskBindNum;
    this.tvDiskDes = tvDiskDes;
    this.tvDiskDue = tvDiskDue;
    this.tvDiskName = tvDiskName;
    this.tvDiskPriceMode = tvDiskPriceMode;
    this.tvDiskRam = tvDiskRam;
    this.tvDiskTimeout = tvDiskTimeout;
    this.tvDiskTimeoutTitle = tvDiskTimeoutTitle;
    this.tvRegionName = tvRegionName;
    this.tvTimeReminder = tvTimeReminder;
  }

  @NonNull
  public static ActivityDiskBindCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the one registered through
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskBindCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new root view is not
    // added to it. With true, the new root is added to root.
    return ViewDataBinding.<ActivityDiskBindCheckBinding>inflateInternal(inflater, R.layout.activity_disk_bind_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiskBindCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiskBindCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityDiskBindCheckBinding>inflateInternal(inflater, R.layout.activity_disk_bind_check, null, false, component);
  }

  public static ActivityDiskBindCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiskBindCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id selects which binding class is built,
    // so the view must come from activity_disk_bind_check.
    return (ActivityDiskBindCheckBinding)bind(component, view, R.layout.activity_disk_bind_check);
  }
}
