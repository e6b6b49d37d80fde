/*
 * Declares the guide screen's data contract: an observable user-info lookup and a hook for
 * stopping requests.
 */
package com.calnebex.guide;

import com.melrarix.Model;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;

import io.reactivex.Observable;

public interface GuideModel extends Model {
    Observable<Result<UserInfoBean>> isHasLogin();
    void stopRequest();
}
