/*
 * Builds a new RetrofitHelper over Api.OpenStackAPI() on each call and returns its customer-type
 * Observable without subscribing to it.
 */
package com.calnebex.ui.accountselect;

import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AccountSelectModelImp implements AccountSelectModel {
    @Override
    public Observable<Result> setCustomerType(RequestBody requestBody) {
        return new RetrofitHelper(Api.OpenStackAPI()).setCustomerType(requestBody);
    }
}
