/*
 * Declares the package-management network calls, each returning an RxJava Observable of a Result
 * wrapper. They cover product listing and lookup, four payment calls, user info, a real-name token
 * and an end-time query. The payment calls return a raw Result whose data the presenter reads
 * according to the code.
 */
package com.calnebex.managepackage;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ManageUserPackageModel extends Model {
    Observable<Result<List<ProducetByTypeBean>>> getProductList(RequestBody requestBody);

    Observable<Result<ProducetByTypeBean>> getProducetByTypeId(RequestBody requestBody);

    Observable<Result> getZeroPay(RequestBody requestBody);

    Observable<Result> getBalancePay(RequestBody requestBody);

    Observable<Result> getWXPay(RequestBody requestBody);

    Observable<Result> getALIPay(RequestBody requestBody);

    Observable<Result<UserInfoBean>> getUserInfo();

    Observable<Result<RealNameTokenBean>> getRealNameToken();

    /**
     * The end time comes back boxed as a Long, and the presenter unboxes it for the view.
     */
    Observable<Result<Long>> getNatureEndTime(RequestBody requestBody);
}
