/*
 * Model contract for the password screen: an SSO password change, a logout call and a
 * child-account update, each returning an Observable.
 */
package com.calnebex.setting.changepassword;

import com.melrarix.Model;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface ChangePasswordModel extends Model {

    Observable<SSOResult> getSSOModPassword(RequestBody requestBody);

    Observable<Result> loginOut(@Body RequestBody requestBody);

    Observable<Result> modifyChildAccountInfo(RequestBody requestBody);
}
