/*
 * Wraps one data disk bean with the item type that DataDiskItemAdapter uses to choose a layout:
 * type 1 is portrait, type 2 landscape.
 */
package com.calnebex.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calnebex.bean.UserDiskBean;

public class DataDiskItem implements MultiItemEntity {
    private final int itemType;
    private final UserDiskBean.DiskBean dataDisk;

    public DataDiskItem(int itemType, UserDiskBean.DiskBean userDiskBean) {
        this.itemType = itemType;
        this.dataDisk = userDiskBean;
    }

    public UserDiskBean.DiskBean getDataDisk() {
        return dataDisk;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
