/*
 * Turns form values into a map, wraps it with RequestBodyHelper, and subscribes to the model's
 * Observable on the io scheduler with results delivered on the main thread. Each of the three
 * flows calls the matching view success method on Result code 200, otherwise hands the server
 * message to showToast, and in both cases hides the progress layer. Subscriptions are tracked in
 * compositeDisposable and also bound by AutoDispose to ON_DESTROY of the lifecycle owner. Once
 * onViewDestroy clears model, each request method builds its map but sends nothing.
 */
package com.calnebex.ui.devicemanage.devicechange;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceChangePresenterImp extends BaseMvpPresenter<DeviceChangeModel, DeviceChangeView> {

    /**
     * Collects each subscription so onViewDestroy can cancel those still in flight.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Clearing happens only while model is set, so a second onViewDestroy does nothing;
        // nulling model stops later requests from starting.
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            model = null;
        }
    }

    public void resetVirtualName(String virtualName, long virtualId) {
        Map<String, Object> map = new HashMap<>();
        // The map holds the new name and the target id, e.g. virtualName "Office" and virtualId 12
        // as a long, and is turned into the request body below.
        map.put("virtualName", virtualName);
        map.put("virtualId", virtualId);
        if (model != null) {
            RequestBody requestBody = RequestBodyHelper.makeRequestBody(map);
            Observable<Result> worksListObservable = model.resetVirtualName(requestBody);
            // subscribeOn moves the network call off the main thread and observeOn brings
            // callbacks back to it, so view methods run on the UI thread.
            worksListObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))//指定取消时机
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }
                        @Override
                        public void onNext(Result result) {
                            // When getView() returns null the result is dropped without any UI
                            // update.
                            if (getView() != null) {
                                // Only code 200 counts as success; e.g. a reply with code 500
                                // shows its message and re-enables the submit button through
                                // showToast.
                                if (result.getCode() == 200) {
                                    getView().resetNameSuccess(result, virtualName);
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                // Progress is hidden on both branches; on success the view has
                                // already called finish.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // showLoadFailMsg re-enables the submit button before the progress
                                // layer is removed.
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

    public void resetVirtualPassword(String virtualPassword, long virtualId) {
        Map<String, Object> map = new HashMap<>();
        // The new password goes under "password", so this map differs in shape from the rename one
        // while sharing the virtualId key.
        map.put("password", virtualPassword);
        map.put("virtualId", virtualId);
        if (model != null) {
            RequestBody requestBody = RequestBodyHelper.makeRequestBody(map);
            Observable<Result> worksListObservable = model.resetVirtualPassword(requestBody);
            worksListObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))//指定取消时机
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

    public void updateDiskMsg(String diskName, long diskId) {
        Map<String, Object> map = new HashMap<>();
        // Disk rename uses its own keys, diskId and newName, and the success callback passes
        // diskName back so the activity can return it.
        map.put("diskId", diskId);
        map.put("newName", diskName);
        if (model != null) {
            RequestBody requestBody = RequestBodyHelper.makeRequestBody(map);
            Observable<Result> worksListObservable = model.updateDiskMsg(requestBody);
            worksListObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))//指定取消时机
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().updateDiskMsg(result, diskName);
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
