/*
 * Binds R.layout.view_cloud_disk_no_data, whose ConstraintLayout root holds an ImageView and a
 * TextView, to the fields ivNoData and tvEmpty. inflate creates the tree and hands it to bind.
 * bind checks both IDs and builds the object only when both exist; a missing one is reported by
 * its field name in a NullPointerException.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

/**
 * View Cloud Disk No Data
 */
public final class ViewCloudDiskNoDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final TextView tvEmpty;

    private ViewCloudDiskNoDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNoData, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.tvEmpty = tvEmpty;
    }

    /**
     * The ConstraintLayout return type holds because bind casts the root to that class before it
     * builds the object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCloudDiskNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent the root gets matching LayoutParams; addView runs only when
     * attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ViewCloudDiskNoDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cloud_disk_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCloudDiskNoDataBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        // iv_no_data is checked before tv_empty, so when both are absent only ivNoData is
        // reported.
        missingId: {
            missingId = "ivNoData";
            ImageView ivNoData = (ImageView) rootView.findViewById(R.id.iv_no_data);
            if (ivNoData == null) {
                break missingId;
            }

            missingId = "tvEmpty";
            TextView tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
            if (tvEmpty == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, even when both
            // children were found.
            return new ViewCloudDiskNoDataBinding((ConstraintLayout) rootView, ivNoData, tvEmpty);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
