/*
 * Implements each call by building a new RetrofitHelper and returning its Observable without
 * subscribing. Three calls use the base chosen by Api.IsTest(). getRegionList instead uses
 * Api.OpenStackAPI() and the helper's getRegion method. Threading and subscription are left to the
 * code that calls these methods.
 */
package com.calnebex.ui.raysync;

import com.calnebex.api.Api;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class RaysyncListModelImp implements RaysyncListModel {
    @Override
    public Observable<Result<RaysyncServerBean>> getRaysyncServer(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getRaysyncServer(requestBody);
    }

    @Override
    public Observable<Result<CloudDiskCapacityBean>> getRaysyncCapacityInfo(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getRaysyncCapacityInfo(body);
    }

    @Override
    public Observable<Result> fixCloudDisk(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).fixCloudDisk(body);
    }

    @Override
    public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).getRegion(body);
    }
}
