/*
 * Callbacks the account-security presenter calls on the main thread after each request; type
 * values come back unchanged from the bind and unbind calls.
 */
package com.calnebex.setting;

import com.melrarix.IView;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;

public interface AccountSecurityView extends IView{
    void unboundSuccess(int type);

    void boundSuccess(SSOResult data, int type);

    void getRealNameToken(RealNameTokenBean result);

    void uploadFileSuccess();

    void getSSOUserInfo(SSOUserInfoBean result);
}
