/*
 * Turns values submitted in the activity into server requests and routes each reply back to the
 * view. Each public method builds a parameter map, wraps it with RequestBodyHelper and asks the
 * model for an Observable. The request runs on the io scheduler, is delivered on the main thread,
 * and is bound by AutoDispose to ON_DESTROY of the lifecycle owner. A code 200 reply calls the
 * matching success callback; any other code shows the server message; progress is hidden on both
 * outcomes and on error. The shared compositeDisposable collects every subscription so
 * onViewDestroy can cancel outstanding requests.
 */
package com.calnebex.devicemanage.devicechange;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DeviceChangePresenterImp extends BaseMvpPresenter<DeviceChangeModel, DeviceChangeView> {
    /**
     * Holds each request's Disposable from onSubscribe. clear cancels them but keeps the container
     * usable for later additions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Teardown runs only while model is set. Afterwards model is null, so a repeat call does
        // nothing and every request method skips its network call.
        if (this.model != null) {
            if (this.compositeDisposable != null) {
                this.compositeDisposable.clear();
            }
            this.model = null;
        }
    }

    /**
     * Sends virtualName and virtualId. The closure keeps name so a 200 reply can hand the
     * submitted text back to the view; for example, Lab1 becomes the Device_Name extra.
     */
    public void resetVirtualName(String name, long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("virtualName", name);
        map.put("virtualId", id);
        if (model != null) {
            // Work runs on the io scheduler and results arrive on the main thread, so view
            // callbacks touch widgets on the UI thread. AutoDispose ends the subscription at
            // ON_DESTROY.
            model.resetVirtualName(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Also tracked here so onViewDestroy can cancel it on its own, apart
                            // from AutoDispose.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            // If the view is already detached, the reply is dropped and no
                            // callback runs.
                            if (getView() != null) {
                                // Only code 200 counts as success. A 400 reply, for example, shows
                                // its message through showToast, which also re-enables submit.
                                if (result.getCode() == 200) {
                                    getView().resetNameSuccess(result, name);
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                // Progress is hidden after either callback, once the outcome has
                                // been handled.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // showLoadFailMsg re-enables the submit button before progress is
                                // hidden.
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
     * Same flow as resetVirtualName, sending password and virtualId. The success callback takes no
     * text because the activity returns only RESULT_OK.
     */
    public void resetVirtualPassword(String pass, long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("password", pass);
        map.put("virtualId", id);
        if (model != null) {
            model.resetVirtualPassword(RequestBodyHelper.makeRequestBody(map))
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
                                if (result.getCode() == 200) {
                                    getView().resetPasswordSuccess(result);
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                getView().hideProgress();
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
     * Disk rename sends diskId and newName. The submitted name s comes back on success so the
     * activity can return it as Disk_Name.
     */
    public void updateDiskMsg(String s, long diskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("diskId", diskId);
        map.put("newName", s);
        if (model != null) {
            // Uses the same scheduling, disposal tracking and AutoDispose binding as the other two
            // requests.
            model.updateDiskMsg(RequestBodyHelper.makeRequestBody(map))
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
                                if (result.getCode() == 200) {
                                    getView().updateDiskMsg(result, s);
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                getView().hideProgress();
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
