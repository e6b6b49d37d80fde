/*
 * Callbacks the presenter invokes on the main thread with request results. The showToast,
 * showLoadFailMsg and progress methods the presenter also calls come in through IView.
 */
package com.calnebex.paymvp;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.ActionBean;
import com.calnebex.bean.InAndReInfoBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.WxOrderBean;

import java.util.List;

public interface PayView extends IView {
    void setAliPay(Result result);

    void updateInfo(UserInfoBean userInfoBean);

    void setWXPay(WxOrderBean wxOrderBean);

    void setAction(List<ActionBean> actionBeanList);

    void getInAndReInfo(InAndReInfoBean inAndReInfoBean, boolean isInit);

    void getZeroPay(Result result);

    void getUserRechargeByStatus(int totalRows);

}
