/*
 * Runs the password screen's network calls through the model on the io scheduler and delivers
 * results on the main thread. Each request is tied to the view's ON_DESTROY through AutoDispose,
 * and its Disposable is also kept in a shared CompositeDisposable that onViewDestroy disposes.
 * Results are turned into view callbacks: success leads to modifyPwdSuccess, while a server error
 * code leads to a toast. Every callback checks that getView() is non-null, so responses arriving
 * after the view is gone are dropped.
 */
package com.calnebex.setting.changepassword;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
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
     * Holds every active subscription added in onSubscribe so they can be cut off together when
     * the view is destroyed.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Runs only when model is non-null. After dispose, RxJava disposes any Disposable added to
        // the container right away.
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.dispose();
                compositeDisposable.clear();
            }
        }
    }


    /**
     * Builds the request body from the map and does nothing when model is null, so the activity's
     * loading layer then stays shown.
     */
    public void getModifyPwd(HashMap<String, Object> map) {
        if (model != null) {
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
                        public void onNext(SSOResult result) {
                            if (getView() != null) {
                                getView().hideProgress();
                                // The SSO result is matched on string codes: "Common.Success"
                                // means success, "Password.Same.As.Last" shows a fixed toast, and
                                // any other code shows the server's label.
                                if (result.getCode().equals("Common.Success")) {
                                    getView().modifyPwdSuccess();
                                }else if ( result.getCode().equals("Password.Same.As.Last")){
                                    getView().showToast("不能与原密码一致");
                                } else {
                                    getView().showToast(result.getLabel());
                                }
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            // The error is reported first, then the loading layer is removed.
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

    /**
     * Both onNext and onError call loginOutSuccess, so local logout happens even when the request
     * fails.
     */
    public void loginOut(@Body RequestBody requestBody) {
        if (model != null) {
            model.loginOut(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().loginOutSuccess();
                            }
                        }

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
                        public void onComplete() {

                        }
                    });
        }

    }
    /**
     * Sends the child-account update and treats a numeric code of 200 as success; any other code
     * shows the server's message.
     */
    public void modifyChildAccountInfo(HashMap<String, Object> map){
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
                               if (result.getCode()==200){
                                   getView().modifyPwdSuccess();
                               }else {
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
