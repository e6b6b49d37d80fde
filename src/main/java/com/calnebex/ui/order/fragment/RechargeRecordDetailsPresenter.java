/*
 * Presenter for a recharge-record details screen: each public method asks the model for one remote
 * call, runs it on the IO scheduler, delivers the result on the Android main thread and hands it
 * to the attached view. Every subscription is tied to the lifecycle owner's ON_DESTROY through
 * AutoDispose and is also added to a shared CompositeDisposable, which onViewDestroy clears before
 * dropping the model. Once the model is null, every request method returns without doing anything.
 * With a view attached, an error hides progress, reports the throwable to the view and passes it
 * to ErrorCodeUtils.
 */
package com.calnebex.ui.order.fragment;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.OrderFindBuyInfo;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class RechargeRecordDetailsPresenter extends BaseMvpPresenter<RechargeRecordDetailsModel, RechargeRecordDetailsView> {

    /**
     * Holds the Disposable of every request started here, so onViewDestroy can cancel all calls
     * still running at once; it is final and never reassigned.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Cleanup runs only while the model is still set, so a second call does nothing; setting
        // model to null afterwards makes the request methods below skip their work.
        if (model != null) {
            if (compositeDisposable != null)
                compositeDisposable.clear();
            model = null;
        }
    }

    //获取订单信息
    public void getCustomerBuyInfo(long rechargeId) {
        // Unlike the other requests, the result code is not checked here: whatever getData returns
        // goes straight to the view, whatever the response code.
        if (model != null)
            model.getCustomerBuyInfo(rechargeId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new io.reactivex.Observer<Result<OrderFindBuyInfo>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       // Registering the subscription lets onViewDestroy cancel it
                                       // even if the lifecycle event has not fired yet.
                                       compositeDisposable.add(d);
                                   }

                                   @Override
                                   public void onNext(Result<OrderFindBuyInfo> orderFindBuyInfoResult) {
                                       // The view may have detached while the request was in
                                       // flight; the null check skips every UI update in that
                                       // case, and progress is hidden before data is delivered.
                                       if (getView() != null) {
                                           getView().hideProgress();
                                           getView().getCustomerBuyInfo(orderFindBuyInfoResult.getData());
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       if (getView() != null) {
                                           getView().hideProgress();
                                           getView().showLoadFailMsg(e);
                                           // ErrorCodeUtils receives the throwable after the view
                                           // has shown its own failure message.
                                           ErrorCodeUtils.getErrorCodeUtils(e);
                                       }
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }
                    );
    }


    //查询续费充值记录
    public void getUserHistoryRecharge(long id) {
        if (model != null) {
            // The body is built from a map of two entries, the record id under rechargeId plus a
            // fixed webType, which RequestBodyHelper turns into the body passed to the model.
            HashMap<String, Object> map = new HashMap<>();
            map.put("rechargeId", id);
            map.put("webType", 3);
            // subscribeOn moves the call off the main thread, and observeOn brings results back so
            // the view methods run on the UI thread.
            model.getUserHistoryRecharge(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(
                            new Observer<Result>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(Result result) {
                                    if (getView() != null) {
                                        getView().hideProgress();
                                        // Only code 200 counts as success; any other code shows
                                        // the server's message as a toast instead of passing the
                                        // result on. For example, code 1102 shows the toast and
                                        // then asks the view to reload its list, while code 500
                                        // only shows the toast.
                                        if (result.getCode() == 200) {
                                            getView().getUserHistoryRecharge(result);
                                        } else {
                                            getView().showToast(result.getMessage());
                                            //不能续费时刷新列表
                                            if (result.getCode() == 1102) {
                                                getView().toRefreshList();
                                            }
                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (getView() != null) {
                                        getView().hideProgress();
                                        getView().showLoadFailMsg(e);
                                        ErrorCodeUtils.getErrorCodeUtils(e);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            }
                    );
        }
    }


    //订单续费
    public void updateUserHistoryRecharge(long id) {
        if (model != null) {
            model.updateUserHistoryRecharge(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(
                            new Observer<Result>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(Result result) {
                                    if (getView() != null) {
                                        getView().hideProgress();
                                        // The whole Result goes to the view without a code check,
                                        // so the view decides what success means for a renewal.
                                        getView().updateUserHistoryRecharge(result);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (getView() != null) {
                                        getView().hideProgress();
                                        getView().showLoadFailMsg(e);
                                        ErrorCodeUtils.getErrorCodeUtils(e);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            }
                    );
        }
    }


    //获取商品详情
    public void getProductDetails(long id) {
        if (model != null) {
            model.getProductDetails(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(
                            new Observer<Result<List<ProductDetailsBean>>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onNext(Result<List<ProductDetailsBean>> listResult) {
                                    if (getView() != null) {
                                        getView().hideProgress();
                                        // A 200 code passes the product list on; any other code
                                        // only shows the server message, and the view's
                                        // getProductDetails is not called.
                                        if (listResult.getCode() == 200) {
                                            getView().getProductDetails(listResult.getData());
                                        } else {
                                            getView().showToast(listResult.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (getView() != null) {
                                        getView().hideProgress();
                                        getView().showLoadFailMsg(e);
                                        ErrorCodeUtils.getErrorCodeUtils(e);
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            }
                    );
        }

    }
}
