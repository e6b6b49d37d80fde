/*
 * Implements the home page model by building a new RetrofitHelper for every call, so nothing is
 * kept between calls. The banner and product-area calls use the address from Api.IsTest(), while
 * the real-name token call uses Api.OpenStackAPI().
 */
package com.calnebex.fragment.activitymvp;

import com.calnebex.api.Api;
import com.calnebex.bean.PlayMageBean;
import com.calnebex.bean.ProductTypeAreaBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class HomePageModelImp implements HomePageModel {

    @Override
    public Observable<Result<List<PlayMageBean>>> getPlayMageList(RequestBody playMageReqBody) {
        return new RetrofitHelper(Api.IsTest()).getPlayMageList(playMageReqBody);
    }

    @Override
    public Observable<Result<ProductTypeAreaBean>> getProductTypeAreaList(long regionId) {
        return new RetrofitHelper(Api.IsTest()).getProductTypeAreaList(regionId);
    }

    @Override
    public Observable<Result<RealNameTokenBean>> getRealNameToken() {
        return new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken();
    }
}
