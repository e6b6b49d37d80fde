/*
 * Sends account write-off and logout requests off the main thread and reports the outcomes to a
 * UserWriteOffView on the main thread. Each request is built through RetrofitHelper, runs on the
 * io scheduler, is observed on the Android main thread, and is bound to the lifecycle owner so
 * AutoDispose ends it at ON_DESTROY. Its Disposable is also kept in a shared CompositeDisposable
 * that onViewDestroy clears. Every callback checks getView() for null before touching the view,
 * and every non-complete path hides the progress indicator.
 */
package com.calnebex.setting.writeoff;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.Model;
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
     * Holds every subscription this presenter starts, so pending requests can be dropped together
     * when the view is destroyed.
     */
    private CompositeDisposable compositeDisposable;
    {
        // Created in an instance initializer, so the container exists before any request method
        // can add to it.
        compositeDisposable = new CompositeDisposable();
    }
    @Override
    protected void onViewDestroy() {
        // Clearing runs only when model is non-null; the ON_DESTROY binding set up on each request
        // still ends subscriptions independently of this.
        if(model != null){
            if (compositeDisposable != null){
                // clear() disposes the held subscriptions but leaves the container usable for
                // later requests, unlike dispose().
                compositeDisposable.clear();
            }
        }
    }

    public void userWriteOff(HashMap<String, Object> map) {
        // The caller's map becomes the request body; this method adds no fields of its own.
        RequestBody requestBody = RequestBodyHelper.makeRequestBody(map);
        new RetrofitHelper(Api.OpenStackAPI()).userWriteOff(requestBody)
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
                        if(getView() != null){
                            getView().hideProgress();
                            // Only a result code of exactly 200 counts as success; any other code,
                            // for example 401, goes to writeOffError.
                            if (result.getCode() == 200) {
                                getView().writeOffSuccess();
                            } else {
                                getView().writeOffError();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() != null){
                            getView().hideProgress();
                            // A thrown error goes to ErrorCodeUtils rather than to writeOffError,
                            // so on this path the view only receives hideProgress.
                            ErrorCodeUtils.getErrorCodeUtils(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void loginOut(RequestBody requestBody) {
        // Unlike userWriteOff, logout goes through Api.IsTest() and takes a RequestBody the caller
        // has already built.
        new RetrofitHelper(Api.IsTest()).loginOut(requestBody)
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
                        if(getView() != null){
                            getView().hideProgress();
                            // Any emitted result counts as a successful logout; its code is not
                            // checked.
                            getView().loginOutSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() != null){
                            getView().hideProgress();
                            // Logout is treated as done locally even when the request fails
                            getView().loginOutSuccess();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
