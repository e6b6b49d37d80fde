/*
 * Implements the cloud desktop model by passing each request body unchanged to a RetrofitHelper
 * and returning the Observable it gives back.
 */
package com.calnebex.renewchange;

import com.calnebex.api.Api;
import com.calnebex.bean.ChangRetailBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.TransferPricingBean;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class DesktopRenewChangeModeImp implements DesktopRenewChangeMode {

    @Override
    public Observable<Result<TransferPricingBean>> transferPricingMode(RequestBody requestBody) {
        // Each call builds a fresh RetrofitHelper from Api.OpenStackAPI(), so this class keeps no
        // state between requests. The other three methods follow the same pattern.
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.transferPricingMode(requestBody);
    }

    @Override
    public Observable<Result<TransferPricingBean>> selectRenewalFee(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.selectRenewalFee(requestBody);
    }

    @Override
    public Observable<Result<ChangRetailBean>> changRetail(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.changRetail(requestBody);
    }

    @Override
    public Observable<Result> changeTimeVirtual(RequestBody requestBody) {
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        return retrofitHelper.changeTimeVirtual(requestBody);
    }
}
