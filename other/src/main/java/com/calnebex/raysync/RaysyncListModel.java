/*
 * Declares four network calls, each taking a prepared request body and returning an RxJava
 * observable of a Result wrapper.
 */
package com.calnebex.raysync;

import com.melrarix.Model;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * fixCloudDisk is the only call typed with a raw Result, so its callers get no typed payload.
 */
public interface RaysyncListModel extends Model {

    /**
     * 获取超高速服务器地址
     */
    Observable<Result<RaysyncServerBean>> getRaysyncServer(RequestBody requestBody);

    /**
     * 获取当前可用容量
     */
    Observable<Result<CloudDiskCapacityBean>> getRaysyncCapacityInfo(RequestBody requestBody);

    /**
     * 格式化云盘空间
     */
    Observable<Result> fixCloudDisk(RequestBody requestBody);
    /**
     * 获取区域列表
     */
    Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody);

}
