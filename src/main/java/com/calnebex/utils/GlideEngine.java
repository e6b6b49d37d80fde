/*
 * A single shared image loader for the picture picker, created lazily under a lock.
 */
package com.calnebex.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector image loading through Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are sized to 200 by 200 and center-cropped, so each image fills its
        // cell.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
