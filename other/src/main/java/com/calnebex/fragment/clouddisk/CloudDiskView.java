/*
 * Callbacks the cloud-disk presenter invokes on the main thread to hand over region data, disk
 * pages, unbind outcomes and desktop state.
 */
package com.calnebex.fragment.clouddisk;

import com.melrarix.IView;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;

import java.util.List;

public interface CloudDiskView extends IView {

    void setRegionData(List<RegionDataBean> data);

    /**
     * Receives the whole Result even when the code is not 200, so implementations check the code
     * first.
     */
    void getUserDisk(Result<UserDiskBean> bean);

    /**
     * 解绑成功
     */
    void diskUnbindDesktop();

    /**
     * 查询单个客户端桌面相信
     * @param desktopState
     */
    void getDesktopState(double desktopState);

    /**
     * 返回状态码1021桌面开机中 无法之星此操作
     */
    void diskDesktopOpen();

    void getRealName();
}
