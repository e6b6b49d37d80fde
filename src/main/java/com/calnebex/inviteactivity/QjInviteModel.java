/*
 * Data contract for the invite screen: each request returns an RxJava Observable of a Result
 * wrapper. The invite list and totals queries take a request body built by the caller; the
 * activity details query takes none.
 */
package com.calnebex.inviteactivity;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.InviteActivityBean;
import com.calnebex.bean.InvitedUserListBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInviteQuery;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface QjInviteModel extends Model {
    /**
     * 邀请活动详情
     */
    Observable<Result<InviteActivityBean>> getInviteActivity();
    /**
     * 邀请好友列表
     */
    Observable<Result<InvitedUserListBean>> getInviteList(RequestBody body);
    /**
     * 邀请人数及奖励金额
     */
    Observable<Result<UserInviteQuery>> getInviteQuery(RequestBody body);
}
