/*
 * Success callbacks that the presenter calls on the main thread when a response has code 200,
 * passing the response data, which may be null.
 */
package com.calnebex.inviteactivity;

import com.sylelio.melrarix.IView;
import com.calnebex.bean.InviteActivityBean;
import com.calnebex.bean.InvitedUserListBean;
import com.calnebex.bean.UserInviteQuery;

public interface QjInviteView extends IView {
    void getInviteList(InvitedUserListBean invitedUserListBean);

    void getInviteQuery(UserInviteQuery userInviteQuery);

    void getInviteActivity(InviteActivityBean inviteActivityBean);
}
