/*
 * Fetches coupon info for a coupon type and price and hands it to the view. The request body is
 * sent on an IO thread, and the result is observed on the main thread. AutoDispose ties the
 * request to ON_DESTROY of the lifecycle owner. The subscription is also kept so that
 * onViewDestroy can dispose it if it is still running.
 */
package com.calnebex.ui.coupon.selectcoupon;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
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
     * Set in onSubscribe, so it only holds the most recent request's subscription.
     */
    private Disposable disposable;

    @Override
    protected void onViewDestroy() {
        if (null != disposable) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public void getCouponsInfo(String type, String payType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The second argument is sent as the "price" field.
        params.put("price", payType);
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
        retrofitHelper.getCouponsInfo(RequestBodyHelper.makeRequestBody(params)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers
                        .mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                Lifecycle.Event
                        .ON_DESTROY))).subscribe(new Observer<Result<CouponsInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Result<CouponsInfoBean> resultBean) {
                if (getView() != null) {
                    getView().hideProgress();
                    // The data may be null, and the activity treats a null value by stopping both
                    // refresh spinners.
                    getView().getCouponsInfo(resultBean.getData());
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
