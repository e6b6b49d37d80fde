/*
 * Runs the invite screen's three requests through the model, each with the same pipeline: work on
 * the io scheduler, results on the main thread, and auto-disposal at the ON_DESTROY of the view's
 * lifecycle owner. Each subscription is also added to compositeDisposable, which onViewDestroy
 * clears before dropping the model. A code-200 Result hands its data, possibly null, to the
 * matching view callback. Any other code toasts the server message and hides progress, and a
 * stream error shows the failure message, hides progress and passes the throwable to
 * ErrorCodeUtils.
 */
package com.calnebex.inviteactivity;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.InviteActivityBean;
import com.calnebex.bean.InvitedUserListBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInviteQuery;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class QjInvitePresenter extends BaseMvpPresenter<QjInviteModel,QjInviteView> {

    /**
     * Collects every request subscription so onViewDestroy can dispose them all at once; clear()
     * leaves it usable afterwards.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Only the first call does anything, since model becomes null here; the request methods
        // then return without sending anything.
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            model = null;
        }
    }

    /**
     * 已邀请好友列表
     */
    public void getInviteList(Map<String, Object> paramsMap) {
        if (model != null) {
            // The map becomes the request body right here, so changes the caller makes to the map
            // afterwards are not sent.
            model.getInviteList(RequestBodyHelper.makeRequestBody(paramsMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<InvitedUserListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<InvitedUserListBean> s) {
                            // If the view is already detached, the response is dropped.
                            if (getView() != null) {
                                if (s.getCode() == 200) {
                                    getView().getInviteList(s.getData());
                                } else {
                                    getView().showToast(s.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // ErrorCodeUtils is reached only while a view is attached.
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 邀请活动详情
     */
    public void getInviteActivity() {
        if (model != null) {
            // Same pipeline as getInviteList, but with no request body.
            model.getInviteActivity()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<InviteActivityBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<InviteActivityBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().getInviteActivity(result.getData());
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 邀请人数及奖励金额
     */
    public void getInviteQuery(Map<String, Object> paramsMap) {
        if (model != null) {
            // Same pipeline as getInviteList; the body carries the caller's paging map.
            model.getInviteQuery(RequestBodyHelper.makeRequestBody(paramsMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<UserInviteQuery>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<UserInviteQuery> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().getInviteQuery(result.getData());
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
