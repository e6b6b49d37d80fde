/*
 * Declares the profile screen's data calls: fetch user info, post a profile update body, change
 * the SSO user name, and stopRequest for teardown. Each call returns an Observable that does
 * nothing until subscribed.
 */
package com.calnebex.ui.main.userinfomvp.userinfodetails;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UserInfoDetailsModel extends Model {

    Observable<Result<UserInfoBean>> getUserInfo();

    Observable<Result> updateUserInfo(RequestBody params);

    Observable<SSOResult> setSSOUpdateUsername(String username);

    void stopRequest();
}
