/*
 * Implements QjInviteModel by handing each request to a newly built RetrofitHelper, configured by
 * Api.IsTest(). The Observable comes back as is, and the presenter adds scheduling and
 * subscription. No state is kept between calls, so each request builds its own helper.
 */
package com.calnebex.inviteactivity;

import com.calnebex.api.Api;
import com.calnebex.bean.InviteActivityBean;
import com.calnebex.bean.InvitedUserListBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInviteQuery;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class QjInviteModelImp implements QjInviteModel {
    @Override
    public Observable<Result<UserInviteQuery>> getInviteQuery(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getInviteQuery(body);
    }

    @Override
    public Observable<Result<InviteActivityBean>> getInviteActivity() {
        return new RetrofitHelper(Api.IsTest()).getInviteActivity();
    }

    @Override
    public Observable<Result<InvitedUserListBean>> getInviteList(RequestBody body) {
        return new RetrofitHelper(Api.IsTest()).getInviteList(body);
    }
}
