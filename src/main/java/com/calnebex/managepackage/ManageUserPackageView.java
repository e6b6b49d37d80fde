/*
 * Callbacks the presenter uses to deliver product lists, product lookups, payment outcomes, user
 * info, real-name tokens and end times. showProgress, hideProgress, showToast and showLoadFailMsg
 * are inherited from IView.
 */
package com.calnebex.managepackage;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.WxOrderBean;

import java.util.List;

public interface ManageUserPackageView extends IView {
    /**
     * Receives null whenever the lookup's code is not 200.
     */
    void getProductById(ProducetByTypeBean  result);

    void getZeroPay(Result result);

    void getRealName();

    void getBalancePay(Result result);

    /**
     * Called for codes 1103 and 1104. With map-based payment data, name or id is null when its key
     * is missing.
     */
    void getPayFail(int code, String name, String id);

    void setWXPay(WxOrderBean result);

    void setAliPay(Result result);

    void getProductList(List<ProducetByTypeBean> result);

    void getRealNameToken(RealNameTokenBean result);

    void getNatureEndTime(long result);

    void updateInfo(UserInfoBean  result);
}
