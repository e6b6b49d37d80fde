/*
 * Implements the guide model by building a new RetrofitHelper on each isHasLogin call and
 * returning its user-info observable; stopRequest has an empty body.
 */
package com.calnebex.guide;

import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

public class GuideModelImp implements GuideModel {
    @Override
    public Observable<Result<UserInfoBean>> isHasLogin() {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        return retrofitHelper.getUserInfo();
    }

    @Override
    public void stopRequest() {

    }


}
