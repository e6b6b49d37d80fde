/*
 * Turns paging and filter arguments from the order-record screens into JSON request bodies, sends
 * them through the model and hands each reply to the matching OrderRecordView callback. All five
 * requests follow one path: build a bean, serialize it with Gson, wrap it with
 * QJUtils.getMediaType(), run on the IO scheduler and deliver on the main thread. Each
 * subscription is tracked both in compositeDisposable and by AutoDispose bound to ON_DESTROY.
 * onViewDestroy clears the composite and drops the model, so later request calls do nothing.
 */
package com.calnebex.ui.order.fragment;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.utils.QJUtils;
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

import okhttp3.RequestBody;

/**
 * model, getView() and getLifecyLeOwner() come from BaseMvpPresenter, typed here by
 * OrderRecordModel and OrderRecordView.
 */
public class OrderRecordPresenterImp extends BaseMvpPresenter<OrderRecordModel, OrderRecordView> {

    /**
     * Holds the Disposable of every request started here, so onViewDestroy can cancel any still in
     * flight; clear() leaves the composite usable for new additions.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Only the first destroy does work. Once model is null, the clear is skipped and every
        // request method returns without subscribing, because each checks model before using it.
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            model = null;
        }
    }

    /**
     * 获取充值订单列表数据
     */
    public void getSelectCZInfo(int pageNo, int status) {
        // Unlike the other four methods, this one builds the body before checking model; with a
        // null model it still sends nothing.
        CZInfoRequestBean czInfoRequestBean = new CZInfoRequestBean(pageNo, status);
        String czInfoRequestBeanJson = new Gson().toJson(czInfoRequestBean);
        // Every request in this presenter uses the same media type from QJUtils.getMediaType() for
        // its JSON string.
        RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), czInfoRequestBeanJson);
        if (model != null) {

            // The request runs on Schedulers.io() and results arrive on the main thread, so the
            // view callbacks may touch UI. AutoDispose also ends the stream when the lifecycle
            // owner reaches ON_DESTROY.
            model.getSelectCZInfo(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<SelectCZInfoBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering here lets onViewDestroy cancel the request before the
                            // lifecycle binding does.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<SelectCZInfoBean> stringResult) {
                            // The view may be detached by the time the reply arrives, so the whole
                            // update is skipped when getView() is null.
                            if (getView() != null) {
                                // A code other than 200 only adds a toast with the server message.
                                // getData() is still passed on, so the view callback must cope
                                // with whatever data comes with an error code.
                                if (stringResult.getCode() != 200) {
                                    getView().showToast(stringResult.getMessage());
                                }
                                getView().getSelectCZInfo(stringResult.getData());
                                // Progress is hidden after the data is delivered, and again on the
                                // error path, so the caller's indicator is dismissed either way
                                // while a view is attached.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != getView()) {
                                // When the request itself fails, the view shows the throwable and
                                // hides progress, then ErrorCodeUtils handles it; all three steps
                                // are skipped when no view is attached.
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);//错误返回

                            }
                        }

                        // Nothing to do here because the view was already updated in onNext.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //账单记录
    public void getCustomerBuyInfo(int pageNum, int pageSize, int searchStatus) {
        // With a null model nothing is built or sent, and no view callback fires, not even
        // hideProgress.
        if (model != null) {
            // The arguments go into the bean in call order, which Gson serializes as the body; for
            // example, pageNum 1, pageSize 10 and searchStatus 0 give one bean holding those three
            // values.
            GetCustomerBuyInfoBean customerBuyInfoBean = new GetCustomerBuyInfoBean(pageNum, pageSize, searchStatus);
            Gson gson = new Gson();
            String json = gson.toJson(customerBuyInfoBean);
            RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), json);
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
                            if (getView()!=null){
                                if (stringResult.getCode()!= 200) {
                                    getView().showToast(stringResult.getMessage());
                                }
                                // The reply is handled like the recharge-info reply: a toast on a
                                // non-200 code, the data forwarded anyway, then hideProgress.
                                getView().getCustomerBuyInfo(stringResult.getData());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != getView()) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);//错误返回
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Requests one page of product orders filtered by productType; the three arguments reach
     * OrderProductBody in call order.
     */
    public void getOrderProductRecord(int pageNum, int pageSize, int productType) {
        if (model != null) {
            OrderProductBody orderProductBody = new OrderProductBody(pageNum, pageSize, productType);
            Gson gson = new Gson();
            String json = gson.toJson(orderProductBody);
            RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), json);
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
                            if (null != getView()) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);//错误返回
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Callers pass pageSize before pageNo, but DiskOrderBody takes pageNo first. So
     * getDiskOrder(20, 1, userId, hardType) builds a body with pageNo 1 and pageSize 20.
     */
    public void getDiskOrder(int pageSize, int pageNo, long userId, int hardType) {
        if (model != null) {
            DiskOrderBody orderBody = new DiskOrderBody(pageNo, pageSize, userId, hardType);
            Gson gson = new Gson();
            String json = gson.toJson(orderBody);
            RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(), json);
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
                            if (null != getView()) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);//错误返回
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //充值记录
    public void payRechargeList(int pageNum,int pageSize,int payWay,int searchStatus){
        // Besides paging, the recharge list filters by payWay and searchStatus, passed to
        // PayRechargeBody in that order.
        if (model!=null){
            PayRechargeBody body = new PayRechargeBody(pageNum,pageSize,payWay,searchStatus);
            Gson gson = new Gson();
            String json = gson.toJson(body);
            RequestBody requestBody = RequestBody.create(QJUtils.getMediaType(),json);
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
                            if (getView()!=null){
                                if (result.getCode()!= 200) {
                                    getView().showToast(result.getMessage());
                                }
                                // The view method here is getPayRechargeList, while the model
                                // method is payRechargeList.
                                getView().getPayRechargeList(result.getData());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != getView()) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                // ErrorCodeUtils runs only while a view is attached, since it sits
                                // inside the null check like the other two calls.
                                ErrorCodeUtils.getErrorCodeUtils(e);//错误返回
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

}
