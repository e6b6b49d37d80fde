/*
 * Requests the usable and unusable coupon lists of one type for a given payment price and hands
 * them to PaySelectCouponView. The type and price strings are posted as a request body. The call
 * runs on the IO scheduler, reports on the main thread, and is disposed automatically at the
 * lifecycle owner's ON_DESTROY.
 */
package com.calnebex.coupon.selectcoupon;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.CouponsInfoBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PaySelectCouponPresenter extends BaseMvpPresenter<Model, PaySelectCouponView> {

    /**
     * Holds the latest request's subscription so onViewDestroy can cancel it. Earlier
     * subscriptions end through AutoDispose.
     */
    private Disposable disposable;

    @Override
    protected void onViewDestroy() {
        if (disposable!=null &&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    public void getCouponsInfo(String type, String price) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("price", price);

        // A new RetrofitHelper is built for every call and configured by the result of
        // Api.IsTest().
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        retrofitHelper.getCouponsInfo(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<CouponsInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Result<CouponsInfoBean> couponsInfoBeanResult) {
                        // Skips the callback once the view is gone. A null data payload still
                        // reaches the activity, which then only stops the refresh spinners.
                        if (getView()!=null){
                            getView().hideProgress();
                            getView().getCouponsInfo(couponsInfoBeanResult.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view after hideProgress, in the same way as onNext.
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
