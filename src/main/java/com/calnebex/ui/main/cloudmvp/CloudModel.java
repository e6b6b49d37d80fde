/*
 * Declares the cloud-machine network calls as methods that take an OkHttp RequestBody and return
 * an RxJava Observable of Result. Result is typed by a data bean where one is declared and raw
 * otherwise. Implementations choose how each request is sent, while callers build the body,
 * subscribe and pick threads.
 */
package com.calnebex.ui.main.cloudmvp;

import com.sylelio.melrarix.Model;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CloudModel extends Model {
    Observable<Result<List<HourDataBean>>>  getHourList(RequestBody requestBody);
    Observable<Result<ServerIdBean>> getServerId(RequestBody requestBody);
    /**
     * Raw Result methods like this one leave the data untyped, so callers get it as Object and
     * must cast it themselves.
     */
    Observable<Result> addVirtual(RequestBody requestBody);
    Observable<Result> startVirtual(RequestBody requestBody);
    Observable<Result> stopVirtual(RequestBody requestBody);
    Observable<Result> deleteVirtual(RequestBody requestBody);
    Observable<Result<MlDataBean>> getConnectionML(RequestBody requestBody);
    Observable<Result<RdpDateBean>> getConnectionRDP(RequestBody requestBody);
    Observable<Result>  getStopVirtualInfo(RequestBody requestBody);
    Observable<Result<FindUserCouponsBean>> findUserCoupons(RequestBody requestBody);
    Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody);
    /**
     * This, getActivityCouponList and getPromptList are the only requests that take no
     * RequestBody.
     */
    Observable<Result<RealNameTokenBean>> getRealNameToken();
    Observable<Result> restartVirtual(RequestBody requestBody);
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getActivityCouponList();
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(RequestBody requestBody);
    Observable<Result<RaysyncServerBean>> getRaysyncServer(RequestBody requestBody);
    Observable<Result> childCheckNumber(RequestBody requestBody);
    Observable<Result> getCDInitInfo(RequestBody requestBody);
    Observable<Result> virtualRebuild(RequestBody requestBody);
    Observable<Result> uploadConnectRecord(RequestBody requestBody);
    Observable<Result<List<PromptBean>>> getPromptList();
    /**
     * The only member that is not a request; it returns nothing and takes no arguments.
     */
    void stopRequest();
}
