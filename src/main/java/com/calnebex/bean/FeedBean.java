/*
 * Pairs a Uri with an int view type exposed through MultiItemEntity.getItemType; setType can
 * change the type later, while the Uri is final.
 */
package com.calnebex.bean;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FeedBean implements MultiItemEntity {

    private int type;
    private final Uri  path;

    public FeedBean(int type, Uri path) {
        this.type = type;
        this.path = path;
    }

    public Uri getPath() {
        return path;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
