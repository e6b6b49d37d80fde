/*
 * Holds typed references to every id-bearing view of the user-details layout, plus the binding of
 * its included header layout, so callers reach those views without lookups. The static inflate
 * methods build the views from R.layout.activity_userinfo_details, and the bind methods wrap a
 * view tree that already exists. Each overload without a component falls back to the default
 * binding component. A subclass supplies the actual view objects through the protected
 * constructor.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnebex.R;

public abstract class ActivityUserinfoDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgMeHead;

    @NonNull
    public final ImageView ivDetailsName;

    @NonNull
    public final RelativeLayout llUserCompany;

    @NonNull
    public final RelativeLayout llUserId;

    @NonNull
    public final RelativeLayout llUserName;

    @NonNull
    public final RelativeLayout llUserType;

    @NonNull
    public final TextView tvMeTag;

    @NonNull
    public final TextView userinfoCompany;

    @NonNull
    public final TextView userinfoDetailsEmail;

    /**
     * This field holds the binding of the included header layout, not a plain view. That binding
     * has its own views and pending-binding state, and the concrete subclass forwards
     * invalidation, lifecycle and execution calls to it.
     */
    @NonNull
    public final HeadLayoutBinding userinfoDetailsHead;

    @NonNull
    public final TextView userinfoDetailsId;

    @NonNull
    public final TextView userinfoDetailsName;

    @NonNull
    public final TextView userinfoDetailsPhone;

    @NonNull
    public final TextView userinfoDetailsUsertype;

    /**
     * Each view argument is stored exactly as given. _localFieldCount tells the base class how
     * many observed fields this binding tracks; the concrete subclass passes 1, for the header
     * include.
     */
    protected ActivityUserinfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgMeHead, ImageView ivDetailsName, RelativeLayout llUserCompany, RelativeLayout llUserId,
        RelativeLayout llUserName, RelativeLayout llUserType, TextView tvMeTag, TextView userinfoCompany,
        TextView userinfoDetailsEmail, HeadLayoutBinding userinfoDetailsHead, TextView userinfoDetailsId,
        TextView userinfoDetailsName, TextView userinfoDetailsPhone, TextView userinfoDetailsUsertype) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMeHead = imgMeHead;
        this.ivDetailsName = ivDetailsName;
        this.llUserCompany = llUserCompany;
        this.llUserId = llUserId;
        this.llUserName = llUserName;
        this.llUserType = llUserType;
        this.tvMeTag = tvMeTag;
        this.userinfoCompany = userinfoCompany;
        this.userinfoDetailsEmail = userinfoDetailsEmail;
        this.userinfoDetailsHead = userinfoDetailsHead;
        this.userinfoDetailsId = userinfoDetailsId;
        this.userinfoDetailsName = userinfoDetailsName;
        this.userinfoDetailsPhone = userinfoDetailsPhone;
        this.userinfoDetailsUsertype = userinfoDetailsUsertype;
    }

    @NonNull
    public static ActivityUserinfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the deprecated four-argument overload, so callers
        // need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserinfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root. When it is false, root
        // only supplies layout parameters and may be null.
        return ViewDataBinding.<ActivityUserinfoDetailsBinding>inflateInternal(inflater, R.layout.activity_userinfo_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserinfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserinfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityUserinfoDetailsBinding>inflateInternal(inflater, R.layout.activity_userinfo_details, null, false, component);
    }

    public static ActivityUserinfoDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserinfoDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of this layout. The cast relies on the base class returning
        // the binding registered for R.layout.activity_userinfo_details.
        return (ActivityUserinfoDetailsBinding)bind(component, view, R.layout.activity_userinfo_details);
    }
}
