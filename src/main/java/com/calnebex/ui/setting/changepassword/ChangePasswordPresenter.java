/*
 * Turns the activity's parameter maps into request bodies. Each call runs on the IO scheduler and
 * its results are handled on the main thread. Results go back through the view, and the view is
 * null-checked before each use. Subscriptions are bound by AutoDispose to the owner's ON_DESTROY
 * and also kept in a shared CompositeDisposable that is disposed when the view is destroyed.
 */
package com.calnebex.ui.setting.changepassword;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class ChangePasswordPresenter extends BaseMvpPresenter<ChangePasswordModel, ChangePasswordView> {

    /**
     * Collects every subscription this presenter starts; after dispose, anything added is disposed
     * at once, so the presenter cannot issue working requests again.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Disposal only happens when a model was created.
        if (model != null && compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }

    public void getModifyPwd(HashMap<String, Object> map) {
        if (model != null) {
            // Builds the body from the map sent by modPassWord, which holds rsVcToken and
            // password.
            model.getSSOModPassword(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult ssoResult) {
                            if (getView() != null) {
                                getView().hideProgress();
                                // Each result is sorted by its string code: "Common.Success"
                                // completes the change, "Password.Same.As.Last" gets its own
                                // message, and any other code shows the server's label.
                                if (ssoResult.getCode().equals("Common.Success")) {
                                    getView().modifyPwdSuccess();
                                } else if (ssoResult.getCode().equals("Password.Same.As.Last")) {
                                    getView().showToast("不能与原密码一致");
                                } else {
                                    getView().showToast(ssoResult.getLabel());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // An error shows the failure message and removes the loading
                                // layer, leaving the user on the screen to retry.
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

    /**
     * Both success and error call loginOutSuccess, so the local session is cleared even when the
     * server call fails.
     */
    public void loginOut(@Body RequestBody requestBody) {
        if (model != null) {
            model.loginOut(requestBody)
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
                                getView().loginOutSuccess();
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().loginOutSuccess();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
    //修改子账号密码
    public void modifyChildAccountInfo(HashMap<String, Object> map) {
        // Sends the map from modChildPassWord, which holds type, oldPassWord, newPassWord and
        // confirmPassword.
        if (model != null) {
            model.modifyChildAccountInfo(RequestBodyHelper.makeRequestBody(map))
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
                                // Unlike the SSO call, success here is the numeric code 200; any
                                // other code shows the server's message.
                                if (result.getCode() == (200)) {
                                    getView().modifyPwdSuccess();
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error removes the loading layer and reports the failure, keeping
                            // the entered passwords for another try.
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
