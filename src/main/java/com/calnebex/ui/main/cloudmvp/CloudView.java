/*
 * Callbacks through which request results reach the cloud-machine screen. Some receive a whole
 * Result, so the screen reads the code and data itself, and others receive an unpacked bean, list,
 * flag or plain values.
 */
package com.calnebex.ui.main.cloudmvp;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.Banner;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.HourDataBean;
import com.calnebex.bean.PromptBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.ServerIdBean;

import java.util.List;

public interface CloudView extends IView {
     void setServer(ServerIdBean serverIdBean);
     void addVirtual(Result  s);
     void startVirtual(Result  s);
     void setRegionData(List<RegionDataBean> regiondata);
     void setDelete();
     void stopVirtual(Result  s);
     void setHourData(List<HourDataBean> list);
     /**
      * Alongside the Result it receives the virtualId that was passed with the request.
      */
     void setStopVirtualInfo(Result result,long virtualId);
     void getActivityCouponList(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponVoList);
     void getGrantCouponSuc(List<FindUserCouponsBean.ResultBean.CouponVoListBean> couponVoList);
     void getRaysyncServer(RaysyncServerBean dataBean);
     void getRealName();
     void getRealNameToken(RealNameTokenBean dataBean);
     void childCheckNumber(boolean success);
     void showCloudDiskDialog();
     void getCDInitInfo(boolean initCD,boolean initWXTG);
     void virtualRebuild(Result  s);
     void restartVirtual(Result  s);
     void hideRaysyncServer();
     void setBanner(List<Banner> banners);
     /**
      * Receives a long tag and an int code rather than a Result.
      */
     void uploadConnectRecordResult(long tag,int code);
     void setPromptList(List<PromptBean> data);

}
