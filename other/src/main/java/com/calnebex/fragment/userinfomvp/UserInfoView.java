/*
 * Callbacks the presenter calls on the main thread with each request's result, alongside the IView
 * methods showToast, showLoadFailMsg and hideProgress.
 */
package com.calnebex.fragment.userinfomvp;

import com.melrarix.IView;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserInfoBean;

public interface UserInfoView extends IView {
    void setUserInfo(UserInfoBean userInfoBean);

    void loginOutSuccess();

    void getUpgradeInfo(UpgradeBean upgradeBean, boolean isActiveQuery);

    /**
     * Receives the JSON-like text the presenter rebuilds from the invite-state data.
     */
    void getInviteState(String inviteState);

    void getRealNameToken(RealNameTokenBean realNameTokenBean);

    void childCheckNumber(boolean canAdd);

    void getSSOUserInfo(SSOUserInfoBean userInfoBean);
}
