/*
 * Turns a CustomerTypeRequest into a JSON request body, sends it through the model on an IO thread
 * and reports back to the view on the main thread. A server code of 200 triggers setTypeSuccess,
 * any other code shows the server message, and a failure goes to showLoadFailMsg. Each of these
 * paths hides the progress layer. Subscriptions end at the lifecycle owner's ON_DESTROY and are
 * also collected for clearing in onViewDestroy.
 */
package com.calnebex.ui.accountselect;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.utils.QJUtils;
import com.calnebex.bean.CustomerTypeRequest;
import com.calnebex.bean.Result;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class AccountSelectPresenter extends BaseMvpPresenter<AccountSelectModelImp, AccountSelectView> {

    /**
     * Holds the disposable of each request started by setCustomerType.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Clearing disposes pending requests so their callbacks no longer run.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            compositeDisposable.clear();
        }
    }

    public void setCustomerType(CustomerTypeRequest request) {
        // Without an attached model the request is skipped and nothing is reported to the view.
        if (model != null) {
            // Gson serializes the request bean, and the body's media type comes from QJUtils.
            String data = new Gson().toJson(request);
            RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), data);
            // subscribeOn moves the network work onto the IO scheduler, and observeOn delivers
            // callbacks on the main thread where the view is touched. AutoDispose ends the stream
            // at ON_DESTROY of the owner returned by getLifecyLeOwner.
            model.setCustomerType(requestBody)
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
                            // If the view is already gone, the result is dropped.
                            if (getView() != null) {
                                getView().hideProgress();
                                // Only code 200 counts as success; a Result with code 500, for
                                // example, shows its message as a toast instead.
                                if (result.getCode() == 200) {
                                    getView().setTypeSuccess();
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
