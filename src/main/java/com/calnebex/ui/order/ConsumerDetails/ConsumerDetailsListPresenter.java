/*
 * Turns one page request into a JSON request body, runs the call on an I/O thread and hands the
 * reply to the view on the main thread. AutoDispose ties the subscription to the lifecycle owner's
 * ON_DESTROY. The latest Disposable is also kept, so onViewDestroy can cancel it.
 */
package com.calnebex.ui.order.ConsumerDetails;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJUtils;
import com.calnebex.api.Api;
import com.calnebex.bean.FindOrderInfoBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserOrderInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ConsumerDetailsListPresenter extends BaseMvpPresenter<Model, ConsumerDetailsListView> {

    /**
     * Holds only the most recent subscription; an earlier request still in flight keeps running,
     * and its reply still reaches the view.
     */
    private Disposable disposable;

    @Override
    protected void onViewDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void getUserOrderInfoList(int pageNo,int pageSize,int type,String startDate,String nowDate) {
        FindOrderInfoBean findOrderInfoBean = new FindOrderInfoBean(pageNo, pageSize, type, startDate, nowDate);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(QJUtils.getMediaType(), gson.toJson(findOrderInfoBean));
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        Observable<Result<UserOrderInfoBean>> observable = retrofitHelper.getUserOrderInfoList(body);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<UserOrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Result<UserOrderInfoBean> userOrderInfoBeanResult) {
                        if (getView() != null) {
                            // A non-200 code only adds a toast; the data, possibly null, is still
                            // passed on, so the view can settle its refresh and load-more state.
                            if (userOrderInfoBeanResult.getCode() != 200) {
                                getView().showToast(userOrderInfoBeanResult.getMessage());
                            }
                            getView().getUserOrderInfoBean(userOrderInfoBeanResult.getData());
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported only while a view is attached; with no view,
                        // ErrorCodeUtils is not called either.
                        if (getView() != null) {
                            getView().showLoadFailMsg(e);
                            getView().hideProgress();
                            ErrorCodeUtils.getErrorCodeUtils(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

}
