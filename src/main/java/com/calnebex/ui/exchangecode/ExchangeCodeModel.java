/*
 * Declares the exchange screen's two network calls, region list and card exchange, each returning
 * an Observable of Result.
 */
package com.calnebex.ui.exchangecode;

import com.sylelio.melrarix.Model;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ExchangeCodeModel extends Model {
    Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody requestBody);

    Observable<Result> getCardExchange(RequestBody requestBody);
}
