/*
 * Lists what the purchase screen must implement. The presenter calls the first five methods on the
 * main thread, passing either server data or an error message.
 */
package com.calnebex.clouddisk.purchase;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.DiskProductBean;
import com.calnebex.bean.DiskRenExpanBean;
import com.calnebex.bean.RegionDataBean;

import java.util.List;

/**
 * Extends IView, so an implementer also provides showToast and hideProgress, which the presenter
 * calls as well.
 */
public interface BuyCloudDiskView extends IView {

    /**
     * 获取大区
     */
    void setRegionData(List<RegionDataBean> regionDataBeans);

    /**
     * 获取数据盘商品
     * @param productBeans
     */
    void getDiskProduct(List<DiskProductBean> productBeans);

    /**
     * 获取扩容价格
     * @param diskRenExpanBean
     */
    void getDiskExpan(DiskRenExpanBean diskRenExpanBean);

    /**
     * 获取续费价格
     * @param diskRenExpanBean
     */
    void getDiskRen(DiskRenExpanBean diskRenExpanBean);

    /**
     * 获取数据盘失败
     */
    void getDiskError(String msg);

    void getRealName();      // 实名认证之后
}
