/*
 * Sends the chosen shutdown strategy and timeout to the server through
 * RetrofitHelper.desktopStSave as a JSON request body. The request runs on the io scheduler,
 * reports on the main thread, and is disposed automatically when the view's lifecycle reaches
 * ON_DESTROY. On a response the view hides its progress, gets setShutdownSuccess with the
 * requested values only for code 200, and shows the server message either way. Failures go to
 * showLoadFailMsg.
 */
package com.calnebex.ui.setting.shutdown;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJUtils;
import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.kotlinnet.bean.SetStrategy;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DesktopSetPresenter extends BaseMvpPresenter<Model, DesktopSetView> {

    /**
     * Collects every request's Disposable so onViewDestroy can cancel requests still running.
     */
    private final CompositeDisposable compositeDisposable;

    public DesktopSetPresenter() {
        compositeDisposable = new CompositeDisposable();
    }
    public void setDesktopShutdown(int stopStrategy,int stopTimeOut) {
        // A request is only built and sent while a model is attached.
        if (model != null) {
            // Only the strategy and timeout vary; the other two constructor arguments are always
            // "all" and 0L.
            SetStrategy setStrategy = new SetStrategy(stopStrategy,stopTimeOut,"all", 0L);
            RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
            retrofitHelper.desktopStSave(RequestBodyHelper.makeRequestBody(QJUtils.getGson().toJson(setStrategy)))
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
                                // Only code 200 counts as success. The view passes back the values
                                // that were sent, because the response body is read only for its
                                // code and message.
                                if (result.getCode() == 200){
                                    getView().setShutdownSuccess(stopStrategy,stopTimeOut);
                                }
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
    }

    @Override
    protected void onViewDestroy() {
        if (compositeDisposable != null) {
            // clear disposes every added request but leaves the container usable.
            compositeDisposable.clear();
        }
    }
}
