/*
 * Declares the callbacks the cloud desktop screen exposes to its presenter: some receive a parsed
 * bean or list, some a raw Result whose code the implementation must check, and some only flags or
 * nothing at all.
 */
package com.calnebex.fragment.cloudmvp;

import com.module.qdpdesktop.nvstream.ConnectionQdpBean;
import com.melrarix.IView;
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

import java.util.List;

public interface CloudView extends IView {
    void setHourData(List<HourDataBean> data);

    void setUserVirtual(UserVirtualsBean bean);

    void setServer(ServerIdBean bean);

    void addVirtual(Result s);

    void startVirtual(Result s);

    void stopVirtual(Result s);

    void setWebSockKey(Result s);

    /**
     * Takes no argument, unlike the start, stop and add callbacks that receive the Result.
     */
    void setDelete();

    void setConnectionML(MlDataBean mlBean);

    void setConnectionRDP(RdpDateBean rdpDateBean);

    void hideRaysyncServer();

    /**
     * Receives the virtualId alongside the Result so the implementation knows which machine the
     * info belongs to.
     */
    void setStopVirtualInfo(Result s,long virtualId);

    /**
     * The extra isSelectClick flag travels with the connection data and is decided by the caller.
     */
    void setConnectionQDP(ConnectionQdpBean connectionQdpBean,boolean isSelectClick);

    void getLoginInfo(Result s);

    /**
     * 显示云盘对话框
     */
    void showCloudDiskDialog();

    void findUserCoupons(FindUserCouponsBean bean);

    void setRegionData(List<RegionDataBean> data);

    void getRealName();

    void getRealNameToken(RealNameTokenBean bean);

    void restartVirtual(Result s);

    /**
     * 获取活动红包
     * @param datas
     */
    void getActivityCouponList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> datas);

    /**
     * 获取授权的新人红包
     * @param datas
     */
    void getGrantCouponSuc(List<FindUserCouponsBean.ResultBean.CouponVoListBean> datas);

    /**
     *  获取RaySync服务器地址
     * @param bean
     */
    void getRaysyncServer(RaysyncServerBean bean );

    /**
     * 校验子账号
     * @param exist
     */
    void childCheckNumber(boolean exist);

    /**
     * Gets two flags instead of the raw init data, so the caller decides whether the platform is
     * Android and whether it counts as a low Android version.
     */
    void getCDInitInfo(boolean isAndroidPlatform,boolean isAndroidLowVersion);

    /**
     * Receives the raw Result, so the implementation checks the code itself.
     */
    void virtualRebuild(Result result);

    /**
     * 获取到的顺畅度列表数据
     * @param promptBeans
     */
    void setPromptList(List<PromptBean> promptBeans);
}
