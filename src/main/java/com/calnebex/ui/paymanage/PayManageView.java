/*
 * Callbacks PayManagePresenter uses to deliver results on the main thread. It also calls
 * hideProgress, showToast and showLoadFailMsg on the view.
 */
package com.calnebex.ui.paymanage;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.PayDescBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;

public interface PayManageView extends IView {


    void getOrderPay(Result result, int payType);


    /**
     * Receives code 1103 or 1104 with the name and id read from the reply's data map.
     */
    void getPayFail(int code, String name, String id);

    void payDataDisk(Result result, int payType);

    /**
     * Called only by payDataDisk for a code outside 200, 1103, 1104 and 1403, before the toast.
     */
    void payDiskFail(int code);

    void addVirtual(Result addVirtualResult);

    void getRealNameToken(RealNameTokenBean realNameTokenBean);

    void getRealName();

    void updateInfo(UserInfoBean userInfoBean);

    void getNatureEndTime(long natureEndTime);

    void getPayDescByType(PayDescBean payDescBean);
}
