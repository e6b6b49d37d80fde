/*
 * Model contract for the details screen: one request that posts a prepared body and emits the
 * server's wrapped order record.
 */
package com.calnebex.ui.order.fragment;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.OrderProductBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface PresellOrderModel extends Model {
    Observable<Result<OrderProductBean>> getOrderProductById(RequestBody body);
}
