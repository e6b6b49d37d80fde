/*
 * Loads the current user's info so the guide view can decide its login state. The request is built
 * directly through RetrofitHelper and runs on the io scheduler. Its result is delayed two seconds,
 * delivered on the main thread and disposed automatically at ON_DESTROY of the lifecycle owner.
 * Code 200 passes the data to isHasLogin, any other code shows the server message, and progress is
 * hidden in both cases. onViewDestroy stops the model's requests and disposes the stored
 * subscription.
 */
package com.calnebex.ui.guide;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.rayvision.core.log.QJL;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GuidePresenterImp  extends BaseMvpPresenter<GuideModel, GuideView> {


    private Disposable disposable;
    public void getUserInfo(){
        // The request is made only when a model is attached, even though the call itself does not
        // go through the model.
        if (model != null) {
           // RxJava's delay postpones onNext and onComplete by two seconds but, by default, passes
           // errors on immediately. unsubscribeOn moves the upstream dispose onto io, and
           // doOnDispose logs when AutoDispose cancels at ON_DESTROY.
           new RetrofitHelper(Api.IsTest()).getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .delay(2, TimeUnit.SECONDS)
                    .doOnDispose(() -> QJL.i("RxBus", "RxBus取消订阅"))
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                   .subscribe(new Observer<Result<UserInfoBean>>(){
                       @Override
                       public void onSubscribe(Disposable d) { }

                       @Override
                       public void onComplete() { }

                       @Override
                       public void onNext(Result<UserInfoBean> result) {
                           // The view can be detached by the time the delayed result arrives; in
                           // that case the result is dropped.
                           if (getView()!=null){
                               // A code of 200 delivers result.getData() to the view; any other
                               // code shows result.getMessage() as a toast instead.
                               if(result.getCode()==200){
                                   getView().isHasLogin(result.getData());
                                   getView().hideProgress();
                               }else {
                                   getView().showToast(result.getMessage());
                                   getView().hideProgress();
                               }
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           // The error goes to ErrorCodeUtils even when no view is attached; only
                           // showLoadFailMsg depends on the view.
                           ErrorCodeUtils.getErrorCodeUtils(e);
                           if (getView()!=null){
                               getView().showLoadFailMsg(e);
                           }
                       }
                   });

        }

    }

    @Override
    protected void onViewDestroy() {
        // Cleanup runs only when a model exists. The disposable is disposed only if it is non-null
        // and not already disposed, so calling this twice is harmless.
        if (model != null) {
            model.stopRequest();
            if (disposable!=null&&!disposable.isDisposed()){
                disposable.dispose();
            }
        }
    }


}
