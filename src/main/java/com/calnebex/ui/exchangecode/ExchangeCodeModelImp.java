/*
 * Implements ExchangeCodeModel by building a new RetrofitHelper over Api.OpenStackAPI() on every
 * call and handing it the request body for getRegion or getCardExchange.
 */
package com.calnebex.ui.exchangecode;

import com.calnebex.api.Api;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class ExchangeCodeModelImp implements ExchangeCodeModel {
    @Override
    public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getRegion(requestBody);
    }

    @Override
    public Observable<Result> getCardExchange(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).getCardExchange(requestBody);
    }
}
