/*
 * Fetches the cloud disk information for a machine from a JSON request body that the caller has
 * already built.
 */
package com.calnebex.ui.clouddisk.disklist;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DiskListModel extends Model {
    /**
     * @param requestBody
     * 获取机器的云盘信息
     * @return
     */
    Observable<Result<UserDiskBean>> getUserDisk(RequestBody requestBody);

}
