/*
 * Binds R.layout.view_cloud_disk_upload_menu, a LinearLayout root, to five LinearLayouts found by
 * ID. inflate builds the tree and delegates to bind. bind checks each ID in field order and
 * constructs the object only after all five lookups have succeeded. Every child is cast to
 * LinearLayout, so a view of another class under any of these IDs raises ClassCastException, while
 * an absent one raises a NullPointerException naming its field.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

/**
 * View Cloud Disk Upload Menu
 */
public final class ViewCloudDiskUploadMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.ll_bg and held apart from rootView; findViewById also matches the view it is
     * called on, so the two are the same object only if the root itself carries that ID.
     */
    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final LinearLayout llUploadFile;

    @NonNull
    public final LinearLayout llUploadFolder;

    @NonNull
    public final LinearLayout llUploadPic;

    @NonNull
    public final LinearLayout llUploadVideo;

    private ViewCloudDiskUploadMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBg, @NonNull LinearLayout llUploadFile,
            @NonNull LinearLayout llUploadFolder, @NonNull LinearLayout llUploadPic,
            @NonNull LinearLayout llUploadVideo) {
        this.rootView = rootView;
        this.llBg = llBg;
        this.llUploadFile = llUploadFile;
        this.llUploadFolder = llUploadFolder;
        this.llUploadPic = llUploadPic;
        this.llUploadVideo = llUploadVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCloudDiskUploadMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching gives the root LayoutParams that fit parent;
     * addView follows only when requested and needs a non-null parent.
     */
    @NonNull
    public static ViewCloudDiskUploadMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cloud_disk_upload_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCloudDiskUploadMenuBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        // Checks run through llBg, llUploadFile, llUploadFolder, llUploadPic and llUploadVideo; if
        // ll_upload_folder and ll_upload_video are both missing, the break at the folder lookup
        // fires first and the message ends in llUploadFolder.
        missingId: {
            missingId = "llBg";
            LinearLayout llBg = (LinearLayout) rootView.findViewById(R.id.ll_bg);
            if (llBg == null) {
                break missingId;
            }

            missingId = "llUploadFile";
            LinearLayout llUploadFile = (LinearLayout) rootView.findViewById(R.id.ll_upload_file);
            if (llUploadFile == null) {
                break missingId;
            }

            missingId = "llUploadFolder";
            LinearLayout llUploadFolder = (LinearLayout) rootView.findViewById(R.id.ll_upload_folder);
            if (llUploadFolder == null) {
                break missingId;
            }

            missingId = "llUploadPic";
            LinearLayout llUploadPic = (LinearLayout) rootView.findViewById(R.id.ll_upload_pic);
            if (llUploadPic == null) {
                break missingId;
            }

            missingId = "llUploadVideo";
            LinearLayout llUploadVideo = (LinearLayout) rootView.findViewById(R.id.ll_upload_video);
            if (llUploadVideo == null) {
                break missingId;
            }

            // Reached only with all five children found; the root must itself be a LinearLayout
            // for this cast to pass.
            return new ViewCloudDiskUploadMenuBinding((LinearLayout) rootView, llBg, llUploadFile,
                    llUploadFolder, llUploadPic, llUploadVideo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
