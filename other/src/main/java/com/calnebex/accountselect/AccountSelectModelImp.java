/*
 * Implements the customer-type call by wrapping Api.OpenStackAPI() in a new RetrofitHelper on
 * every call and returning that helper's observable.
 */
package com.calnebex.accountselect;

import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class AccountSelectModelImp implements AccountSelectModel {


    @Override
    public Observable<Result> setCustomerType(RequestBody body) {
        return new RetrofitHelper(Api.OpenStackAPI()).setCustomerType(body);
    }
}
