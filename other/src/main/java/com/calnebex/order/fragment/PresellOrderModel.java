/*
 * Declares the data source the presell presenter uses to fetch one order product as an observable
 * Result.
 */
package com.calnebex.order.fragment;

import com.melrarix.Model;
import com.calnebex.bean.OrderProductBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PresellOrderModel extends Model {

    Observable<Result<OrderProductBean>> getOrderProductById(RequestBody requestBody);
}
