/*
 * Presenter that fetches one page of coupons by posting pageNo and pageSize through a fresh
 * RetrofitHelper, without using an MVP model. The reply is observed on the main thread and sent to
 * the view's findUnusedCoupons, and errors go to showLoadFailMsg. The stream is disposed by
 * AutoDispose at ON_DESTROY and by onViewDestroy.
 */
package com.calnebex.ui.coupon;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserUnusedCouponsBean;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class UserUnusedCouponsPresenter extends BaseMvpPresenter<Model,UserUnusedCouponsView>{
    /**
     * Holds only the latest subscription, since each call overwrites it, so onViewDestroy disposes
     * just that one while earlier ones rely on AutoDispose.
     */
    private Disposable disposable;
    @Override
    protected void onViewDestroy() {
        if (disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * No model check is needed because this method never touches model.
     */
    public void findUnusedCoupons(int pageNo, int pageSize){
        HashMap<String,Object> bodyMap=new HashMap<>();
        bodyMap.put("pageNo",pageNo);
        bodyMap.put("pageSize",pageSize);
        RetrofitHelper helper=new RetrofitHelper(Api.IsTest());
        RequestBody requestBody = RequestBodyHelper.makeRequestBody(bodyMap);
        helper.findUnusedCoupons(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<UserUnusedCouponsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Result<UserUnusedCouponsBean> result) {
                        if (getView()!=null){
                            getView().hideProgress();
                            // getData() is passed on as is. The activity treats a null value as a
                            // failed load.
                            getView().findUnusedCoupons(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView()!=null){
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
