/*
 * Drives the main screen's network requests: each public method checks that a model is attached,
 * builds a parameter map where the request needs one, gets an Observable from the model, runs it
 * on the io scheduler and delivers results on the Android main thread. Every subscription is
 * registered in a CompositeDisposable and is also bound by AutoDispose to the lifecycle owner's
 * ON_DESTROY, so it is cut off either when the view is destroyed or when that lifecycle ends.
 * Successful notice and server-stop replies both reach the view through the same getNoticeServer
 * callback, and failures go to showLoadFailMsg. With no model attached, every request method does
 * nothing.
 */
package com.calnebex.ui.main;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.NoticeServerBean;
import com.calnebex.bean.Result;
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

    //请求之后存入容器
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * clear() disposes every request still running but keeps the container usable, so requests
     * started after a later view attach are tracked again; nothing is cleared while model is null.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            //清空所有网络请求
            compositeDisposable.clear();
        }
    }

    /**
     * Reports a connection attempt, with a body carrying virtualId, success and message, e.g. (42,
     * false, "timeout"). The reply is read, but nothing from it is passed to the view.
     */
    public void getConnectRecord(long virtualId, boolean success, String msg) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("virtualId", virtualId);
        params.put("success", success);
        params.put("message", msg);
        if (model != null) {
            model.getConnectRecord(RequestBodyHelper.makeRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering here lets onViewDestroy cancel this request
                            // independently of AutoDispose.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null)
                                result.getMessage();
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
     * Sends a request with no body; its data reaches the view through the same getNoticeServer
     * callback as getNoticeServer(long), so the view cannot tell the two replies apart.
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
                            // Only code 200 reaches the view; a reply with any other code, say
                            // 500, is dropped without calling showLoadFailMsg, which only receives
                            // errors emitted by the Observable.
                            if (getView() != null && result.getCode() == 200) {
                                getView().getNoticeServer(result.getData());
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

    /**
     * Asks for the notices of one user; the body holds just userId, and the reply is handled
     * exactly as in getServerStop.
     */
    public void getNoticeServer(long userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        if (model != null) {
            model.getNoticeServer(RequestBodyHelper.makeRequestBody(params))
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
                            if (getView() != null && result.getCode() == 200) {
                                getView().getNoticeServer(result.getData());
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
