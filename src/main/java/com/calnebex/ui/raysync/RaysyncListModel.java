/*
 * Declares four network calls: server lookup, capacity info, cloud disk repair and region list.
 * Each takes a prepared request body and returns an Observable of the Result wrapper.
 */
package com.calnebex.ui.raysync;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface RaysyncListModel extends Model {
    Observable<Result<RaysyncServerBean>> getRaysyncServer(RequestBody requestBody);
    Observable<Result<CloudDiskCapacityBean>> getRaysyncCapacityInfo(RequestBody body);
    Observable<Result> fixCloudDisk(RequestBody body);
    Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody body);
}
