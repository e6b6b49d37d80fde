/*
 * Sends three requests through the model and reports results to the view. Each request builds an
 * RxJava chain that runs the network call on the IO scheduler and delivers results on the Android
 * main thread. AutoDispose ends each chain at the lifecycle owner's ON_DESTROY, and
 * compositeDisposable also holds each subscription so onViewDestroy can cancel it. getServerStop
 * and getNoticeServer both hand a code-200 NoticeServerBean to the same view callback,
 * getNoticeServer, and report transport failures through showLoadFailMsg.
 */
package com.calnebex.presenter;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.Result;
import com.calnebex.main.MainModel;
import com.calnebex.main.MainView;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MainPresenter extends BaseMvpPresenter<MainModel, MainView> {

    /**
     * Collects the Disposable of every request started here, so onViewDestroy can cancel any that
     * are still running in one call; clear() leaves the container usable for later requests, which
     * dispose() would not.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Requests are only started when a model is present, so when model is null there is
        // nothing in the container to clear.
        if (model != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * The three arguments become keys of one map, which RequestBodyHelper turns into the request
     * body; the map keys are the field names the server receives.
     */
    public void getConnectRecord(long virtualId,boolean success,String message) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualId",virtualId);
        map.put("success",success);
        map.put("message",message);

        if (model != null) {
            // Two cancellation paths cover this chain: AutoDispose disposes at ON_DESTROY of
            // getLifecyLeOwner(), and onSubscribe registers the same Disposable with
            // compositeDisposable for onViewDestroy.
            model.getConnectRecord(RequestBodyHelper.makeRequestBody(map))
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
                                String message = result.getMessage();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
    /**
     * Takes no arguments and sends no body; the reply is handled the same way as in
     * getNoticeServer.
     */
    public void getServerStop() {

        if (model != null) {
            model.getServerStop()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<NoticeServerBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<NoticeServerBean> result) {
                            // Only a code of 200 reaches the view; any other code produces no view
                            // call at all, not even showLoadFailMsg.
                            if (result.getCode() == 200 && getView() != null) {
                                getView().getNoticeServer(result.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only errors raised by the chain itself arrive here, such as network
                            // or parsing failures; server error codes arrive through onNext
                            // instead.
                            if (getView() != null)
                                getView().showLoadFailMsg(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
    /**
     * Sends the user id as the only body field; a successful reply lands in the same view callback
     * as getServerStop, so the view cannot tell which request produced the data.
     */
    public void getNoticeServer(long userId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId",userId);

        if (model != null) {
            model.getNoticeServer(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<NoticeServerBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<NoticeServerBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().getNoticeServer(result.getData());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null)
                                getView().showLoadFailMsg(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
