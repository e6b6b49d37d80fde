/*
 * Data contract for the login screens. Each request method takes a ready RequestBody and returns
 * an RxJava Observable of the server reply. Replies come in two wrappers, SSOResult for the single
 * sign-on service and Result for the main API.
 */
package com.calnebex.ui.login;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.SsoVerifyCodeBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface LoginModel extends Model {
    /**
     * Called when pending requests should stop; what it does is left to the implementation.
     */
    void stopRequest();

    Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody);

    Observable<SSOResult<Object>> getSignInByPss(RequestBody requestBody);

    Observable<SSOResult<Object>> getSignInByPhone(RequestBody requestBody);

    Observable<SSOResult<SsoVerifyCodeBean>> getSSOVerifyCode(RequestBody requestBody);

    Observable<Result<LoginBean>> getNewLogin(RequestBody requestBody);

    /**
     * 获取serverid
     */
    Observable<Result<ServerIdBean>> getServerId(RequestBody requestBody);

    Observable<Result> getUserNameValidate(RequestBody requestBody);

    Observable<SSOResult> getSSOQQLogin(RequestBody requestBody);

    Observable<SSOResult> getSSOWXLogin(RequestBody requestBody);

    Observable<SSOResult> getSSOChildLogin(RequestBody requestBody);

    Observable<SSOResult> getSSOUpdateUsername(RequestBody requestBody);

    /**
     * The Integer in the reply carries the login failure count.
     */
    Observable<SSOResult<Integer>> getSSOLoginFailCache(RequestBody requestBody);

    Observable<Result> cancelWriteOff(RequestBody requestBody);
}
