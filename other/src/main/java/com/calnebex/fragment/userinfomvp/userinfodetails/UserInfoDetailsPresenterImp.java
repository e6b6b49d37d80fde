/*
 * Runs model requests on the IO scheduler and delivers their results on the main thread, reaching
 * the view only while getView() is non-null. Each subscription is disposed at the lifecycle
 * owner's ON_DESTROY and is also added to a shared CompositeDisposable, which onViewDestroy clears
 * after asking the model to stop. updateUserInfo treats only code 200 as success and hands the
 * request's type and map back to the view unchanged. getSSOUpdateUsername maps string result codes
 * to a success callback, a fixed message or the server's label.
 */
package com.calnebex.fragment.userinfomvp.userinfodetails;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class UserInfoDetailsPresenterImp extends BaseMvpPresenter<UserInfoDetailsModel, UserInfoDetailsView> {

    /**
     * Collects disposables from both request kinds; clear in onViewDestroy disposes them but
     * leaves the container usable for later requests.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 修改更多个人信息
     *
     * @param body
     */
    public void updateUserInfo(RequestBody body, int type, HashMap<String, Object> hashMap) {
        // With no model attached, nothing is requested and no view callback fires.
        if (model != null) {
            model.updateUserInfo(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showLoadFailMsg(e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result s) {
                            if (getView() != null) {
                                // Any code other than 200 counts as failure and shows the server
                                // message; hideProgress runs in both branches, so the loading
                                // layer closes either way.
                                if (s.getCode() == 200) {
                                    getView().hideProgress();
                                    getView().updateUserInfo(s, type, hashMap);
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(s.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    public void getSSOUpdateUsername(String username) {
        if (model != null) {
            model.setSSOUpdateUsername(username)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult s) {
                            if (getView() == null) {
                                return;
                            }
                            // Common.Success calls updateNameSuc, Account.UserName.Existed shows a
                            // fixed message, and any other code shows the server's label.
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
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // The error is reported before hideProgress here, the reverse of
                                // updateUserInfo; both paths end with the loading layer hidden.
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

    @Override
    protected void onViewDestroy() {
        // Stop and clear run only when a model exists; compositeDisposable is set at declaration,
        // so the null check passes unless it is reassigned.
        if (model != null) {
            model.stopRequest();
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
        }
    }
}
