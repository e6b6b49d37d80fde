/*
 * Finds every view of the package-management layout once, by slot index, and keeps the included
 * head binding in step with this one. Static tables give the include and each of the 42 id-bearing
 * views a slot in a 44-entry array, and the constructor casts each slot into the parent field of
 * matching type. With no layout variables, the only dirty flag that has a source is a change of
 * deviceManageHead. executeBindings clears the flags and passes the work to that head.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnebex.R;

public class ActivityManageUserPackageBindingImpl extends ActivityManageUserPackageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 44 slots: slot 0 is the root RelativeLayout, slot 1 the included head, and slots 2 to 43 the
    // views put below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
    // The include sits under the root (index 0), and its binding lands in slot 1, which the
    // constructor casts to HeadLayoutBinding.
    sIncludes.setIncludes(0, 
        new String[] {"head_layout"},
        new int[] {1},
        new int[] {R.layout.head_layout});
    // Slot numbers here must agree with the indexes cast in the private constructor; for example,
    // R.id.img_pay_type_ali maps to 32, and bindings[32] is the second argument, which fills
    // imgPayTypeAli.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_product_type_name, 2);
    sViewsWithIds.put(R.id.tv_product_type_name, 3);
    sViewsWithIds.put(R.id.iv_product_type_name, 4);
    sViewsWithIds.put(R.id.ll_region, 5);
    sViewsWithIds.put(R.id.tv_region_name, 6);
    sViewsWithIds.put(R.id.iv_region_name, 7);
    sViewsWithIds.put(R.id.tv_option_msg, 8);
    sViewsWithIds.put(R.id.tv_purchase_type, 9);
    sViewsWithIds.put(R.id.rec_select_package, 10);
    sViewsWithIds.put(R.id.ll_virtual_number, 11);
    sViewsWithIds.put(R.id.ll_sign_normal, 12);
    sViewsWithIds.put(R.id.iv_sign_normal, 13);
    sViewsWithIds.put(R.id.tv_package_num, 14);
    sViewsWithIds.put(R.id.ll_plus_normal, 15);
    sViewsWithIds.put(R.id.iv_plus_normal, 16);
    sViewsWithIds.put(R.id.view_virtual_number, 17);
    sViewsWithIds.put(R.id.ll_purchase_duration, 18);
    sViewsWithIds.put(R.id.tv_purchase_duration, 19);
    sViewsWithIds.put(R.id.ll_duration_sign_normal, 20);
    sViewsWithIds.put(R.id.iv_duration_sign_normal, 21);
    sViewsWithIds.put(R.id.tv_duration_num, 22);
    sViewsWithIds.put(R.id.ll_duration_plus_normal, 23);
    sViewsWithIds.put(R.id.iv_duration_plus_normal, 24);
    sViewsWithIds.put(R.id.tv_select_duration, 25);
    sViewsWithIds.put(R.id.tv_validity_time, 26);
    sViewsWithIds.put(R.id.ll_activity_des, 27);
    sViewsWithIds.put(R.id.ll_pay_type_wx, 28);
    sViewsWithIds.put(R.id.img_pay_type_wx, 29);
    sViewsWithIds.put(R.id.view_line_type_wx, 30);
    sViewsWithIds.put(R.id.ll_pay_type_ali, 31);
    sViewsWithIds.put(R.id.img_pay_type_ali, 32);
    sViewsWithIds.put(R.id.view_line_type_ali, 33);
    sViewsWithIds.put(R.id.ll_pay_type_surplus, 34);
    sViewsWithIds.put(R.id.tv_user_balance, 35);
    sViewsWithIds.put(R.id.img_pay_type_surplus, 36);
    sViewsWithIds.put(R.id.view_line_type_surplus, 37);
    sViewsWithIds.put(R.id.tv_surplus_short, 38);
    sViewsWithIds.put(R.id.view_bottom_line, 39);
    sViewsWithIds.put(R.id.ll_bottom_pay, 40);
    sViewsWithIds.put(R.id.tv_pay_price, 41);
    sViewsWithIds.put(R.id.tv_pay_btn, 42);
    sViewsWithIds.put(R.id.ll_no_data, 43);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityManageUserPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root tree once and fills all 44 slots, so the fields need no
    // findViewById later.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  private ActivityManageUserPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, so the slot numbers look
    // shuffled: bindings[1] is the head, then the ImageViews in that order, starting with slot 32.
    super(bindingComponent, root, 1
      , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
      , (android.widget.ImageView) bindings[32]
      , (android.widget.ImageView) bindings[36]
      , (android.widget.ImageView) bindings[29]
      , (android.widget.ImageView) bindings[24]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.LinearLayout) bindings[27]
      , (android.widget.LinearLayout) bindings[40]
      , (android.widget.LinearLayout) bindings[23]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.LinearLayout) bindings[43]
      , (android.widget.LinearLayout) bindings[31]
      , (android.widget.LinearLayout) bindings[34]
      , (android.widget.LinearLayout) bindings[28]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[10]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[42]
      , (android.widget.TextView) bindings[41]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[38]
      , (android.widget.TextView) bindings[35]
      , (android.widget.TextView) bindings[26]
      , (android.view.View) bindings[39]
      , (android.view.View) bindings[33]
      , (android.view.View) bindings[37]
      , (android.view.View) bindings[30]
      , (android.view.View) bindings[17]
      );
    // Registers the head as a child binding so that its changes reach onFieldChange as local field
    // 0.
    setContainedBinding(this.deviceManageHead);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag on the root view before setRootTag stores this binding there for later bind
    // calls on the same view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first frame runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1, which the mapping below ties to no field; it forces a pass without
        // naming a source.
        mDirtyFlags = 0x2L;
    }
    // The head is invalidated too, because pending state and execution both include it.
    deviceManageHead.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with this binding's flags at zero, a dirty head still counts as pending.
    if (deviceManageHead.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing, since the layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the head's lifecycle-aware observers use the same owner.
    deviceManageHead.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, matching the count of 1 given to the parent constructor; any
    // other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeDeviceManageHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeviceManageHead(com.calnebex.databinding.HeadLayoutBinding DeviceManageHead, int fieldId) {
    switch (fieldId) {
      // 0 stands for a change of the whole included binding
      case 0: {
        synchronized(this) {
            // The OR keeps flag 1 if it is already set.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared before the head runs, so a change that arrives during execution marks the
        // binding dirty again.
        mDirtyFlags = 0;
    }
    executeBindingsOn(deviceManageHead);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): deviceManageHead
      flag 1 (0x2L): null
    flag mapping end*/
}
