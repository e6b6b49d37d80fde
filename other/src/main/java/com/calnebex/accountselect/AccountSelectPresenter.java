/*
 * Turns a CustomerTypeRequest into a JSON body, sends it through the model on an IO thread and
 * reports the outcome to the view on the main thread. A result with code 200 calls setTypeSuccess,
 * any other code shows the server message, and errors go to showLoadFailMsg. The subscription is
 * tied to the lifecycle owner's ON_DESTROY through AutoDispose and is also added to
 * compositeDisposable.
 */
package com.calnebex.accountselect;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.CustomerTypeRequest;
import com.calnebex.bean.Result;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountSelectPresenter extends BaseMvpPresenter<AccountSelectModelImp, AccountSelectView> {
    /**
     * Collects the Disposable of each subscription as onSubscribe receives it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            compositeDisposable.clear();
        }
    }

    public void setCustomerType(CustomerTypeRequest request) {
        // Without a registered model, or after destroy has nulled it, the call does nothing and
        // the view's progress stays as the caller left it.
        if (model != null) {
            String content = new Gson().toJson(request);
            // The body is sent as UTF-8 JSON that Gson builds from the request fields.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
            model.setCustomerType(body)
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
                            // getView is null after destroy or once the view has been garbage
                            // collected, and in that case the result is dropped.
                            if (getView() != null) {
                                getView().hideProgress();
                                int code = result.getCode();
                                // Only code 200 counts as success; for example, code 500 shows
                                // result.getMessage() as a toast.
                                if (code == 200) {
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
