/*
 * Callbacks the presenter invokes on the main thread to show SSO check, SMS, bind, register, login
 * and invite-code results.
 */
package com.calnebex.ui.loginother;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ThirdPartyLoginBean;

public interface LoginOtherView extends IView {
    /**
     * Called only for a success code, with the checked phone passed back unchanged.
     */
    void getOtherCheck(SSOResult result,String phone);

    void sendSmsSuccess(String rsVcToken);

    /**
     * Receives the token before the follow-up login completes.
     */
    void boundOtherSuccess(String rsAuthToken);

    void showLoginData(LoginBean loginBean);

    //验证成功
    void register(RegisterBean registerBean);

    void registerSuc(String rsAuthToken);

    void getRepeatUserName(String username);
    /**
     * Receives every reply, whatever its code.
     */
    void checkWriteOff(Result result);
    //检验邀请码是否可用
    void checkInvitationCode(boolean usable);
    void thirdPartyLoginSuccess(ThirdPartyLoginBean thirdPartyLoginBean);


}
