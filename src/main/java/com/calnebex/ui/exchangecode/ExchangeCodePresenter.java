/*
 * Runs the exchange screen's two network calls: getRegionData fetches the region list, and
 * getCardExchange submits the card with its region ids. Each call runs on an io thread, delivers
 * on the main thread, and is bound to the lifecycle owner's ON_DESTROY through AutoDispose. Each
 * subscription is also added to compositeDisposable, which onViewDestroy clears. A result code of
 * 200 goes to the view's success method, while any other code or an error removes the loading
 * layer and reports the message.
 */
package com.calnebex.ui.exchangecode;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.utils.QJUtils;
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

import okhttp3.RequestBody;

public class ExchangeCodePresenter extends BaseMvpPresenter<ExchangeCodeModel, ExchangeCodeView> {
    /**
     * 用于管理subscribe，当view
     * 被销毁时，关闭所有未执行完的subscribe
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The clear is skipped when model is null. In that case neither request method subscribes, so
     * there is nothing to cancel.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            //取消所有正在执行的订阅，一次性取消订阅
            compositeDisposable.clear();
        }
    }

    public void getRegionData() {
        if (model != null) {
            // The region request is sent with an empty parameter map.
            HashMap<String, Object> reqParams = new HashMap<>();
            model.getRegionList(RequestBodyHelper.makeRequestBody(reqParams))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<RegionDataBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Collected so that onViewDestroy can cancel a request that is still
                            // running.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<RegionDataBean>> regionResult) {
                            if (getView() != null) {
                                // On code 200, setRegionData takes over, and the loading layer
                                // stays up while the probes and the exchange run. Any other code
                                // ends the attempt here with the server message.
                                if (regionResult.getCode() == 200) {
                                    getView().setRegionData(regionResult.getData());
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(regionResult.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().hideProgress();
                                // The error is handed to ErrorCodeUtils; nothing here shows it
                                // through the view.
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    public void getCardExchange(GiftCardRequest giftCardRequest) {
        if (model != null) {
            Gson gson = new Gson();
            // The GiftCardRequest is serialized to JSON by Gson and sent with the media type from
            // QJUtils.getMediaType().
            RequestBody cardRequestBody = RequestBody.create(QJUtils.getMediaType(), gson.toJson(giftCardRequest));
            model.getCardExchange(cardRequestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // On code 200, the server message is passed to
                                    // cardExchangeSuccess, which forwards it to the success
                                    // screen. Any other code shows the message as a toast.
                                    getView().cardExchangeSuccess(result.getMessage());
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                // The loading layer is removed after either outcome.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().hideProgress();
                                // As with the region request, the loading layer is removed and the
                                // error goes to ErrorCodeUtils.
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
