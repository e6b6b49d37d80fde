/*
 * Declares the two network calls of the gift card flow, fetching regions and submitting a card
 * exchange, each taking a prepared body.
 */
package com.calnebex.exchangecode;

import com.melrarix.Model;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ExchangeCodeModel extends Model {


	Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody body);

	Observable<Result> getCardExchange(RequestBody body);
}
