/*
 * Fulfils the disk query by building a new RetrofitHelper over Api.OpenStackAPI() on every call
 * and returning its observable unchanged.
 */
package com.calnebex.ui.clouddisk.disklist;

import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DiskListModelImp implements DiskListModel {
    @Override
    public Observable<Result<UserDiskBean>> getUserDisk(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getUserDisk(requestBody);
    }
}
