/*
 * Loads one presell order for PresellOrderView. getOrderProductById wraps the id into a request
 * body, runs the model call on an IO thread and hands results back on the main thread. There, code
 * 200 goes to the view, while any other code or an error hides the loading layer and is reported.
 * Subscriptions are tied both to a CompositeDisposable cleared in onViewDestroy and to the
 * lifecycle owner's ON_DESTROY event.
 */
package com.calnebex.ui.order.fragment;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.OrderProductBean;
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

public class PresellOrderPresenter extends BaseMvpPresenter<PresellOrderModel, PresellOrderView> {
    /**
     * Collects each request's Disposable so that onViewDestroy can cancel requests still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            // Clearing the model turns later getOrderProductById calls into no-ops, so no request
            // starts after the view is gone.
            model = null;
        }
    }

    public void getOrderProductById(long rechargeId) {
        if (model != null) {
            HashMap<String, Object> hashMap = new HashMap<>();
            // The server receives the id under "rechargeId", although the details screen passes an
            // order id.
            hashMap.put("rechargeId", rechargeId);
            model.getOrderProductById(RequestBodyHelper.makeRequestBody(hashMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<OrderProductBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<OrderProductBean> result) {
                            if (getView() != null) {
                                // Only code 200 passes the data on; the view then hides the
                                // loading layer itself.
                                if (result.getCode() == 200) {
                                    getView().getOrderProductById(result.getData());
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(result.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // showLoadFailMsg runs before hideProgress, and the error is also
                                // passed to ErrorCodeUtils.
                                getView().showLoadFailMsg(e);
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
