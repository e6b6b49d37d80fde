/*
 * Declares the calls the activities-package screen needs: product lookup by type, four payment
 * requests, user info, addVirtual, the real-name token and childCheckNumber. Each returns an
 * RxJava Observable of a Result wrapper, so callers choose the threads and own the subscription.
 */
package com.calnebex.activitiespackage;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ActivitiesPackageModel extends Model {
    Observable<Result<ProducetByTypeBean>> getProducetByTypeId(RequestBody body);

    Observable<Result> getZeroPay(RequestBody body);

    Observable<Result> getBalancePay(RequestBody body);

    Observable<Result> getWXPay(RequestBody body);

    Observable<Result> getALIPay(RequestBody body);

    Observable<Result<UserInfoBean>> getUserInfo();

    Observable<Result> addVirtual(RequestBody body);

    Observable<Result<RealNameTokenBean>> getRealNameToken();

    Observable<Result> childCheckNumber(RequestBody body);
}
