/*
 * Concrete binding for the user info layout. In one pass over the view tree it finds the root and
 * the 42 views that have ids, and hands them to the parent constructor. The layout has no
 * variables or observable fields, so the dirty flag only records that an initial pass is pending,
 * and executeBindings just clears it. Reads and writes of the flag take the instance lock, so
 * hasPendingBindings sees the value left by the latest invalidateAll or executeBindings on any
 * thread.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The constructor is public so the data binding framework can create it for the userinfo_fragment
 * layout.
 */
public class UserinfoFragmentBindingImpl extends UserinfoFragmentBinding {

    /**
     * Null because the layout has no included layouts whose bindings need wiring.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, notify maps to 1, so bindings[1] is cast to AppCompatImageView and stored
        // in the notify field. Each index here must match the cast at that index in the private
        // constructor.
        sViewsWithIds.put(com.calnebex.R.id.notify, 1);
        sViewsWithIds.put(com.calnebex.R.id.red_dot, 2);
        sViewsWithIds.put(com.calnebex.R.id.img_head_back, 3);
        sViewsWithIds.put(com.calnebex.R.id.iv_right, 4);
        sViewsWithIds.put(com.calnebex.R.id.bind_email_layout, 5);
        sViewsWithIds.put(com.calnebex.R.id.iv_activity, 6);
        sViewsWithIds.put(com.calnebex.R.id.tv_activity_title, 7);
        sViewsWithIds.put(com.calnebex.R.id.user_bind_email_close, 8);
        sViewsWithIds.put(com.calnebex.R.id.smartrefreshlayout, 9);
        sViewsWithIds.put(com.calnebex.R.id.userinfo_details, 10);
        sViewsWithIds.put(com.calnebex.R.id.img_me_head, 11);
        sViewsWithIds.put(com.calnebex.R.id.tv_me_tag, 12);
        sViewsWithIds.put(com.calnebex.R.id.userinfo_name, 13);
        sViewsWithIds.put(com.calnebex.R.id.iv_account_type, 14);
        sViewsWithIds.put(com.calnebex.R.id.cv_balance_coupon, 15);
        sViewsWithIds.put(com.calnebex.R.id.userinfo_balance, 16);
        sViewsWithIds.put(com.calnebex.R.id.rl_user_coupon, 17);
        sViewsWithIds.put(com.calnebex.R.id.userinfo_coupon, 18);
        sViewsWithIds.put(com.calnebex.R.id.iv_coupon_red_spot, 19);
        sViewsWithIds.put(com.calnebex.R.id.ll_real_name, 20);
        sViewsWithIds.put(com.calnebex.R.id.iv_real_name, 21);
        sViewsWithIds.put(com.calnebex.R.id.view_top, 22);
        sViewsWithIds.put(com.calnebex.R.id.ll_one, 23);
        sViewsWithIds.put(com.calnebex.R.id.rl_pay, 24);
        sViewsWithIds.put(com.calnebex.R.id.rl_real_name, 25);
        sViewsWithIds.put(com.calnebex.R.id.tv_real_name_state, 26);
        sViewsWithIds.put(com.calnebex.R.id.rl_buy_package, 27);
        sViewsWithIds.put(com.calnebex.R.id.rl_invitation_code, 28);
        sViewsWithIds.put(com.calnebex.R.id.rl_raysync_list, 29);
        sViewsWithIds.put(com.calnebex.R.id.rl_exchange_code, 30);
        sViewsWithIds.put(com.calnebex.R.id.ll_two, 31);
        sViewsWithIds.put(com.calnebex.R.id.rl_order_management, 32);
        sViewsWithIds.put(com.calnebex.R.id.rl_consumption_details, 33);
        sViewsWithIds.put(com.calnebex.R.id.ll_three, 34);
        sViewsWithIds.put(com.calnebex.R.id.rl_share_invitation, 35);
        sViewsWithIds.put(com.calnebex.R.id.iv_share_invitation, 36);
        sViewsWithIds.put(com.calnebex.R.id.rl_version, 37);
        sViewsWithIds.put(com.calnebex.R.id.tv_red_spot, 38);
        sViewsWithIds.put(com.calnebex.R.id.userinfo_version, 39);
        sViewsWithIds.put(com.calnebex.R.id.rl_feedback, 40);
        sViewsWithIds.put(com.calnebex.R.id.rl_customer_service, 41);
        sViewsWithIds.put(com.calnebex.R.id.tv_loginout, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 43 slots are slot 0 for the root plus slots 1 to 42 from the id map. The count must stay
     * above the highest mapped index, or the lookup runs past the array.
     */
    public UserinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast turns an untyped slot into its field type. If the layout's widget type differs
     * from the cast, construction fails with a ClassCastException.
     */
    private UserinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[37]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the layout's root LinearLayout. Clearing its tag removes the marker that
        // mapBindings used while scanning.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. It stands for the pending first
                // pass.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling never happens while the instance lock is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass has been requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Zeroing the flags makes hasPendingBindings
            // report false from now on.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent was 0, so no observable is registered and
        // there is nothing to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
