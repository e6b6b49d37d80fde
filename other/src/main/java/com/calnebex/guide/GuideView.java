/*
 * View callback that receives the user info when the login check returns.
 */
package com.calnebex.guide;

import com.melrarix.IView;
import com.calnebex.bean.UserInfoBean;

public interface GuideView extends IView {
    void isHasLogin(UserInfoBean data);
}
