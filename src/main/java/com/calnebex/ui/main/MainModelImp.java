/*
 * Implements MainModel by creating a new RetrofitHelper on every call and returning its Observable
 * unchanged, so no client is shared between requests. The upgrade and connection-record calls
 * build the helper from Api.IsTest(), while the server-stop and notice calls build it from
 * Api.getQJC(); subscribing and choosing threads are left to the caller.
 */
package com.calnebex.ui.main;

import com.calnebex.api.Api;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MainModelImp implements MainModel {

    @Override
    public Observable<Result<UpgradeBean>> getUpgradeInfo(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getUpgradeInfo(body);
    }

    @Override
    public Observable<Result> getConnectRecord(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getConnectRecord(body);
    }

    @Override
    public Observable<Result<NoticeServerBean>> getServerStop() {
        return new RetrofitHelper(Api.getQJC()).getServerStop();
    }

    @Override
    public Observable<Result<NoticeServerBean>> getNoticeServer(RequestBody body) {
        return new RetrofitHelper(Api.getQJC()).getNoticeServer(body);
    }

    @Override
    public void stopRequest() {
    }
}
