/*
 * Callback through which the presenter hands a machine's disk information to the screen.
 */
package com.calnebex.ui.clouddisk.disklist;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.UserDiskBean;

public interface DiskListView extends IView {
    /**
     * 获取机器的云盘信息
     *
     * @param userDiskBean
     */
    void getUserDisk(UserDiskBean userDiskBean);

}
