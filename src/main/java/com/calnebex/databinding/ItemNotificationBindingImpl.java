/*
 * Binds a Notification into six views. Title and content go in as text; creation time and type go
 * through app BindingAdapter methods, and the type also sets the icon. The read flag sets the
 * visibility of the plain View in slot 2. setData and invalidateAll only mark mDirtyFlags and
 * request a rebind; executeBindings takes the flags, calls the five Notification getters once, and
 * then updates all six views together whenever bit 0x1 or 0x2 is set. With no Notification set,
 * the views receive null text, 0 for the type and VISIBLE for the slot-2 view.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the plain View at 2, and five views passed to the parent. No
        // ids are mapped, so each view is found by its layout tag, which is why every tag is
        // cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the image view from slot 1 and the text views from slots 6, 4, 5 and
        // 3, in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.ivNotificationIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Held privately. executeBindings is the only place that changes it, through
        // setVisibility.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNotificationContent.setTag(null);
        this.tvNotificationTime.setTag(null);
        this.tvNotificationTitle.setTag(null);
        this.tvNotificationType.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that writes defaults into every view even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it or 0x1 passes the 0x3 test in
                // executeBindings.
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
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((com.calnebex.bean.Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calnebex.bean.Notification Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both requests are served by one
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the writers' lock, so an update that lands during
            // this pass re-marks the flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.calnebex.bean.Notification data = mData;
        int dataNoticeTypeInt0 = 0;
        int viewGONEViewVISIBLE = 0;
        java.lang.String dataNoticeContent = null;
        // Defaults to false, so a null Notification leaves the slot-2 view VISIBLE.
        boolean dataRead = false;
        java.lang.String dataCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.read
                    dataRead = data.getRead();
                    // read data.noticeContent
                    dataNoticeContent = data.getNoticeContent();
                    // read data.noticeType
                    dataNoticeTypeInt0 = data.getNoticeType();
                    // read data.createTime
                    dataCreateTime = data.getCreateTime();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataRead) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read data.read ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((dataRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The type number feeds both the icon adapter here and the type text adapter at the
            // end; with no data it is 0.
            com.calnebex.basemvvm.BindingAdapter.setNotificationTypeIcon(this.ivNotificationIcon, dataNoticeTypeInt0);
            this.mboundView2.setVisibility(viewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationContent, dataNoticeContent);
            // The raw createTime string is passed as is; any formatting happens inside
            // setNotificationTime.
            com.calnebex.basemvvm.BindingAdapter.setNotificationTime(this.tvNotificationTime, dataCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationTitle, dataTitle);
            com.calnebex.basemvvm.BindingAdapter.setNotificationType(this.tvNotificationType, dataNoticeTypeInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.read ? View.GONE : View.VISIBLE
        flag 3 (0x8L): data.read ? View.GONE : View.VISIBLE
    flag mapping end*/
}
