/*
 * Runs the two disk-binding requests and hands their results to the view. Each method puts its ids
 * into a map, builds a request body, calls the model on the io scheduler and delivers on the main
 * thread, so view callbacks run on the UI thread. A response with code 200 counts as success; any
 * other code passes the server message on. Subscriptions end in two ways: through AutoDispose at
 * ON_DESTROY, and by clearing the shared CompositeDisposable in onViewDestroy.
 */
package com.calnebex.clouddisk.binding;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.BindDesktopBean;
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
import java.util.List;

import okhttp3.RequestBody;

public class DiskBindPresenter extends BaseMvpPresenter<DiskBindModel, DiskBindView> {

    /**
     * Collects each request's Disposable in onSubscribe. clear() disposes them but leaves the
     * container usable for later requests.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    protected void onViewDestroy() {
        if (model != null && compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Requests the desktops available for a disk, sending diskId in the body. On success the data
     * list goes to the view; otherwise the message is toasted. Progress is hidden in both cases,
     * and all view calls are skipped when getView returns null.
     */
    public void getBindDesktops(long diskId) {
        if (model != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("diskId", diskId);
            RequestBody requestBody = RequestBodyHelper.makeRequestBody(params);
            model.getBindDesktops(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<BindDesktopBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<BindDesktopBean>> listResult) {
                            if (getView() != null) {
                                if ( listResult.getCode() == 200) {
                                    getView().getBindDesktops(listResult.getData());
                                } else {
                                    getView().showToast(listResult.getMessage());
                                }
                                getView().hideProgress();
                            }
                        }

                        // Network or parsing failures hide progress and go to ErrorCodeUtils; no
                        // view error callback is called.
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        // Nothing is done on completion; results arrive in onNext.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Binds a disk to a desktop, sending diskId and desktopId. Code 200 reports success with an
     * empty message, and any other code reports failure with the server message. The view's
     * callback runs before hideProgress.
     */
    public void diskBindDesktop(long diskId, long desktopId) {
        if (model != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("diskId", diskId);
            params.put("desktopId", desktopId);
            RequestBody requestBody = RequestBodyHelper.makeRequestBody(params);
            model.diskBindDesktop(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().diskBindDesktop(true, "");
                                } else {
                                    getView().diskBindDesktop(false, result.getMessage());
                                }

                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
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
