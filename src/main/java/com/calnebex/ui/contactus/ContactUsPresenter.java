/*
 * Fetches the contact config over the network on an IO thread and delivers the result on the main
 * thread to the attached view. The subscription is auto-disposed at the owner's ON_DESTROY and is
 * also kept in a field so onViewDestroy can dispose it. Each outcome hides the view's progress
 * first, then a code of 200 passes the data to the view, any other code toasts the server message,
 * and an error shows the failure message.
 */
package com.calnebex.ui.contactus;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJL;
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
     * Set in onSubscribe; each new request overwrites it, so only the latest subscription is held.
     */
    private Disposable disposable;

    @Override
    protected void onViewDestroy() {
        // Skips disposal when no request started or it already finished or was disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 获取联系方式配置
     */
    public void getContactConfig() {
        new RetrofitHelper(Api.OpenStackAPI()).getContactConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<ContactConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Result<ContactConfigBean> beanResult) {
                        // Results arriving after the view detached are dropped, including the
                        // progress hide.
                        if (getView() != null) {
                            getView().hideProgress();
                            QJL.i(TAG, "getContactConfig : " + beanResult.toString());
                            // Only code 200 counts as success; the data may still be null, which
                            // the activity ignores.
                            if (beanResult.getCode() == 200) {
                                getView().getContactConfig(beanResult.getData());
                            } else {
                                getView().showToast(beanResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().showLoadFailMsg(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
