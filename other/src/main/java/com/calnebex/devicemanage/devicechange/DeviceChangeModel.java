/*
 * Declares three network calls; each takes a prepared request body and returns an Observable of
 * Result for the presenter.
 */
package com.calnebex.devicemanage.devicechange;

import com.melrarix.Model;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DeviceChangeModel extends Model {
    Observable<Result> resetVirtualName(RequestBody body);

    Observable<Result> resetVirtualPassword(RequestBody body);

    Observable<Result> updateDiskMsg(RequestBody body);
}
