/*
 * Callbacks through which ChangePhonePresenterlmp hands results to the screen: success signals for
 * sending a code and changing the phone, raw results for the check requests, and payloads for
 * accept, write-off and token requests.
 */
package com.calnebex.ui.setting.changephone;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.AcceptWriteOffBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;

public interface ChangePhoneView extends IView {
    //    请求短信验证码返回
    void sendSmsSuccess( );
    //    修改手机号返回
    void modifyPhoneSuccess();

    void checkIpAndPhone(Result result, String phone);

    void getPhoneValidate(SSOResult result, String phone);

    void phoneAcceptSuc(String data);

    void checkWriteOff(Result result);
    //提交注销信息返回
    void acceptCodeWriteOff(AcceptWriteOffBean acceptWriteOffBean);
    //获取realname token
    void getRealNameToken(RealNameTokenBean realNameTokenBean);

}
