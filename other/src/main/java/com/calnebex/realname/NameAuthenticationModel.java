/*
 * Network contract for the identity flow; each call returns an Observable of the server's Result
 * wrapper for the presenter to subscribe to.
 */
package com.calnebex.realname;

import com.melrarix.Model;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface NameAuthenticationModel extends Model {

    Observable<Result<RealFaceInfoBean>> getFaceInfo();

    Observable<Result<RealNameTokenBean>> getRealNameToken();

    Observable<Result> faceAuth(RequestBody body);

    Observable<Result> faceAuthInfo(RequestBody body);
}
