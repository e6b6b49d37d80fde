/*
 * Sends an agent application to the server off the main thread and relays the outcome to
 * ApplyAgentView on the main thread. The subscription is bound by AutoDispose to the lifecycle
 * owner's ON_DESTROY event. It is also kept in a field that onViewDestroy disposes.
 */
package com.calnebex.inviteactivity.agent;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ApplyAgentPresenter extends BaseMvpPresenter<Model, ApplyAgentView> {
    /**
     * Only the latest subscription is kept; a second call overwrites the reference to the first.
     */
    private Disposable disposable;

    @Override
    protected void onViewDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void getUserApply(Map<String, Object> map) {
        // Nothing is sent when no view is attached; the map becomes a request body through
        // RequestBodyHelper and the call runs on the io scheduler.
        if (getView() != null)
            new RetrofitHelper(Api.IsTest()).getUserApply(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(Result result) {
                    if (getView() != null) {
                        // Code 200 counts as success; any other code shows the server's message
                        // instead, and the progress layer is hidden in both cases.
                        if (result.getCode() == 200) {
                            getView().getUserApply(result);
                        } else {
                            getView().showToast(result.getMessage());
                        }
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showLoadFailMsg(e);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
    }
}
