/*
 * Connects the exchange screen to the model. getRegionData and getCardExchange each build a
 * request body and run the call on the io scheduler. Results are delivered on the main thread, and
 * the subscription is bound to the lifecycle owner's ON_DESTROY. A result code of 200 counts as
 * success; other codes show the server message. On errors, progress is hidden and the error goes
 * to ErrorCodeUtils. Both methods do nothing when model is null, and every callback checks that a
 * view is still attached.
 */
package com.calnebex.exchangecode;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.GiftCardRequest;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExchangeCodePresenter extends BaseMvpPresenter<ExchangeCodeModel, ExchangeCodeView> {

	/**
	 * Holds both subscriptions so onViewDestroy can clear them in addition to the AutoDispose
	 * binding.
	 */
	private final CompositeDisposable compositeDisposable = new CompositeDisposable();

	@Override
	protected void onViewDestroy() {
		if (model != null) {
			compositeDisposable.clear();
		}
	}

	public void getRegionData() {
		if (model != null) {
			// The region request is built from an empty map, so it carries no parameters.
			HashMap<String, Object> requestMaps = new HashMap<>();
			RequestBody body = RequestBodyHelper.makeRequestBody(requestMaps);
			model.getRegionList(body).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(
							AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))
					)
					.subscribe(new Observer<Result<List<RegionDataBean>>>() {
						@Override
						public void onError(Throwable e) {
							if (getView() != null) {
								getView().hideProgress();
								ErrorCodeUtils.getErrorCodeUtils(e);
							}
						}

						@Override
						public void onSubscribe(Disposable d) {
							compositeDisposable.add(d);
						}

						@Override
						public void onNext(Result<List<RegionDataBean>> regionDataBeanResult) {
							if (getView() != null) {
								// On success progress stays shown, since the view goes on to the
								// latency tests and the exchange; only the failure branch here
								// hides it.
								if (regionDataBeanResult.getCode() == 200) {
									getView().setRegionData(regionDataBeanResult.getData());
								} else {
									getView().hideProgress();
									getView().showToast(regionDataBeanResult.getMessage());
								}
							}
						}

						@Override
						public void onComplete() {

						}
					});
		}
	}

	public void getCardExchange(GiftCardRequest request) {
		if (model != null) {
			Gson gson = new Gson();
			// The body is the GiftCardRequest turned into JSON by Gson, including the region ids
			// set by the view.
			RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(request));
			model.getCardExchange(body).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.as(AutoDispose.autoDisposable(
							AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))
					)
					.subscribe(new Observer<Result>() {
						@Override
						public void onSubscribe(Disposable d) {
							compositeDisposable.add(d);
						}

						@Override
						public void onNext(Result result) {
							if (getView() != null) {
								if (result.getCode() == 200) {
									getView().cardExchangeSuccess(result.getMessage());
								} else {
									getView().showToast(result.getMessage());
								}
								// Progress is hidden after either outcome; on code 200 the success
								// screen has already been started.
								getView().hideProgress();

							}
						}

						@Override
						public void onError(Throwable e) {
							if (getView() != null) {
								getView().hideProgress();
								ErrorCodeUtils.getErrorCodeUtils(e);

							}
						}

						@Override
						public void onComplete() {

						}
					});
		}
	}
}
