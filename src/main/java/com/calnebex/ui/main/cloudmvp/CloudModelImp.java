/*
 * Implements CloudModel by building a new RetrofitHelper in each method and returning that
 * helper's Observable unchanged, so the class keeps no fields or shared state. The only choice
 * each method makes is the constructor argument: eleven methods pass Api.IsTest() and ten pass
 * Api.OpenStackAPI(), so moving a call from one to the other changes which value its helper is
 * built with. Subscribing, threading and cancelling are all left to the caller.
 */
package com.calnebex.ui.main.cloudmvp;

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
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class CloudModelImp implements CloudModel {

    /**
     * Delegates to getListHour, whose name differs from this method's, as getRegion does for
     * getRegionList further down.
     */
    @Override
    public Observable<Result<List<HourDataBean>>> getHourList(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getListHour(requestBody);
    }

    @Override
    public Observable<Result<ServerIdBean>> getServerId(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getServerId(requestBody);
    }

    @Override
    public Observable<Result> addVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).addVirtual(requestBody);
    }

    /**
     * startVirtual, stopVirtual, deleteVirtual, restartVirtual and virtualRebuild all build their
     * helper with Api.OpenStackAPI(), while addVirtual above uses Api.IsTest().
     */
    @Override
    public Observable<Result> startVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).startVirtual(requestBody);
    }

    @Override
    public Observable<Result> stopVirtual(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).stopVirtual(requestBody);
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
        // The RDP connection request uses the Api.OpenStackAPI() helper, while getConnectionML
        // above uses Api.IsTest().
        return new RetrofitHelper(Api.OpenStackAPI()).getConnectionRDP(requestBody);
    }

    @Override
    public Observable<Result> getStopVirtualInfo(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getStopVirtualInfo(requestBody);
    }

    @Override
    public Observable<Result<FindUserCouponsBean>> findUserCoupons(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).findUserCoupons(requestBody);
    }

    @Override
    public Observable<Result<List<RegionDataBean>>>  getRegionList(RequestBody requestBody) {
        return  new RetrofitHelper(Api.OpenStackAPI()).getRegion(requestBody);
    }

    /**
     * Takes no request body and passes on the helper's getRealNameToken Observable as it is.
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

    @Override
    public Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getGrantCoupons(requestBody);
    }

    @Override
    public Observable<Result<RaysyncServerBean>> getRaysyncServer(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getRaysyncServer(requestBody);
    }

    @Override
    public Observable<Result> childCheckNumber(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).childCheckNumber(requestBody);
    }

    @Override
    public Observable<Result> getCDInitInfo(RequestBody requestBody) {
        return new RetrofitHelper(Api.IsTest()).getCDInitInfo(requestBody);
    }

    @Override
    public Observable<Result> virtualRebuild(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).virtualRebuild(requestBody);
    }

    @Override
    public Observable<Result> uploadConnectRecord(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).uploadConnectRecord(requestBody);
    }

    @Override
    public Observable<Result<List<PromptBean>>> getPromptList() {
        return new RetrofitHelper(Api.OpenStackAPI()).getPromptList();
    }

    /**
     * The body is empty: nothing in this class tracks requests, so cancelling rests with whoever
     * holds the subscriptions to the returned Observables.
     */
    @Override
    public void stopRequest() {

    }
}
