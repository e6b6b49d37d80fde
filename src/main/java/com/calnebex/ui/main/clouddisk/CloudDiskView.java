/*
 * Callbacks the cloud-disk presenter uses to deliver region lists, the user's disks, unbind
 * outcomes and a desktop's status on the main thread.
 */
package com.calnebex.ui.main.clouddisk;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;

import java.util.List;

public interface CloudDiskView extends IView {
    void setRegionData(List<RegionDataBean> regiondata);
    void getRealName();
    void getUserDisk(Result<UserDiskBean> result);
    void diskUnbindDesktop();
    void diskDesktopOpen();
    void getDesktopState(double desktopStatus);
}
