/*
 * Declares the data calls the details presenter uses: a profile update posted as a request body,
 * an SSO username change, and a stop hook.
 */
package com.calnebex.fragment.userinfomvp.userinfodetails;

import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.modelimp.IBaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface UserInfoDetailsModel extends IBaseModel {

    Observable<Result> updateUserInfo(RequestBody body);

    Observable<SSOResult> setSSOUpdateUsername(String username);

    void stopRequest();
}
