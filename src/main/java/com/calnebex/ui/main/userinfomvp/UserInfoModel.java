/*
 * Declares the data calls behind the user info screen. Each network call returns an RxJava
 * Observable of a wrapped response, so the caller chooses threads and subscribes. stopRequest lets
 * a presenter tell the model that the screen is going away.
 */
package com.calnebex.ui.main.userinfomvp;

import com.sylelio.melrarix.Model;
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

    Observable<Result<UserInfoBean>> getUserInfo(); //获取用户信息

    Observable<Result> loginOut(@Body RequestBody jsonData); //退出设备登录

    Observable<Result<UpgradeBean>> getUpgradeInfo(@Body RequestBody body);

    /**
     * Returns the SSOResult wrapper rather than Result, because it comes from the SSO service.
     */
    Observable<SSOResult<SSOUserInfoBean>> getSSOUserInfo();

    Observable<Result> getInviteState();

    Observable<Result<RealNameTokenBean>> getRealNameToken();

    Observable<Result> childCheckNumber(RequestBody body);

    void stopRequest();
}
