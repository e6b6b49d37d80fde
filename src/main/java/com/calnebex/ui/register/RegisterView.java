/*
 * Callbacks through which the register presenter reports results to the screen; several receive
 * the raw server reply plus the caller's flags, so the screen decides what to show.
 */
package com.calnebex.ui.register;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoVerifyCodeBean;

public interface RegisterView extends IView {
    void sendSmsSuccess(SsoVerifyCodeBean data);

    void getPhoneValidate(SSOResult result,boolean isRegister,boolean isSendSms);

    //找回密码成功
    void success();

    //设置短信验证码token
    void setSmsToken(String smsToken);

    //用户名重复
    void getRepeatUserName(String userName);

    //注册成功
    void RegisterSuccess();

    //验证手机号和IP
    void checkIpAndPhone(Result result,boolean isSendSms);

    //验证邀请码
    void checkInvitationCode(boolean usable);

    void setPhoneValidate();

    void checkWriteOff(Result result,boolean isSendSms);
}
