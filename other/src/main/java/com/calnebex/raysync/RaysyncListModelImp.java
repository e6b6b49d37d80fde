/*
 * Implements the model by creating a new RetrofitHelper for each call and returning that helper's
 * observable unchanged.
 */
package com.calnebex.raysync;

import com.calnebex.api.Api;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class RaysyncListModelImp implements RaysyncListModel{

    @Override
    public Observable<Result<RaysyncServerBean>> getRaysyncServer(RequestBody requestBody) {
        // The server, capacity and cloud-disk calls all use the base chosen by Api.IsTest(), so
        // they follow whichever environment it selects.
        return new RetrofitHelper(Api.IsTest()).getRaysyncServer(requestBody);
    }

    @Override
    public Observable<Result<CloudDiskCapacityBean>> getRaysyncCapacityInfo(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getRaysyncCapacityInfo(requestBody);
    }

    @Override
    public Observable<Result> fixCloudDisk(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).fixCloudDisk(requestBody);
    }

    @Override
    public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody) {
        // The region list alone uses the Api.OpenStackAPI() base, and it maps to the helper's
        // getRegion method.
        return new RetrofitHelper(Api.OpenStackAPI()).getRegion(requestBody);
    }
}
