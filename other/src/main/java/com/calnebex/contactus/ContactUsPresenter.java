/*
 * Fetches the contact configuration for ContactUsActivity and returns it through ContactUsView.
 * getContactConfig runs the request on the IO scheduler and delivers the result on the main
 * thread. The subscription ends at the lifecycle owner's ON_DESTROY through AutoDispose, and
 * onViewDestroy also disposes the stored handle.
 */
package com.calnebex.contactus;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.ContactConfigBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ContactUsPresenter extends BaseMvpPresenter<Model, ContactUsView> {

    /**
     * Handle saved in onSubscribe so onViewDestroy can cancel a request that is still in flight.
     */
    private Disposable disposable;

    @Override
    protected void onViewDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void getContactConfig() {
        new RetrofitHelper(Api.OpenStackAPI())
                .getContactConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<ContactConfigBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Result<ContactConfigBean> bean) {
                        // Each callback checks for a view first, because the view may be gone by
                        // the time the result arrives.
                        if (getView() != null) {
                            getView().hideProgress();
                            // Only code 200 passes the data on; any other code shows the server's
                            // message and leaves the screen's config unset.
                            if (bean.getCode() == 200) {
                                getView().getContactConfig(bean.getData());
                            } else {
                                getView().showToast(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().showLoadFailMsg(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
