/*
 * Implements each call by constructing a new RetrofitHelper with Api.OpenStackAPI() and passing
 * the request body to its matching method, so a fresh helper is built per call. The helper methods
 * use the same names except getRegionList, which calls getRegion.
 */
package com.calnebex.ui.main.clouddisk;

import com.calnebex.api.Api;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CloudDiskModelImp implements CloudDiskModel {

    @Override
    public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getRegion(requestBody);
    }

    @Override
    public Observable<Result<UserDiskBean>> getUserDisk(RequestBody requestBody) {
        // The Observable is returned as is, and the caller decides when it is subscribed and on
        // which threads it runs.
        return new RetrofitHelper(Api.OpenStackAPI()).getUserDisk(requestBody);
    }

    @Override
    public Observable<Result> diskUnbindDesktop(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).diskUnbindDesktop(requestBody);
    }

    @Override
    public Observable<Result> getSingleDesktopState(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getSingleDesktopState(requestBody);
    }
}
