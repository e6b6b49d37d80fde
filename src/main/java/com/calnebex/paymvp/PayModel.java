/*
 * Declares the network calls the payment screen's presenter makes, each returning an RxJava
 * Observable of a Result envelope. PayModelImp forwards each call to a RetrofitHelper, and the
 * presenter calls stopRequest from onViewDestroy.
 */
package com.calnebex.paymvp;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.ActionBean;
import com.calnebex.bean.InAndReInfoBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.UserRechargeByStatusBean;
import com.calnebex.bean.WxOrderBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface PayModel extends Model{

    /**
     * Returns a raw Result with no type argument, so callers get the payload as an Object;
     * getZeroPay, getWXPay and getALIPay have the same form.
     */
    Observable<Result> getAliOrderInfo(RequestBody requestBody);

    Observable<Result<WxOrderBean>> getWxOrderInfo(RequestBody requestBody);

    Observable<Result<List<ActionBean>>> getActionList(RequestBody requestBody);

    Observable<Result<UserInfoBean>> getUserInfo();

    Observable<Result<InAndReInfoBean>> getInAndReInfo(RequestBody requestBody);

    Observable<Result> getZeroPay(RequestBody requestBody);

    Observable<Result<UserRechargeByStatusBean>> getUserRechargeByStatus(RequestBody requestBody);

    Observable<Result> getWXPay(RequestBody requestBody);

    Observable<Result> getALIPay(RequestBody requestBody);

    /** 结束网络请求 */
    void stopRequest();

}
