/*
 * Drives the order-record screen's five list requests. Each public method packs its paging and
 * filter arguments into a request bean, serializes it with Gson into a JSON RequestBody, and hands
 * it to the model. The returned Observable is subscribed on the IO scheduler and delivered on the
 * Android main thread. It is disposed both by AutoDispose at ON_DESTROY and by the shared
 * compositeDisposable that onViewDestroy clears. Each response goes to the matching
 * OrderRecordView callback and the progress indicator is hidden. Once onViewDestroy has nulled the
 * model, no method sends a request any more.
 */
package com.calnebex.order.fragment;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.CZInfoRequestBean;
import com.calnebex.bean.CustomerBuyInfoBean;
import com.calnebex.bean.DiskOrderBean;
import com.calnebex.bean.DiskOrderBody;
import com.calnebex.bean.GetCustomerBuyInfoBean;
import com.calnebex.bean.OrderProductBody;
import com.calnebex.bean.PayRechargeBean;
import com.calnebex.bean.PayRechargeBody;
import com.calnebex.bean.ProductRecordBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SelectCZInfoBean;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderRecordPresenterImp extends BaseMvpPresenter<OrderRecordModel, OrderRecordView> {
    /**
     * Collects the Disposable of every subscription made by the five request methods, so
     * onViewDestroy can cancel requests that are still in flight.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Disposables are cleared only while model is still set, so a second call finds model null
        // and skips both steps.
        if(model!=null){
            if(compositeDisposable!=null) {
                compositeDisposable.clear();
            }
            // Nulling the model makes every later request method skip its network call, because
            // each one checks model before subscribing.
            model = null;
        }
    }

    //    充值记录
    public void getSelectCZInfo(int pageNo, int status) {
        // Unlike the other four methods, this one builds and serializes the request body before
        // checking model, so the JSON work is done even when no request will be sent.
        CZInfoRequestBean CZBean = new CZInfoRequestBean(pageNo, status);
        String requestJson = new Gson().toJson(CZBean);
        // All five methods use this same UTF-8 JSON media type, so the bean's Gson output is sent
        // as the raw request body.
        MediaType JSONType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSONType, requestJson);
        if(model!=null){
            // The call runs on the IO scheduler and results arrive on the main thread, so the view
            // can be touched directly. AutoDispose ends the subscription when the lifecycle owner
            // reaches ON_DESTROY.
            model.getSelectCZInfo(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<SelectCZInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable lets onViewDestroy cancel this request
                            // even if the lifecycle-scoped AutoDispose has not fired yet.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<SelectCZInfoBean> stringResult) {
                            if (getView() != null) {
                                // A non-200 code only adds a toast with the server message, and
                                // the data is still passed on below. For example, a code of 500
                                // shows its message and then calls getSelectCZInfo with whatever
                                // getData() holds, so the view must cope with a failure payload.
                                if (stringResult.getCode() != 200) {
                                    getView().showToast(stringResult.getMessage());
                                }
                                getView().getSelectCZInfo(stringResult.getData());
                                // Progress is hidden here and in onError rather than in
                                // onComplete, so both a response and an error clear the indicator.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If the view has detached, the error is dropped entirely, including
                            // the ErrorCodeUtils call below, and no progress state is touched.
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        // Left empty because all view updates, including hiding progress, happen
                        // in onNext or onError.
                        @Override
                        public void onComplete() {

                        }
                    });

        }


    }


    //    购买云服务的订单记录
    public void getCustomerBuyInfo(int pageNo, int pageSize, int status) {

        // Here the model check comes first, so with a null model no bean or JSON is built at all.
        // pageNo, pageSize and status go into the bean in that order.
        if(model!=null){
            GetCustomerBuyInfoBean getBuyInfoBean = new GetCustomerBuyInfoBean(pageNo, pageSize, status);
            Gson gson = new Gson();
            MediaType JSONType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody requestBody = RequestBody.create(JSONType, gson.toJson(getBuyInfoBean));
            model.getCustomerBuyInfo(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<CustomerBuyInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<CustomerBuyInfoBean> stringResult) {
                            if (getView() != null) {
                                if (stringResult.getCode() != 200) {
                                    getView().showToast(stringResult.getMessage());
                                }
                                // As in every request here, the view receives getData() whether or
                                // not the code was 200, followed by hideProgress.
                                getView().getCustomerBuyInfo(stringResult.getData());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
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

    //得到产品市场的订单记录
    public void getOrderProductRecord(int pageNo, int pageSize, int status) {
        // Mirrors getCustomerBuyInfo, with an OrderProductBody as the request and
        // getOrderProductRecord as the view callback.
        if(model!=null){
            OrderProductBody ProductBody = new OrderProductBody(pageNo, pageSize, status);

            Gson gson = new Gson();
            MediaType JSONType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody requestBody = RequestBody.create(JSONType, gson.toJson(ProductBody));
            model.getOrderProductRecord(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ProductRecordBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ProductRecordBean> productRecordBeanResult) {
                            if (getView() != null) {
                                if (productRecordBeanResult.getCode() != 200) {
                                    getView().showToast(productRecordBeanResult.getMessage());
                                }
                                getView().getOrderProductRecord(productRecordBeanResult.getData());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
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


    //    购买硬盘的订单记录.
    public void getDiskOrder(int pageSize, int pageNo, long userId, int status) {
        if(model!=null){
            // Callers pass pageSize before pageNo, while DiskOrderBody takes pageNo first. For
            // example, getDiskOrder(10, 1, userId, status) builds a body for page 1 with size 10,
            // so swapping the arguments at a call site swaps page and size.
            DiskOrderBody DiskBody = new DiskOrderBody(pageNo, pageSize, userId, status);
            Gson gson = new Gson();
            MediaType JSONType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody requestBody = RequestBody.create(JSONType, gson.toJson(DiskBody));
            model.getDiskOrder(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<DiskOrderBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<DiskOrderBean> diskOrderBeanResult) {
                            if (getView() != null) {
                                if (diskOrderBeanResult.getCode() != 200) {
                                    getView().showToast(diskOrderBeanResult.getMessage());
                                }
                                getView().getDiskOrder(diskOrderBeanResult.getData());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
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

    /**
     * Passes pageNo, pageSize, rechargeType and status in that order to the PayRechargeBody
     * constructor. Apart from the extra rechargeType filter, the flow matches the other list
     * requests.
     */
    public void payRechargeList(int pageNo, int pageSize, int rechargeType, int status) {
        if(model!=null){
            PayRechargeBody Body = new PayRechargeBody(pageNo, pageSize, rechargeType, status);
            Gson gson = new Gson();
            MediaType JSONType = MediaType.parse("application/json;charset=UTF-8");
            RequestBody requestBody = RequestBody.create(JSONType, gson.toJson(Body));
            model.payRechargeList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<PayRechargeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<PayRechargeBean> result) {
                            if (getView() != null) {
                                if (result.getCode() != 200) {
                                    getView().showToast(result.getMessage());
                                }
                                // The view callback is named getPayRechargeList, not
                                // payRechargeList, so a rename has to touch both this call and
                                // OrderRecordView.
                                getView().getPayRechargeList(result.getData());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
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
}
