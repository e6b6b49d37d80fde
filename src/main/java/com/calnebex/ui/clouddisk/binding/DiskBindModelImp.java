/*
 * Fulfils DiskBindModel by passing each request body to a new RetrofitHelper built on
 * Api.OpenStackAPI(). It keeps no state, so a fresh helper is made for every call and nothing is
 * shared between requests.
 */
package com.calnebex.ui.clouddisk.binding;

import com.calnebex.api.Api;
import com.calnebex.bean.BindDesktopBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class DiskBindModelImp implements DiskBindModel {

    //获取数据盘绑定机器列表
    @Override
    public Observable<Result<List<BindDesktopBean>>> getBindDesktops(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).getBindDesktops(body);
    }

    @Override
    public Observable<Result> diskBindDesktop(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).diskBindDesktop(body);
    }

}
