/*
 * Declares the requests behind the user-info screen, each returning an RxJava Observable of a
 * Result or SSOResult response. Callers build any request body themselves.
 */
package com.calnebex.fragment.userinfomvp;

import com.melrarix.Model;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface UserInfoModel extends Model {
    //获取用户信息网络请求
    Observable<Result<UserInfoBean>> getUserInfo();

    //退出登录网络请求
    Observable<Result> loginOut(@Body RequestBody body);

    //检测新版本网络请求
    Observable<Result<UpgradeBean>> getUpgradeInfo(@Body RequestBody body);

    //获取邀请状态
    Observable<Result> getInviteState();

    //获取openstack接口令牌
    Observable<Result<RealNameTokenBean>> getRealNameToken();

    /**
     * Posts the given body and returns an untyped Result, whose data the presenter parses from its
     * toString text.
     */
    Observable<Result> childCheckNumber(RequestBody body);

    //获取SSO用户信息
    Observable<SSOResult<SSOUserInfoBean>> getSSOUserInfo();

    /**
     * Called when the view is destroyed, before the presenter clears its subscriptions.
     */
    void stopRequest();
}
