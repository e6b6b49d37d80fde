/*
 * Runs the account-security screen's network requests: unbinding and binding a third-party login,
 * fetching the SSO user profile, fetching a real-name token, and uploading a file. Each public
 * method builds a request through a Retrofit helper, subscribes on the io scheduler and observes
 * on the main thread. Each request is also bound by AutoDispose to the lifecycle owner's
 * ON_DESTROY. Every subscription is added to one shared CompositeDisposable, which onViewDestroy
 * clears. Results go to AccountSecurityView: the SSO calls treat the string code "Common.Success"
 * as success, and the OpenStackAPI calls treat the integer code 200 as success.
 */
package com.calnebex.ui.setting;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountSecurityPresenter extends BaseMvpPresenter<Model, AccountSecurityView> {
    /**
     * Holds the Disposable of every request this presenter starts so onViewDestroy can cancel them
     * together; RxJava's clear() disposes the contents but keeps the container usable for later
     * requests.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Wraps the given type in a one-entry map and sends it as the request body to the SSO unbind
     * endpoint. On success the type is echoed back through unboundSuccess and this method does not
     * call hideProgress. On any other code it hides progress and toasts the server's label.
     */
    public void unboundQQWX(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOLoggedUnBound(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here lets onViewDestroy cancel a request that
                        // is still in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult result) {
                        // The view can be detached before the response arrives, so the result is
                        // dropped rather than calling view methods on null.
                        if (getView() == null) return;
                        // Success is recognised by the literal code string in the body, not by the
                        // HTTP status.
                        if (result.getCode().equals("Common.Success")) {
                            getView().unboundSuccess(type);
                        } else {
                            getView().hideProgress();
                            getView().showToast(result.getLabel());
                        }
                    }

                    // Network and parsing failures arrive here instead of onNext; when no view is
                    // attached, both the error message and progress hiding are skipped.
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

    /**
     * The caller's map is sent unchanged as the request body. The type argument is not sent; it is
     * only handed back to boundSuccess so the view knows which kind of account was bound.
     */
    public void boundQQWX(Map<String, Object> map, int type) {
        new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOLoggedBound(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult result) {
                        if (getView() == null) return;

                        // Two binding conflicts get fixed local messages instead of the server
                        // label: this user already has such a third-party account bound, or the
                        // third-party account is bound to another user. Every branch hides
                        // progress, unlike unboundQQWX.
                        if (result.getCode().equals("Common.Success")) {
                            // The whole SSOResult is passed on, not just its data.
                            getView().boundSuccess(result, type);
                            getView().hideProgress();
                        } else if (result.getCode().equals("Account.ThirdParty.Has.Bound")) {//已绑定第三方账号
                            getView().hideProgress();
                            getView().showToast("已绑定第三方账号");
                        } else if (result.getCode().equals("Account.ThirdParty.Been.Bound")) {//已被其他账号绑定
                            getView().hideProgress();
                            getView().showToast("绑定失败，已被其他账号绑定");
                        } else {
                            getView().hideProgress();
                            getView().showToast(result.getLabel());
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

    /**
     * Fetches the current SSO user profile with no request parameters.
     */
    public void getSSOUserInfo() {
        new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOUserInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult<SSOUserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult<SSOUserInfoBean> result) {
                        if (getView() == null) return;
                        // Progress is hidden before the code check, so it clears on both the
                        // success and the failure branch.
                        getView().hideProgress();
                        if (result.getCode().equals("Common.Success")) {
                            getView().getSSOUserInfo(result.getData());
                        } else {
                            getView().showToast(result.getLabel());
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

    /**
     * Uses the OpenStackAPI base URL and the Result wrapper, whose success code is the integer 200
     * and whose failure text comes from getMessage rather than getLabel.
     */
    public void getRealNameToken() {
        new RetrofitHelper(Api.OpenStackAPI()).getRealNameToken()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<RealNameTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result<RealNameTokenBean> result) {
                        if (getView() == null) return;
                        // Both branches hide progress; only the data callback differs.
                        if (result.getCode() == 200) {
                            getView().getRealNameToken(result.getData());
                            getView().hideProgress();
                        } else {
                            getView().showToast(result.getMessage());
                            getView().hideProgress();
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

    /**
     * A null file returns without any view callback.
     */
    public void uploadOSSFile(File file) {
        if (file == null) {
            return;
        }
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        // The file is wrapped with media type text/plain whatever its content, then sent as the
        // multipart form field "file" under the file's own name.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), file);
        retrofitHelper.uploadOSSFile(MultipartBody.Part.createFormData("file", file.getName(), body))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (getView() == null) return;
                        // On 200 only uploadFileSuccess is called and progress stays as it is;
                        // progress is hidden only on failure or error.
                        if (result.getCode() == 200) {
                            getView().uploadFileSuccess();
                        } else {
                            getView().hideProgress();
                            getView().showToast(result.getMessage());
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


    /**
     * Cancels every request still registered in the CompositeDisposable when the view is torn
     * down.
     */
    @Override
    protected void onViewDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
