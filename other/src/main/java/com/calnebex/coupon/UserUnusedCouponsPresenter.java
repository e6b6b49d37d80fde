/*
 * Fetches one page of the user's expired coupons from the server and hands it to the
 * UserUnusedCouponsView. Each call posts pageNo and pageSize as a request body and runs the call
 * on the IO scheduler. The result is delivered on the main thread, and the subscription is
 * disposed automatically when the lifecycle owner reaches ON_DESTROY.
 */
package com.calnebex.coupon;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.Model;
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

public class UserUnusedCouponsPresenter extends BaseMvpPresenter<Model, UserUnusedCouponsView> {

    /**
     * Holds the subscription of the most recent request only. An earlier request that is still
     * running is not kept here and ends through AutoDispose.
     */
    private Disposable disposable;

    @Override
    protected void onViewDestroy() {
        // Cancels the last request when the view goes away, so no callback reaches a destroyed
        // screen.
        if (disposable!=null &&!disposable.isDisposed()){
            disposable.dispose();
        }
    }
    public void findUnusedCoupons(int pageNo,int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        retrofitHelper.findUnusedCoupons(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<UserUnusedCouponsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Result<UserUnusedCouponsBean> userUnusedCouponsBeanResult) {
                        // The view may already be detached when the response arrives. The data may
                        // be null and is passed on as it is; the activity handles null itself.
                        if (getView()!=null){
                            getView().hideProgress();
                            getView().findUnusedCoupons(userUnusedCouponsBeanResult.getData());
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
