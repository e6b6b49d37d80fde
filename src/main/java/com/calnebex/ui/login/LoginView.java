package com.calnebex.ui.login;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.SsoVerifyCodeBean;

import java.util.List;

// View 中存放 展示数据和View的方法，如表明、显示数据，监听事件等，但是不包含 获取数据的方法
public interface LoginView extends IView {
    // 获取数据的方法 由Model来实现

    void showLoginData(LoginBean loginBean);
    //展示区域数据返回
    void setRegionData(List<RegionDataBean> regionData);
    //serverID返回结果
    void setServer(ServerIdBean serverIdBean);

    void setUserNameValidate();

    /**
     * SSO QQ 登录结果
     * @param openid : 登录唯一标识
     */
    void getQQLogin(SSOResult result, String openid);


    /**
     * WeChat counterpart of getQQLogin, but with no openid argument.
     */
    void getWXLogin(SSOResult result);

    /**
     * SSO 登录
     * @param loginType 登录方式
     */
    void SSOSignIn(String ssoToken, int loginType);

    /**
     * SSO 重置密码
     */
    void resetPassword();

    /**
     * SSO 重置用户名
     */
    void resetUsername();

    /**
     * 修改用户名成功
     */
    void updateNameSuc();

    /**
     * Receives the bean returned by LoginModel.getSSOVerifyCode.
     */
    void sendSmsSuccess(SsoVerifyCodeBean bean);

    /**
     * SSO 登录失败次数回调
     */
    void SSOLoginFailCache(int time);

    void userLocked();

    /**
     * Carries the pending write-off date as text plus a numeric deadline; cancelWriteOffSuc
     * follows a successful cancelWriteOff.
     */
    void isWriteOff(String writeOffDate, long deadline);

    void cancelWriteOffSuc();
}
