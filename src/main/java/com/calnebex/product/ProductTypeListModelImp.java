/*
 * Builds a new RetrofitHelper on Api.OpenStackAPI() for each call and returns its Observable
 * unchanged, so nothing is shared between calls; subscribing, threading and disposal are left to
 * the presenter.
 */
package com.calnebex.product;

import com.calnebex.api.Api;
import com.calnebex.bean.ProductObjectBean;
import com.calnebex.bean.ProductTypeListBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ProductTypeListModelImp implements ProductTypeListModel {

    @Override
    public Observable<Result<ProductTypeListBean>> getProductTypeList(RequestBody body) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.getProductTypeList(body);
    }

    @Override
    public Observable<Result<ProductObjectBean>> findProductById(RequestBody body) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.findProductById(body);
    }
}
