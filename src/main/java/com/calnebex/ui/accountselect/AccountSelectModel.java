/*
 * Contract for the one call that submits a customer-type request body and emits the server Result.
 */
package com.calnebex.ui.accountselect;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AccountSelectModel extends Model {

    Observable<Result> setCustomerType(RequestBody requestBody);

}
