/*
 * Implements the model by handing each call to a RetrofitHelper built on Api.OpenStackAPI(). It
 * returns the helper's Observable as is, and the presenter schedules and subscribes to it.
 */
package com.calnebex.exchangecode;

import com.calnebex.api.Api;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class ExchangeCodeModelImp implements ExchangeCodeModel {


	@Override
	public Observable<Result<List<RegionDataBean>>> getRegionList(RequestBody body) {
		// A new helper is built on every call; no instance is kept between requests.
		RetrofitHelper retrofitHelper =
				new RetrofitHelper(Api.OpenStackAPI());

		return retrofitHelper.getRegion(body);
	}

	@Override
	public Observable<Result> getCardExchange(RequestBody body) {
		RetrofitHelper retrofitHelper =
				new RetrofitHelper(Api.OpenStackAPI());

		return retrofitHelper.getCardExchange(body);
	}
}
