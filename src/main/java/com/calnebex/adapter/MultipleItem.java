/*
 * Wraps a user virtual-machine entry together with an item type, so a multi-type list adapter can
 * choose a layout for each row. The type is fixed at construction and returned by getItemType;
 * only the wrapped bean can be replaced afterwards.
 */
package com.calnebex.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calnebex.bean.UserVirtualsBean;

public class MultipleItem implements MultiItemEntity {
    // 图片和文本的itemType
    public static final int TEXT  = 1;
    public static final int IMG = 2;
    public UserVirtualsBean.UserVirtual userVirtualBean;
    private final int itemType;
    public MultipleItem(int itemType, UserVirtualsBean.UserVirtual userVirtualBean) {
        this.itemType = itemType;
        this.userVirtualBean = userVirtualBean;

    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public UserVirtualsBean.UserVirtual getUserVirtualBean() {
        return userVirtualBean;
    }

    public void setUserVirtualBean(UserVirtualsBean.UserVirtual userVirtualBean) {
        this.userVirtualBean = userVirtualBean;
    }
}
