/*
 * Declares the three network calls behind the change form; each takes a request body built by the
 * presenter and returns an Observable emitting the server's Result.
 */
package com.calnebex.ui.devicemanage.devicechange;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DeviceChangeModel extends Model {
    Observable<Result> resetVirtualName(RequestBody requestBody);

    Observable<Result> resetVirtualPassword(RequestBody requestBody);

    Observable<Result> updateDiskMsg(RequestBody requestBody);
}
