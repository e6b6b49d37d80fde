/*
 * Holds typed references to the views of the activity_device_manage layout, plus the binding of
 * its included header, so screen code can reach each view through a field instead of looking it
 * up. A concrete subclass finds the views, hands them to the constructor in a fixed order and
 * implements setView, which stores the DeviceManageActivity in mView and makes it the click
 * handler of the clickable rows. The static inflate overloads build a binding from the layout
 * resource through inflateInternal, and bind wraps a view tree that is already inflated. The
 * overloads without a component argument pass the library's default component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;
import com.calnebex.ui.devicemanage.DeviceManageActivity;

public abstract class ActivityDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final HeadLayoutBinding deviceManageHead;

  @NonNull
  public final ImageView ivDesktopName;

  @NonNull
  public final LinearLayout llAboutDevice;

  @NonNull
  public final LinearLayout llCpu;

  @NonNull
  public final LinearLayout llGpuName;

  @NonNull
  public final LinearLayout llMemory;

  @NonNull
  public final LinearLayout llSetUp;

  @NonNull
  public final LinearLayout llSsd;

  /**
   * rlAutoRenewal, rlBindDisk, rlDesktopName, rlDesktopPassword, rlDeviceSetting, rlPackageRenewal
   * and rlUpgradePackage are the rows whose click listener the subclass sets from mView on each
   * rebind; the other rl rows are only referenced.
   */
  @NonNull
  public final RelativeLayout rlAutoRenewal;

  @NonNull
  public final RelativeLayout rlBindDisk;

  @NonNull
  public final RelativeLayout rlChargeType;

  @NonNull
  public final RelativeLayout rlDesktopName;

  @NonNull
  public final RelativeLayout rlDesktopPassword;

  @NonNull
  public final RelativeLayout rlDesktopRegion;

  @NonNull
  public final RelativeLayout rlDeviceSetting;

  @NonNull
  public final RelativeLayout rlExpirationDate;

  @NonNull
  public final RelativeLayout rlPackageRenewal;

  @NonNull
  public final RelativeLayout rlReleaseTime;

  @NonNull
  public final RelativeLayout rlSurplusUseTime;

  @NonNull
  public final RelativeLayout rlUpgradePackage;

  /**
   * With shutdownTimeTips, timeoutSelect and timeoutTips, this view also gets mView's click
   * listener, which makes eleven clickable views in all that share one handler.
   */
  @NonNull
  public final LinearLayout shutdownSelect;

  @NonNull
  public final TextView shutdownTime;

  @NonNull
  public final TextView shutdownTimeMsg;

  @NonNull
  public final ImageView shutdownTimeTips;

  @NonNull
  public final ConstraintLayout strategyLayout;

  @NonNull
  public final ConstraintLayout timeoutLayout;

  @NonNull
  public final TextView timeoutMsg;

  @NonNull
  public final LinearLayout timeoutSelect;

  @NonNull
  public final TextView timeoutStrategy;

  @NonNull
  public final ImageView timeoutTips;

  @NonNull
  public final TextView tvAutoRenewalState;

  @NonNull
  public final TextView tvChargeType;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvDesktopId;

  @NonNull
  public final TextView tvDesktopName;

  @NonNull
  public final TextView tvDesktopPassword;

  @NonNull
  public final TextView tvDesktopRelease;

  @NonNull
  public final TextView tvDesktopResolution;

  @NonNull
  public final TextView tvDesktopType;

  @NonNull
  public final TextView tvDeviceSetting;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvGpuName;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvSsd;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTipsMsg;

  @NonNull
  public final TextView tvUpgradePackage;

  /**
   * Declared as plain View, so only View methods are available on these four without a cast.
   */
  @NonNull
  public final View viewAutoRenewal;

  @NonNull
  public final View viewExpirationDate;

  @NonNull
  public final View viewSurplusUseTime;

  @NonNull
  public final View viewUpgradePackage;

  /**
   * The one bindable variable; it stays null until setView is called, and setting it back to null
   * leaves every clickable view with no listener after the next rebind.
   */
  @Bindable
  protected DeviceManageActivity mView;

  /**
   * Arguments are stored by position, and the subclass passes views out of its bindings array in
   * this same order, so swapping two parameters of the same type would still compile but point a
   * field at the wrong view. _localFieldCount is the number of observable slots the base class
   * tracks, which the subclass sets to one for the header.
   */
  protected ActivityDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadLayoutBinding deviceManageHead, ImageView ivDesktopName, LinearLayout llAboutDevice,
      LinearLayout llCpu, LinearLayout llGpuName, LinearLayout llMemory, LinearLayout llSetUp,
      LinearLayout llSsd, RelativeLayout rlAutoRenewal, RelativeLayout rlBindDisk,
      RelativeLayout rlChargeType, RelativeLayout rlDesktopName, RelativeLayout rlDesktopPassword,
      RelativeLayout rlDesktopRegion, RelativeLayout rlDeviceSetting,
      RelativeLayout rlExpirationDate, RelativeLayout rlPackageRenewal, RelativeLayout rlReleaseTime,
      RelativeLayout rlSurplusUseTime, RelativeLayout rlUpgradePackage,
      LinearLayout shutdownSelect, TextView shutdownTime, TextView shutdownTimeMsg,
      ImageView shutdownTimeTips, ConstraintLayout strategyLayout,
      ConstraintLayout timeoutLayout, TextView timeoutMsg, LinearLayout timeoutSelect,
      TextView timeoutStrategy, ImageView timeoutTips, TextView tvAutoRenewalState,
      TextView tvChargeType, TextView tvCpu, TextView tvDesktopId, TextView tvDesktopName,
      TextView tvDesktopPassword, TextView tvDesktopRelease, TextView tvDesktopResolution,
      TextView tvDesktopType, TextView tvDeviceSetting, TextView tvExpirationDate,
      TextView tvGpuName, TextView tvMemory, TextView tvRegionName, TextView tvReleaseTime,
      TextView tvSsd, TextView tvSurplusTime, TextView tvTipsMsg, TextView tvUpgradePackage,
      View viewAutoRenewal, View viewExpirationDate, View viewSurplusUseTime,
      View viewUpgradePackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceManageHead = deviceManageHead;
    this.ivDesktopName = ivDesktopName;
    this.llAboutDevice = llAboutDevice;
    this.llCpu = llCpu;
    this.llGpuName = llGpuName;
    this.llMemory = llMemory;
    this.llSetUp = llSetUp;
    this.llSsd = llSsd;
    this.rlAutoRenewal = rlAutoRenewal;
    this.rlBindDisk = rlBindDisk;
    this.rlChargeType = rlChargeType;
    this.rlDesktopName = rlDesktopName;
    this.rlDesktopPassword = rlDesktopPassword;
    this.rlDesktopRegion = rlDesktopRegion;
    this.rlDeviceSetting = rlDeviceSetting;
    this.rlExpirationDate = rlExpirationDate;
    this.rlPackageRenewal = rlPackageRenewal;
    this.rlReleaseTime = rlReleaseTime;
    this.rlSurplusUseTime = rlSurplusUseTime;
    this.rlUpgradePackage = rlUpgradePackage;
    this.shutdownSelect = shutdownSelect;
    this.shutdownTime = shutdownTime;
    this.shutdownTimeMsg = shutdownTimeMsg;
    this.shutdownTimeTips = shutdownTimeTips;
    this.strategyLayout = strategyLayout;
    this.timeoutLayout = timeoutLayout;
    this.timeoutMsg = timeoutMsg;
    this.timeoutSelect = timeoutSelect;
    this.timeoutStrategy = timeoutStrategy;
    this.timeoutTips = timeoutTips;
    this.tvAutoRenewalState = tvAutoRenewalState;
    this.tvChargeType = tvChargeType;
    this.tvCpu = tvCpu;
    this.tvDesktopId = tvDesktopId;
    this.tvDesktopName = tvDesktopName;
    this.tvDesktopPassword = tvDesktopPassword;
    this.tvDesktopRelease = tvDesktopRelease;
    this.tvDesktopResolution = tvDesktopResolution;
    this.tvDesktopType = tvDesktopType;
    this.tvDeviceSetting = tvDeviceSetting;
    this.tvExpirationDate = tvExpirationDate;
    this.tvGpuName = tvGpuName;
    this.tvMemory = tvMemory;
    this.tvRegionName = tvRegionName;
    this.tvReleaseTime = tvReleaseTime;
    this.tvSsd = tvSsd;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTipsMsg = tvTipsMsg;
    this.tvUpgradePackage = tvUpgradePackage;
    this.viewAutoRenewal = viewAutoRenewal;
    this.viewExpirationDate = viewExpirationDate;
    this.viewSurplusUseTime = viewSurplusUseTime;
    this.viewUpgradePackage = viewUpgradePackage;
  }

  /**
   * The subclass stores the value, marks the click wiring dirty and asks for a rebind, so the new
   * listener takes effect when pending bindings run rather than at the moment of the call.
   */
  public abstract void setView(@Nullable DeviceManageActivity view);

  @Nullable
  public DeviceManageActivity getView() {
    return mView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; with attachToRoot true
    // the new tree is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the tree comes back detached and the caller decides where to add
    // it.
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, null, false, component);
  }

  /**
   * Wraps a view tree of this layout that is already inflated instead of inflating a new one.
   */
  public static ActivityDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup returns a general ViewDataBinding, hence the cast to this layout's binding
    // type.
    return (ActivityDeviceManageBinding)bind(component, view, R.layout.activity_device_manage);
  }
}
