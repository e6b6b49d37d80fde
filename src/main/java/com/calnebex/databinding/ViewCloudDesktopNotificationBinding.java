/*
 * Binds R.layout.view_cloud_desktop_notification, a RelativeLayout root, to five typed children:
 * an ImageView, a LinearLayout and three TextViews. inflate builds the tree and passes it to bind,
 * which looks each child up in field order. bind calls the private constructor only after all five
 * are found. Because only bind calls that constructor, every field of a returned object is
 * non-null; otherwise a NullPointerException names the first missing field.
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
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

/**
 * View Cloud Desktop Notification
 */
public final class ViewCloudDesktopNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivNotificationClose;

    /**
     * Typed as LinearLayout, so a view of another class under R.id.ll_notification_btn fails the
     * cast in bind with ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final LinearLayout llNotificationBtn;

    @NonNull
    public final TextView tvNotificationMsg;

    @NonNull
    public final TextView tvOneBtn;

    @NonNull
    public final TextView tvTwoBtn;

    private ViewCloudDesktopNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivNotificationClose, @NonNull LinearLayout llNotificationBtn,
            @NonNull TextView tvNotificationMsg, @NonNull TextView tvOneBtn,
            @NonNull TextView tvTwoBtn) {
        this.rootView = rootView;
        this.ivNotificationClose = ivNotificationClose;
        this.llNotificationBtn = llNotificationBtn;
        this.tvNotificationMsg = tvNotificationMsg;
        this.tvOneBtn = tvOneBtn;
        this.tvTwoBtn = tvTwoBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCloudDesktopNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only to build the root's LayoutParams; attaching is done by addView
     * when asked, which needs parent to be non-null.
     */
    @NonNull
    public static ViewCloudDesktopNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cloud_desktop_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCloudDesktopNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        // A null result breaks to the throw after this block; a tree holding every view except
        // tv_two_btn passes four checks and fails with "Missing required view with ID: tvTwoBtn".
        missingId: {
            missingId = "ivNotificationClose";
            ImageView ivNotificationClose = (ImageView) rootView.findViewById(R.id.iv_notification_close);
            if (ivNotificationClose == null) {
                break missingId;
            }

            missingId = "llNotificationBtn";
            LinearLayout llNotificationBtn = (LinearLayout) rootView.findViewById(R.id.ll_notification_btn);
            if (llNotificationBtn == null) {
                break missingId;
            }

            missingId = "tvNotificationMsg";
            TextView tvNotificationMsg = (TextView) rootView.findViewById(R.id.tv_notification_msg);
            if (tvNotificationMsg == null) {
                break missingId;
            }

            missingId = "tvOneBtn";
            TextView tvOneBtn = (TextView) rootView.findViewById(R.id.tv_one_btn);
            if (tvOneBtn == null) {
                break missingId;
            }

            missingId = "tvTwoBtn";
            TextView tvTwoBtn = (TextView) rootView.findViewById(R.id.tv_two_btn);
            if (tvTwoBtn == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout, the type of the private field and of the
            // narrower getRoot return type.
            return new ViewCloudDesktopNotificationBinding((RelativeLayout) rootView,
                    ivNotificationClose, llNotificationBtn, tvNotificationMsg, tvOneBtn,
                    tvTwoBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
