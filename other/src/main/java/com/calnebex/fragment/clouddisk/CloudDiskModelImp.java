/*
 * Builds a new RetrofitHelper against Api.OpenStackAPI() for every call and returns the matching
 * observable for the given request body. No helper or response is kept between calls, so each
 * method is independent of the others and of call order.
 */
package com.calnebex.fragment.clouddisk;

import com.calnebex.api.Api;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CloudDiskModelImp implements CloudDiskModel{
    @Override
    public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).getRegion(body);
    }

    @Override
    public Observable<Result<UserDiskBean>> getUserDisk(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).getUserDisk(body);
    }

    @Override
    public Observable<Result> diskUnbindDesktop(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).diskUnbindDesktop(body);
    }

    @Override
    public Observable<Result> getSingleDesktopState(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).getSingleDesktopState(body);
    }
}
