/*
 * Sends the account write-off and logout requests and reports their results to a UserWriteOffView.
 * Each call posts through RetrofitHelper on an IO thread and delivers the result on the main
 * thread. Subscriptions are tied to the lifecycle owner's ON_DESTROY through AutoDispose, and are
 * also collected in compositeDisposable so onViewDestroy can clear them.
 */
package com.calnebex.ui.setting.writeoff;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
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

public class UserWriteOffPresenter extends BaseMvpPresenter<Model, UserWriteOffView> {
    /**
     * Holds every request subscription made by this presenter so that onViewDestroy can cancel any
     * that are still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Clearing disposes the pending requests without disposing the container, so later calls
        // can still add to it.
        if (model != null && compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * 注销登录
     */
    public void userWriteOff(HashMap<String,Object> bodyMap) {
        // The caller's map becomes the JSON body; this method does not check which keys it holds.
        RequestBody request = RequestBodyHelper.makeRequestBody(bodyMap);
        new RetrofitHelper(Api.OpenStackAPI()).userWriteOff(request)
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
                            getView().hideProgress();
                            // Only a result code of 200 counts as success; any other code, even
                            // one delivered through onNext, goes to writeOffError.
                            if (result.getCode()==200) {
                                getView().writeOffSuccess();
                            } else {
                                getView().writeOffError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().hideProgress();
                            // On a transport error the view only has its progress hidden;
                            // writeOffError is not called, and the error is passed to
                            // ErrorCodeUtils instead.
                            ErrorCodeUtils.getErrorCodeUtils(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 退出登录
     */
    public void loginOut(RequestBody request) {
        // Unlike userWriteOff, this call takes a prebuilt RequestBody and uses the Api.IsTest()
        // endpoint.
        new RetrofitHelper(Api.IsTest()).loginOut(request)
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
                            getView().hideProgress();
                            // The result code is not checked here, so any response ends the
                            // logged-in state.
                            getView().loginOutSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().loginOutSuccess(); //注销无论成功失败，都退出登录状态
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
