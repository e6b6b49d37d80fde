/*
 * Callbacks the presenter calls on the main thread once results arrive: success data for each
 * request, getPayFail with the result code plus the name and id from the failure data, getRealName
 * for code 1403, and notFindPackage when the product lookup fails.
 */
package com.calnebex.activitiespackage;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.WxOrderBean;

public interface ActivitiesPackageView extends IView {
    void getProducetByTypeId(ProducetByTypeBean producetByTypeId);

    void getPayFail(int code, String errorName, String productId);

    void setWXPay(WxOrderBean wxOrderBean);

    void setAliPay(Result aliPayBean);

    void getZeroPay(Result zeroBean);

    void getBalancePay(Result result);

    void updateInfo(UserInfoBean dataBean);

    void addVirtual(Result s);

    void getRealName();

    void getRealNameToken(RealNameTokenBean realNameTokenBean);

    void childCheckNumber(boolean canAdd);

    void notFindPackage();

}
