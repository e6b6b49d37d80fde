/*
 * Declares a guide view callback that receives a UserInfoBean.
 */
package com.calnebex.ui.guide;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.UserInfoBean;

public interface GuideView extends IView {
    /**判断是否有登录*/
    void isHasLogin(UserInfoBean userInfoBeanResult);
}
