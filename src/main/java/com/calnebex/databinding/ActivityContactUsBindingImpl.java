/*
 * Binds the contact-us screen layout to typed view fields. A static table gives the included
 * header and each id'd view its own slot. The public constructor has mapBindings fill a 17-slot
 * array from the inflated tree, and the private constructor casts each slot into a field of the
 * parent class. The class has no variables or expressions of its own. Its dirty flags only decide
 * when the included header binding is rebound, so invalidation, pending checks, the lifecycle
 * owner and binding runs are all passed on to that child.
 */
package com.calnebex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, and the include placed inside it takes slot 1 with layout
        // head_layout. The 17 slots therefore cover the root, the header and the 15 id'd views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"head_layout"},
            new int[] {1},
            new int[] {R.layout.head_layout});
        // Maps each view id to its slot. For example, R.id.commit goes to slot 16, which is later
        // cast to the Button passed first to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_app_version, 3);
        sViewsWithIds.put(R.id.rl_official_account, 4);
        sViewsWithIds.put(R.id.tv_official_account, 5);
        sViewsWithIds.put(R.id.rl_official_wechat, 6);
        sViewsWithIds.put(R.id.tv_official_wechat, 7);
        sViewsWithIds.put(R.id.rl_official_email, 8);
        sViewsWithIds.put(R.id.tv_official_email, 9);
        sViewsWithIds.put(R.id.rl_official_website, 10);
        sViewsWithIds.put(R.id.tv_official_website, 11);
        sViewsWithIds.put(R.id.rl_business_hotline, 12);
        sViewsWithIds.put(R.id.tv_business_hotline, 13);
        sViewsWithIds.put(R.id.rl_server_time, 14);
        sViewsWithIds.put(R.id.tv_server_time, 15);
        sViewsWithIds.put(R.id.commit, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed here has to cover slot 16, the highest index used in the tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Arguments follow the parent
        // constructor's order, not slot order: slot 12 becomes the business hotline layout and
        // slot 4 the official-account layout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (com.calnebex.databinding.HeadLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            );
        // Makes this binding the header's container, so rebind requests from the header go through
        // this binding.
        setContainedBinding(this.contactUsHead);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first scheduled run binds the header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing drops any earlier 0x1 bit. Either bit only means
                // a rebind is due, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so its first run happens in step with this one.
        contactUsHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local flags set, the header may still have pending work, so it is checked
        // second.
        if (contactUsHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contactUsHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding; any other id falls through and returns
                // false.
                return onChangeContactUsHead((com.calnebex.databinding.HeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactUsHead(com.calnebex.databinding.HeadLayoutBinding ContactUsHead, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1. A false return means no rebind
        // is requested for other field ids.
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
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during the run
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, running the header's pending bindings is the whole job.
        executeBindingsOn(contactUsHead);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variable id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactUsHead
        flag 1 (0x2L): null
    flag mapping end*/
}
