/*
 * Implements CloudModel by delegating every request straight to a newly created RetrofitHelper and
 * returning its Observable unchanged. Each method picks the helper's constructor argument from
 * either Api.IsTest() or Api.OpenStackAPI(), so the two groups of calls are configured separately.
 * Nothing is cached or shared between calls, and stopRequest is the one method that delegates
 * nothing.
 */
package com.calnebex.fragment.cloudmvp;

import com.module.qdpdesktop.nvstream.ConnectionQdpBean;
import com.calnebex.api.Api;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.HourDataBean;
import com.calnebex.bean.MlDataBean;
import com.calnebex.bean.PromptBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RdpDateBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.UserVirtualsBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CloudModelImp implements CloudModel {

    /**
     * Uses Api.IsTest(), as do getServerId, addVirtual, getWebSoketKey, getConnectionML,
     * getStopVirtualInfo, getConnectionQdp, getLoginInfo, findUserCoupons, both coupon list calls,
     * getRaysyncServer, childCheckNumber, getCDInitInfo and getPromptList.
     */
    @Override
    public Observable<Result<List<HourDataBean>>> getHourList(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getListHour(requestBody);
    }

    /**
     * Uses Api.OpenStackAPI(), as do the start, stop, delete, restart and rebuild calls,
     * getConnectionRDP, getRegionList, getRealNameToken and uploadConnectRecord; moving a call
     * between the two groups changes which configuration its helper is built with.
     */
    @Override
    public Observable<Result<UserVirtualsBean>> getUserVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getUserVirtual(requestBody);
    }

    @Override
    public Observable<Result<ServerIdBean>> getServerId(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getServerId(requestBody);
    }

    /**
     * A fresh helper per call means each request gets its own instance; this class keeps no state
     * between calls.
     */
    @Override
    public Observable<Result> addVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).addVirtual(requestBody);
    }

    @Override
    public Observable<Result> startVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).startVirtual(requestBody);
    }

    @Override
    public Observable<Result> stopVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).stopVirtual(requestBody);
    }

    @Override
    public Observable<Result> getWebSoketKey(String userId) {
        return new RetrofitHelper(Api.IsTest()).getWebSoketKey(userId);
    }

    @Override
    public Observable<Result> deleteVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).deleteVirtual(requestBody);
    }

    @Override
    public Observable<Result<MlDataBean>> getConnectionML(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getConnectionML(requestBody);
    }

    @Override
    public Observable<Result<RdpDateBean>> getConnectionRDP(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getConnectionRDP(requestBody);
    }

    @Override
    public Observable<Result> getStopVirtualInfo(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getStopVirtualInfo(requestBody);
    }

    /**
     * The request body is passed through unchanged; the result is typed with ConnectionQdpBean
     * from the com.module.qdpdesktop.nvstream package rather than the app's bean package.
     */
    @Override
    public Observable<Result<ConnectionQdpBean>> getConnectionQdp(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getConnectionQdp(requestBody);
    }

    /**
     * Has an empty body, so it takes no action; requests from this class are stopped only by
     * disposing the subscriptions to the returned Observables.
     */
    @Override
    public void stopRequest() {

    }

    @Override
    public Observable<Result> getLoginInfo() {
         return new RetrofitHelper(Api.IsTest()).getLoginInfo();
    }

    @Override
    public Observable<Result<FindUserCouponsBean>> findUserCoupons(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).findUserCoupons(requestBody);
    }

    /**
     * The interface name getRegionList maps onto the helper's getRegion method.
     */
    @Override
    public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getRegion(requestBody);
    }

    /**
     * Takes no request body, so the helper call receives no arguments.
     */
    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }

    @Override
    public Observable<Result> restartVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).restartVirtual(requestBody);
    }

    @Override
    public Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getActivityCouponList() {
        return new RetrofitHelper(Api.IsTest()).getActivityCouponList();
    }

    /**
     * Returns the same nested coupon list type as getActivityCouponList, but this call forwards a
     * request body.
     */
    @Override
    public Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getGrantCoupons(body);
    }

    @Override
    public Observable<Result<RaysyncServerBean>> getRaysyncServer(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getRaysyncServer(body);
    }

    @Override
    public Observable<Result> childCheckNumber(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).childCheckNumber(body);
    }

    @Override
    public Observable<Result> getCDInitInfo(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getCDInitInfo(body);
    }

    @Override
    public Observable<Result> virtualRebuild(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).virtualRebuild(body);
    }

    @Override
    public Observable<Result> uploadConnectRecord(RequestBody body) {
        return  new RetrofitHelper(Api.OpenStackAPI()).uploadConnectRecord(body);
    }

    @Override
    public Observable<Result<List<PromptBean>>> getPromptList() {
        return new RetrofitHelper(Api.IsTest()).getPromptList();
    }
}
