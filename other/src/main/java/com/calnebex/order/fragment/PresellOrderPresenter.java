/*
 * Fetches one order product for PresellOrderView. It wraps the id in a request body, runs the
 * model call on the io scheduler and forwards the result to the view on the main thread.
 * Subscriptions are tracked in a CompositeDisposable that onViewDestroy clears, and they are also
 * auto-disposed when the lifecycle owner reaches ON_DESTROY. After onViewDestroy the model is
 * null, so later fetch requests do nothing.
 */
package com.calnebex.order.fragment;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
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

import okhttp3.RequestBody;

public class PresellOrderPresenter extends BaseMvpPresenter<PresellOrderModel, PresellOrderView> {
    /**
     * Collects each subscription so that onViewDestroy can cancel requests still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Clearing happens only while a model is set. Once model is null, a second destroy does
        // nothing.
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            model = null;
        }
    }

    /**
     * Does nothing once the model has been released. The request runs on Schedulers.io, results
     * arrive on the main thread, and AutoDispose ends the subscription at the owner's ON_DESTROY.
     */
    public void getOrderProductById(long orderId) {
        if (model != null) {

            HashMap<String, Object> params = new HashMap<>();
            // The order id is sent under the "rechargeId" key of the request body.
            params.put("rechargeId", orderId);
            RequestBody requestBody = RequestBodyHelper.makeRequestBody(params);

            ((PresellOrderModel) model).getOrderProductById(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<OrderProductBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<OrderProductBean> orderProductBeanResult) {
                            if (getView() != null) {
                                // Only code 200 passes the data, which may be null, to the view.
                                // Any other code hides the loading indicator and shows the server
                                // message as a toast.
                                if (orderProductBeanResult.getCode() == 200) {
                                    getView().getOrderProductById(orderProductBeanResult.getData());
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(orderProductBeanResult.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The view is checked because it may be gone when the error arrives.
                            // After the view is updated, ErrorCodeUtils handles the throwable.
                            if (getView() != null) {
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
