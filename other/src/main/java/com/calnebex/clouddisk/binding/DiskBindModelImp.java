/*
 * Implements both calls by building a new RetrofitHelper around Api.OpenStackAPI() on each call
 * and returning its Observable as is. Threading and subscription are left to the presenter.
 */
package com.calnebex.clouddisk.binding;

import com.calnebex.api.Api;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class DiskBindModelImp implements DiskBindModel{

    @Override
    public Observable<Result<List<BindDesktopBean>>> getBindDesktops(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getBindDesktops(requestBody);
    }

    @Override
    public Observable<Result> diskBindDesktop(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).diskBindDesktop(requestBody);
    }
}
