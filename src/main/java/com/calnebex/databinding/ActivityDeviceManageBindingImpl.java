/*
 * Concrete binding for the device-management screen: it locates every view of the layout in one
 * pass, stores them through the parent constructor, and keeps the clickable views' listener in
 * step with the DeviceManageActivity given to setView. Changes are recorded as bits in mDirtyFlags
 * under the object's lock. A rebind then runs executeBindings, which takes and clears the bits and
 * reapplies the click listener only when the view variable changed or everything was invalidated.
 * The included header binding is treated as a child: invalidation, pending checks, lifecycle owner
 * and execution are forwarded to it, and its own changes come back through onFieldChange.
 */
package com.calnebex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDeviceManageBindingImpl extends ActivityDeviceManageBinding {

    /**
     * Describes the one include in the root layout: header_layout fills binding slot 12 out of 54
     * slots in total.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 13 to 53 for views that are only found by id; slots 0 to 11
     * hold the root and the eleven clickable views, which mapBindings finds through their layout
     * tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {12},
            new int[] {com.calnebex.R.layout.head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calnebex.R.id.tv_desktop_name, 13);
        sViewsWithIds.put(com.calnebex.R.id.iv_desktop_name, 14);
        sViewsWithIds.put(com.calnebex.R.id.tv_desktop_id, 15);
        sViewsWithIds.put(com.calnebex.R.id.tv_desktop_type, 16);
        sViewsWithIds.put(com.calnebex.R.id.rl_desktop_region, 17);
        sViewsWithIds.put(com.calnebex.R.id.tv_region_name, 18);
        sViewsWithIds.put(com.calnebex.R.id.rl_charge_type, 19);
        sViewsWithIds.put(com.calnebex.R.id.tv_charge_type, 20);
        sViewsWithIds.put(com.calnebex.R.id.ll_cpu, 21);
        sViewsWithIds.put(com.calnebex.R.id.tv_cpu, 22);
        sViewsWithIds.put(com.calnebex.R.id.ll_memory, 23);
        sViewsWithIds.put(com.calnebex.R.id.tv_memory, 24);
        sViewsWithIds.put(com.calnebex.R.id.ll_ssd, 25);
        sViewsWithIds.put(com.calnebex.R.id.tv_ssd, 26);
        sViewsWithIds.put(com.calnebex.R.id.ll_gpuName, 27);
        sViewsWithIds.put(com.calnebex.R.id.tv_gpuName, 28);
        sViewsWithIds.put(com.calnebex.R.id.view_surplus_use_time, 29);
        sViewsWithIds.put(com.calnebex.R.id.rl_surplus_use_time, 30);
        sViewsWithIds.put(com.calnebex.R.id.tv_surplus_time, 31);
        sViewsWithIds.put(com.calnebex.R.id.view_expiration_date, 32);
        sViewsWithIds.put(com.calnebex.R.id.rl_expiration_date, 33);
        sViewsWithIds.put(com.calnebex.R.id.tv_expiration_date, 34);
        sViewsWithIds.put(com.calnebex.R.id.rl_release_time, 35);
        sViewsWithIds.put(com.calnebex.R.id.tv_desktop_release, 36);
        sViewsWithIds.put(com.calnebex.R.id.tv_release_time, 37);
        sViewsWithIds.put(com.calnebex.R.id.strategy_layout, 38);
        sViewsWithIds.put(com.calnebex.R.id.shutdown_time_msg, 39);
        sViewsWithIds.put(com.calnebex.R.id.shutdown_time, 40);
        sViewsWithIds.put(com.calnebex.R.id.timeout_layout, 41);
        sViewsWithIds.put(com.calnebex.R.id.timeout_msg, 42);
        sViewsWithIds.put(com.calnebex.R.id.timeout_strategy, 43);
        sViewsWithIds.put(com.calnebex.R.id.ll_set_up, 44);
        sViewsWithIds.put(com.calnebex.R.id.tv_desktop_resolution, 45);
        sViewsWithIds.put(com.calnebex.R.id.view_upgrade_package, 46);
        sViewsWithIds.put(com.calnebex.R.id.tv_auto_renewal_state, 47);
        sViewsWithIds.put(com.calnebex.R.id.view_auto_renewal, 48);
        sViewsWithIds.put(com.calnebex.R.id.tv_upgrade_package, 49);
        sViewsWithIds.put(com.calnebex.R.id.tv_desktop_password, 50);
        sViewsWithIds.put(com.calnebex.R.id.ll_about_device, 51);
        sViewsWithIds.put(com.calnebex.R.id.tv_device_setting, 52);
        sViewsWithIds.put(com.calnebex.R.id.tv_tips_msg, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewClickListener;

    /**
     * mapBindings walks the root's tree once and fills a 54-element array indexed by slot, using
     * sIncludes for the header and sViewsWithIds for the id-only views.
     */
    public ActivityDeviceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the header in slot 0. Each cast index must
        // match the slot its view was mapped to, for example rlDesktopName from bindings[1] and
        // tvDesktopName from bindings[13].
        super(bindingComponent, root, 1
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[49]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[46]
            );
        // Registers the header as a child so that its changes are reported back through
        // onFieldChange with local field id 0.
        setContainedBinding(this.deviceManageHead);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the tag-found views had tags placed on them for mapBindings; clearing them
        // here leaves each view's tag free for other use.
        this.mboundView0.setTag(null);
        this.rlAutoRenewal.setTag(null);
        this.rlBindDisk.setTag(null);
        this.rlDesktopName.setTag(null);
        this.rlDesktopPassword.setTag(null);
        this.rlDeviceSetting.setTag(null);
        this.rlPackageRenewal.setTag(null);
        this.rlUpgradePackage.setTag(null);
        this.shutdownSelect.setTag(null);
        this.shutdownTimeTips.setTag(null);
        this.timeoutSelect.setTag(null);
        this.timeoutTips.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Forces a full first bind; with mView still null this installs null listeners on all
        // eleven clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x4 on its own already passes the
                // 0x6 test in executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so a full invalidation re-executes both bindings.
        deviceManageHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set here or while the header has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceManageHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the same id setView reports through notifyPropertyChanged, is accepted; any
        // other id returns false and changes nothing.
        if (2 == variableId) {
            // The cast throws ClassCastException if the object is not a DeviceManageActivity; null
            // passes through and clears the listeners on the next rebind.
            setView((com.calnebex.ui.devicemanage.DeviceManageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.calnebex.ui.devicemanage.DeviceManageActivity View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 marks the view variable as changed; notifyPropertyChanged informs property
            // observers, and requestRebind schedules executeBindings rather than running it now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that the header's bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        deviceManageHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the header, is the only observed field; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManageHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManageHead(com.calnebex.databinding.HeadLayoutBinding DeviceManageHead, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true, which lets the
        // base class schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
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
        // Bits are read and cleared together under the lock, so a setView that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calnebex.ui.devicemanage.DeviceManageActivity view = mView;
        // 0x6 covers the view bit 0x2 and the invalidate bit 0x4. After setView the flags are 0x2,
        // and 0x2 & 0x6 = 0x2, so listeners are reapplied. A header-only change leaves 0x1, and
        // 0x1 & 0x6 = 0, so listener work is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            android.view.View.OnClickListener viewClickListener = null;
            if (((dirtyFlags & 0x6L) != 0) && (view != null)) {
                    // read view::onClick
                if ((mViewClickListener) == (null)) {
                    mViewClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null activity, which keeps viewClickListener null in
                // that case.
                viewClickListener = mViewClickListener.setValue(view);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                // The same listener goes to all eleven views, so the activity's onClick must tell
                // them apart by the view it receives.
                this.rlAutoRenewal.setOnClickListener(viewClickListener);
                this.rlBindDisk.setOnClickListener(viewClickListener);
                this.rlDesktopName.setOnClickListener(viewClickListener);
                this.rlDesktopPassword.setOnClickListener(viewClickListener);
                this.rlDeviceSetting.setOnClickListener(viewClickListener);
                this.rlPackageRenewal.setOnClickListener(viewClickListener);
                this.rlUpgradePackage.setOnClickListener(viewClickListener);
                this.shutdownSelect.setOnClickListener(viewClickListener);
                this.shutdownTimeTips.setOnClickListener(viewClickListener);
                this.timeoutSelect.setOnClickListener(viewClickListener);
                this.timeoutTips.setOnClickListener(viewClickListener);
            }
        }
        // The header's pending bindings run on every pass, whichever of this binding's bits were
        // set.
        executeBindingsOn(deviceManageHead);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManageHead
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calnebex.ui.devicemanage.DeviceManageActivity value;
        public OnClickListenerImpl setValue(com.calnebex.ui.devicemanage.DeviceManageActivity value) {
            this.value = value;
            // Returning null for a null target lets views drop their listener instead of keeping
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                // Forwards the clicked view unchanged so the activity can branch on which view was
                // clicked.
                this.value.onClick(arg0); 
        }
    }

}
