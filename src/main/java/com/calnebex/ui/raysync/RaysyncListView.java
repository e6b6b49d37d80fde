/*
 * Receives on the main thread the results of the presenter's four requests: the server, capacity,
 * repair and region callbacks are called on code 200, and RaysyncServerFailed is called only for a
 * non-200 server lookup.
 */
package com.calnebex.ui.raysync;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;

import java.util.List;

public interface RaysyncListView extends IView {


    /**
     * 获取云同步管理硬盘信息
     *
     */
    void getRaysyncServer (RaysyncServerBean raysyncServerBean);

    /**
     * 获取网盘同步容量与用户数据资源和信息
     *
     */
    void getCapacityInfo(CloudDiskCapacityBean bean);

    /**
     * 获取云同步管理硬盘信息失败
     *
     */
    void RaysyncServerFailed();

    /**
     * 修复硬盘
     *
     */
    void fixCloudDisk();

    /**
     * 保存区域数据
     *
     * @param regionList 区域数据
     * @param isShowDialog 用于判断区域是否只有一个进行跳过弹窗选择区域
     */
    void setRegionData(List<RegionDataBean> regionList, boolean isShowDialog);
}
