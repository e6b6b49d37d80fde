/*
 * Turns view requests into network calls and routes the results back to DiskBindView. Each public
 * method puts its ids into a map, makes a RequestBody from it and subscribes on the io scheduler,
 * with results delivered on the main thread. Subscriptions end through AutoDispose at the owner's
 * ON_DESTROY and are also tracked in a composite that onViewDestroy clears. Code 200 counts as
 * success; any other code passes the server message to the view. Callbacks return early once the
 * view is gone, and otherwise hide progress after handling.
 */
package com.calnebex.ui.clouddisk.binding;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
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
     * Holds every subscription so onViewDestroy can cancel requests still in flight; clear()
     * leaves the composite usable for later subscriptions.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void onViewDestroy() {
        // Subscriptions are created only when model is non-null, so skipping the clear without a
        // model loses nothing.
        if (model != null && compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Sends {"diskId": diskId} and passes the machines that disk can bind to to the view.
     */
    public void getBindDesktops(long diskId) {
        if (model != null) {
            HashMap<String, Object> allmap = new HashMap<>();
            allmap.put("diskId", diskId);
            RequestBody body = RequestBodyHelper.makeRequestBody(allmap);
            model.getBindDesktops(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<BindDesktopBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<BindDesktopBean>> bindDesktopBeanResult) {
                            // The view may already be detached when a late response arrives; then
                            // the result is dropped.
                            if (getView() == null) {
                                return;
                            }
                            // Any code other than 200 shows the server message as a toast instead
                            // of delivering data; progress is hidden in both cases.
                            if (bindDesktopBeanResult.getCode() == 200) {
                                getView().getBindDesktops(bindDesktopBeanResult.getData());
                            } else {
                                getView().showToast(bindDesktopBeanResult.getMessage());
                            }
                            getView().hideProgress();
                        }


                        @Override
                        public void onError(Throwable e) {
                            if (getView() == null) {
                                return;
                            }
                            // Progress is hidden before the shared error handler runs, so the
                            // loading layer never stays up after a failure.
                            getView().hideProgress();
                            ErrorCodeUtils.getErrorCodeUtils(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Sends {"diskId", "desktopId"} and reports success or the server message to the view.
     */
    public void diskBindDesktop(long diskId, long desktopId) {
        if (model != null) {
            HashMap<String, Object> allmap = new HashMap<>();
            allmap.put("diskId", diskId);
            allmap.put("desktopId", desktopId);
            RequestBody body = RequestBodyHelper.makeRequestBody(allmap);
            model.diskBindDesktop(body)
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
                            if (getView() == null) {
                                return;
                            }
                            // Success passes an empty message, and failure passes the server's
                            // message for the view to toast.
                            if (result.getCode() == 200) {
                                getView().diskBindDesktop(true, "");
                            } else {
                                getView().diskBindDesktop(false, result.getMessage());
                            }
                            // Runs after the view's diskBindDesktop has already started
                            // MainActivity, and hides the loading layer of this screen.
                            getView().hideProgress();
                        }


                        @Override
                        public void onError(Throwable e) {
                            if (getView() == null) {
                                return;
                            }
                            getView().hideProgress();
                            ErrorCodeUtils.getErrorCodeUtils(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }
}
