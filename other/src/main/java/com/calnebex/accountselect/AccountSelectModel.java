/*
 * Declares the data call that sends a customer-type request body and emits the server Result.
 */
package com.calnebex.accountselect;

import com.melrarix.Model;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AccountSelectModel extends Model {
    Observable<Result> setCustomerType(RequestBody body);
}
