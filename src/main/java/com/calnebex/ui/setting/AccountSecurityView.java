/*
 * Callbacks that AccountSecurityPresenter invokes on the main thread after a request succeeds;
 * failures are reported through the methods inherited from IView.
 */
package com.calnebex.ui.setting;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;

public interface AccountSecurityView extends IView {
    void uploadFileSuccess();//上传文件成功

    void getSSOUserInfo(SSOUserInfoBean bean);//获取用户信息成功

    void unboundSuccess(int type);//解绑成功

    void getRealNameToken(RealNameTokenBean bean);

    void boundSuccess(SSOResult result, int type);//绑定成功
}
