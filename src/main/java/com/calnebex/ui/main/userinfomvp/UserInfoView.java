/*
 * Callbacks a presenter uses to hand results back to the user info screen: logout success, profile
 * data, unread notice count, upgrade details with an auto-hint flag, SSO profile, invite state,
 * real-name token and whether a child number is bound.
 */
package com.calnebex.ui.main.userinfomvp;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.NoticeUnread;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserInfoBean;

public interface UserInfoView extends IView {

    void loginOutSuccess();

    void setUserInfo(UserInfoBean result);

    void setNotificationUnReadCount(NoticeUnread noticeUnread);

    void getUpgradeInfo(UpgradeBean upgradeBean, boolean updateAutoHint);

    void getSSOUserInfo(SSOUserInfoBean userInfoBean);

    void getInviteState(String state);

    void getRealNameToken(RealNameTokenBean realNameTokenBean);

    void childCheckNumber(boolean bind);


}
