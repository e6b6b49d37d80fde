/*
 * Declares the three network calls the presenter uses: the SSO password change, logout, and the
 * sub-account password change.
 */
package com.calnebex.ui.setting.changepassword;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface ChangePasswordModel extends Model {
    Observable<SSOResult> getSSOModPassword(RequestBody requests);
    Observable<Result> loginOut(@Body RequestBody requestBody);

    Observable<Result> modifyChildAccountInfo(RequestBody requests);
}
