/*
 * Declares the data requests for order records. Each of the five methods takes a prepared
 * RequestBody and returns an RxJava Observable of a Result that wraps its own response bean.
 */
package com.calnebex.ui.order.fragment;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.CustomerBuyInfoBean;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SelectCZInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface OrderRecordModel extends Model {
    Observable<Result<SelectCZInfoBean>> getSelectCZInfo(RequestBody requestBody);

    Observable<Result<CustomerBuyInfoBean>> getCustomerBuyInfo(RequestBody requestBody);

    Observable<Result<ProductRecordBean>> getOrderProductRecord(RequestBody requestBody);

    Observable<Result<DiskOrderBean>> getDiskOrder(RequestBody requestBody);

    Observable<Result<PayRechargeBean>> payRechargeList(RequestBody requestBody);
}
