/*
 * Implements MainModel by building a new RetrofitHelper for every call and returning its
 * Observable unchanged. Nothing is subscribed or scheduled here, so threading is left to the
 * caller. The upgrade and connect-record calls use the endpoint from Api.IsTest().
 */
package com.calnebex.main;

import com.calnebex.api.Api;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MainModelImp  implements MainModel{
    @Override
    public Observable<Result<UpgradeBean>> getUpgradeInfo(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getUpgradeInfo(requestBody);
    }

    @Override
    public Observable<Result> getConnectRecord(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getConnectRecord(requestBody);
    }

    /**
     * The two notice calls build their helper from Api.getQJC() instead, so they can reach a
     * different base than the upgrade calls.
     */
    @Override
    public Observable<Result<NoticeServerBean>> getServerStop() {
        return new RetrofitHelper(Api.getQJC()).getServerStop();
    }

    @Override
    public Observable<Result<NoticeServerBean>> getNoticeServer(RequestBody requestBody) {
        return new RetrofitHelper(Api.getQJC()).getNoticeServer(requestBody);

    }

    @Override
    public void stopRequest() {

    }

}
