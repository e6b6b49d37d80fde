/*
 * Declares the network calls behind the cloud desktop screen. Each request method returns an
 * RxJava Observable of a Result wrapper for the caller to subscribe to. Most take a ready-made
 * OkHttp RequestBody, so encoding the parameters is left to the caller; a few take nothing, and
 * getWebSoketKey takes a user id string. Methods typed with a raw Result leave the payload
 * untyped, so callers must read it without a bean class.
 */
package com.calnebex.fragment.cloudmvp;

import com.module.qdpdesktop.nvstream.ConnectionQdpBean;
import com.melrarix.Model;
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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface CloudModel extends Model {

    Observable<Result<List<HourDataBean>>> getHourList(RequestBody requestBody);

    Observable<Result<UserVirtualsBean>> getUserVirtual(RequestBody requestBody);

    Observable<Result<ServerIdBean>> getServerId(RequestBody requestBody);

    /**
     * Like several calls below, this returns a raw Result, so its payload has no declared type and
     * callers inspect only the code and message or cast the data themselves.
     */
    Observable<Result> addVirtual(RequestBody requestBody);

    Observable<Result> startVirtual(RequestBody requestBody);

    Observable<Result> stopVirtual(RequestBody requestBody);

    /**
     * The only call whose parameter is a plain string rather than a request body.
     */
    Observable<Result> getWebSoketKey(String userId);

    Observable<Result> deleteVirtual(RequestBody requestBody);

    Observable<Result<MlDataBean>> getConnectionML(RequestBody requestBody);

    Observable<Result<RdpDateBean>> getConnectionRDP(RequestBody requestBody);

    Observable<Result> getStopVirtualInfo(RequestBody requestBody);

    Observable<Result<ConnectionQdpBean>>getConnectionQdp(RequestBody body);

    /**
     * The only member that returns nothing and produces no Observable.
     */
    void stopRequest();
    /**
     * 获取登录信息
     * @return
     */
    Observable<Result> getLoginInfo();

    Observable<Result<FindUserCouponsBean>>findUserCoupons(RequestBody requestBody);

    /**
     * 获取上面部分区域数据
     * @param requestBody
     * @return
     */
    Observable<Result<List<RegionDataBean>>>getRegionList(RequestBody requestBody);

    /**
     * 获取认证Token
     * @return
     */
    Observable<Result<RealNameTokenBean>> getRealNameToken();

    /**
     * 重启虚拟机
     * @return
     */
    Observable<Result>restartVirtual(RequestBody requestBody);

    /**
     * 获取平台的红包列表
     * @return
     */
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getActivityCouponList();

    /**
     * 获取用户领取红包
     * @param body
     * @return
     */
    Observable<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> getGrantCoupons(RequestBody body);

    /**
     * 获取Raysync服务器信息
     * @return
     */
    Observable<Result<RaysyncServerBean>>getRaysyncServer(RequestBody body);

    /**
     * 检测子账号信息
     * @param body
     * @return
     */
    Observable<Result>childCheckNumber(RequestBody body);

    /**
     * 获取云桌面传输初始化数据
     * @param body
     * @return
     */
    Observable<Result>getCDInitInfo(RequestBody body);

    /**
     * 重置云桌面
     * @param body
     * @return
     */
    Observable<Result> virtualRebuild(RequestBody body);

    /***
     * 上传连接信息
     * @param body
     * @return
     */
    Observable<Result> uploadConnectRecord(RequestBody body);

    /**
     *  获取购买顺畅度弹窗列表
     * @return
     */
    Observable<Result<List<PromptBean>>>getPromptList();


}
