/*
 * Declares the network calls behind adding a desktop: the payment paths, user info, adding the
 * desktop, the real-name token, the product type list and the end time. Each one returns an RxJava
 * Observable of a Result wrapper, and most of them take a request body that the caller has already
 * built.
 */
package com.calnebex.adddesktop;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.AddProductBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AddCloudDesktopModel extends Model {
    Observable<Result> getZeroPay(RequestBody requestBody);

    Observable<Result> getBalancePay(RequestBody requestBody);

    Observable<Result> getWXPay(RequestBody requestBody);

    Observable<Result> getALIPay(RequestBody requestBody);

    Observable<Result<UserInfoBean>> getUserInfo();

    Observable<Result> addVirtual(RequestBody requestBody);

    Observable<Result<RealNameTokenBean>> getRealNameToken();

    Observable<Result<AddProductBean>> productTypeList(RequestBody requestBody);

    Observable<Result<Long>> getNatureEndTime(RequestBody requestBody);
}
