/*
 * Implements the purchase model by handing each request body unchanged to a RetrofitHelper built
 * on the OpenStackAPI endpoint. The presenter, not this class, chooses the threads and handles
 * results and errors.
 */
package com.calnebex.clouddisk.purchase;

import com.calnebex.api.Api;
import com.calnebex.bean.DiskProductBean;
import com.calnebex.bean.DiskRenExpanBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class BuyCloudDiskModelImp implements BuyCloudDiskModel {

    /**
     * Every call builds a new RetrofitHelper and returns its Observable as is. No helper is kept
     * between calls, so the class holds no state at all.
     */
    @Override
    public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getRegion(requestBody);
    }

    @Override
    public Observable<Result<List<DiskProductBean>>> getDiskProduct(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getDiskProduct(requestBody);
    }

    @Override
    public Observable<Result<DiskRenExpanBean>> getDiskExpan(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getDiskExpan(requestBody);
    }

    @Override
    public Observable<Result<DiskRenExpanBean>> getDiskRen(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getDiskRen(requestBody);
    }
}
