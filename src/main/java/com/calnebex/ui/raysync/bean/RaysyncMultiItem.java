/*
 * A row for a multi-type list adapter, where the item type picks the layout. A row carries either
 * a transfer record or a size count, plus select, show and all-paused flags that the UI sets.
 */
package com.calnebex.ui.raysync.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RaysyncMultiItem implements MultiItemEntity {
    private int itemType;
    private int size;
    private RaysyncLocalDBBean loadBean;
    private boolean select;
    private boolean show;
    private boolean allTaskPause;

    public RaysyncMultiItem(int itemType, RaysyncLocalDBBean loadBean) { this.itemType = itemType; this.loadBean = loadBean; }
    /**
     * A row built this way has no record, so getLoadBean and getLocalBean return null for it.
     */
    public RaysyncMultiItem(int itemType, int size) { this.itemType = itemType; this.size = size; }
    public int getItemType() { return itemType; }
    public int getSize() { return size; }
    public RaysyncLocalDBBean getLoadBean() { return loadBean; }
    public void setLoadBean(RaysyncLocalDBBean loadBean) { this.loadBean = loadBean; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public boolean isShow() { return show; }
    public void setShow(boolean show) { this.show = show; }
    public boolean isAllTaskPause() { return allTaskPause; }
    public void setAllTaskPause(boolean allTaskPause) { this.allTaskPause = allTaskPause; }
    /**
     * Returns the same field as getLoadBean, so the two getters are interchangeable.
     */
    public RaysyncLocalDBBean getLocalBean() { return loadBean; }
}
