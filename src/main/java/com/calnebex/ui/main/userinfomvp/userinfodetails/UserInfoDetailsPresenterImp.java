/*
 * Runs the profile screen's model calls and routes their results to UserInfoDetailsView. Each call
 * subscribes on a background scheduler and delivers on the Android main thread. It is
 * auto-disposed when the lifecycle owner reaches ON_DESTROY, and its Disposable is also added to a
 * shared CompositeDisposable that onViewDestroy clears. Callers open the loading layer themselves,
 * and the handlers here close it.
 */
package com.calnebex.ui.main.userinfomvp.userinfodetails;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class UserInfoDetailsPresenterImp extends BaseMvpPresenter<UserInfoDetailsModel, UserInfoDetailsView> {

    /**
     * Collects every subscription started here so onViewDestroy can cancel those still running.
     * clear() leaves the composite usable afterwards.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Fetches user info off the main thread on Schedulers.newThread(). A failure hides the loading
     * layer and goes to showLoadFailMsg.
     */
    public void getUserInfo() {
        if (model != null) {
            model.getUserInfo()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // The Disposable is added as soon as the request starts, so teardown
                            // can cancel it mid-flight.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@NonNull Result s) {
                            if (getView() != null) {
                                s.getCode();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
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

    /**
     * 修改用户信息
     */
    public void updateUserInfo(RequestBody params, int type, HashMap<String, Object> parms) {
        // Sends the update body on the io scheduler. Code 200 counts as success and hands the
        // response, the caller's type code and the original map to the view; any other code shows
        // the server message. Both paths close the loading layer first. type and parms are only
        // carried through to the callback and are not sent.
        if (model != null) {
            model.updateUserInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@NonNull Result s) {
                            // Results that arrive after the view is detached are dropped.
                            if (getView() != null) {
                                if (s.getCode() == 200) {
                                    getView().hideProgress();
                                    getView().updateUserInfo(s, type, parms);
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(s.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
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


    /**
     * Changes the user name through SSO, which reports the outcome as a string code.
     * Common.Success calls updateNameSuc, Account.UserName.Existed shows a fixed "name already
     * exists" toast, and any other code shows the response label. Each branch closes the loading
     * layer.
     */
    public void getSSOUpdateUsername(String userName) {
        if (model != null) {
            model.setSSOUpdateUsername(userName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(@NonNull SSOResult s) {
                            if (s.getCode().equals("Common.Success")) {
                                getView().hideProgress();
                                getView().updateNameSuc();
                            } else if (s.getCode().equals("Account.UserName.Existed")) {
                                getView().hideProgress();
                                getView().showToast("用户名已存在");
                            } else {
                                getView().hideProgress();
                                getView().showToast(s.getLabel());
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (getView() != null) {
                                // On failure the error is reported before the loading layer
                                // closes.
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
     * Called when the view is torn down: tells the model to stop, then cancels subscriptions still
     * held by the composite. Both steps run only when a model is set.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
        }
    }
}
