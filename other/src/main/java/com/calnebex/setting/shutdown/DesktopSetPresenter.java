/*
 * Builds a shutdown-policy request from a status flag and a timeout, posts it through
 * RetrofitHelper, and hands the outcome to the attached view. The request runs off the main thread
 * and returns on the main thread, and each callback checks that a view is still attached before
 * using it. Subscriptions are kept in a CompositeDisposable and also tied to the lifecycle owner,
 * so they end at ON_DESTROY or when onViewDestroy clears them.
 */
package com.calnebex.setting.shutdown;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the shutdown policy to the server and reports the result to DesktopSetView.
 */
public class DesktopSetPresenter extends BaseMvpPresenter<Model, DesktopSetView> {
    /**
     * Collects the subscription of each request; clear, unlike dispose, leaves the container
     * usable for later requests.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    
    /**
     * 设置自动关机时长
     *
     * @param status 状态，0:不关机,1:设置关机
     */
    public void setDesktopShutdown(int status, int timeOut) {
        // With no model nothing is sent and the view receives no callback at all.
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("status", status);
            // timeOut is included only when enabling shutdown. With status 0 the request holds
            // only "status".
            if (status==1){
                map.put("timeOut", timeOut);
            }
            // For status 1 and timeOut 30 the body carries status 1 and timeOut 30; results are
            // observed on the main thread because the view methods below update UI.
            new RetrofitHelper(Api.OpenStackAPI()).desktopStSave(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())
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
                                // Only code 200 counts as success. The server's message is toasted
                                // either way.
                                if (result.getCode() == 200) {
                                    // Echoes the requested status and timeOut, not values read
                                    // from the result.
                                    getView().setShutdownSuccess(status,timeOut);
                                }
                                getView().showToast(result.getMessage());
                            }
                        }
                        
                        @Override
                        public void onError(Throwable throwable) {
                            if (getView() != null) {
                                // The failure path reports the throwable and hides progress but
                                // never calls setShutdownSuccess or shows a server message.
                                getView().showLoadFailMsg(throwable);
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
        // Disposes any request still held when the view goes away.
        if (compositeDisposable != null) compositeDisposable.clear();
    }
}
