/*
 * Fetches one page of order records for a view. It serializes paging, type and date range into a
 * JSON body with Gson, posts it on the IO scheduler and delivers the result on the main thread. A
 * non-200 code shows the server message as a toast, and the data is still forwarded. The
 * subscription ends at the lifecycle owner's ON_DESTROY through AutoDispose, and the latest
 * Disposable is kept so onViewDestroy can cancel it.
 */
package com.calnebex.order.ConsumerDetails;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.melrarix.BaseMvpPresenter;
import com.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.bean.FindOrderInfoBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserOrderInfoBean;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConsumerDetailsListPresenter extends BaseMvpPresenter<Model, ConsumerDetailsListView> {
    /**
     * Holds only the most recent subscription. Each new request overwrites it in onSubscribe.
     */
    private Disposable disposable;


    @Override
    protected void onViewDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void getUserOrderInfoList(int pageNo, int pageSize, int type, String startDate, String endDate) {
        FindOrderInfoBean orderInfoBean = new FindOrderInfoBean(pageNo,pageSize,type,startDate,endDate);
        Gson gson = new Gson();
        // The body is the Gson JSON of FindOrderInfoBean, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(orderInfoBean));
        new RetrofitHelper(Api.OpenStackAPI())
                .getUserOrderInfoList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event
                        .ON_DESTROY)))
                .subscribe(new Observer<Result<UserOrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Result<UserOrderInfoBean> userOrderInfoBeanResult) {
                        if (getView() != null) {
                            // On a non-200 code the message is toasted, but the data, possibly
                            // null, is still passed on. The fragment treats null data as a failed
                            // load.
                            if (userOrderInfoBeanResult.getCode() != 200) {
                                getView().showToast(userOrderInfoBeanResult.getMessage());
                            }
                            getView().getUserOrderInfoBean(userOrderInfoBeanResult.getData());
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told first, then the error is handed to ErrorCodeUtils.
                        // Nothing runs if the view is already gone.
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
