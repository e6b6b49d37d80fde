/*
 * Declares the callbacks AddCloudDesktopPresenter uses to report outcomes to the screen: one for
 * each successful request, plus getPayFail for payment codes 1103 and 1104 and getRealName for
 * code 1403.
 */
package com.calnebex.adddesktop;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.AddProductBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.WxOrderBean;

public interface AddCloudDesktopView extends IView {
    void setAliPay(Result result);

    void getPayFail(int code, String name, String id);

    void setWXPay(WxOrderBean result);

    void getZeroPay(Result result);

    void getBalancePay(Result result);

    void updateInfo(UserInfoBean data);

    void addVirtual(Result s);

    void getRealName();

    void getRealNameToken(RealNameTokenBean data);

    void getNatureEndTime(long data);

    void getProductTypeList(Result<AddProductBean> result);
}
