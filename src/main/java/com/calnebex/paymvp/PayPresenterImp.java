/*
 * Drives the payment screen: each public method asks the model for an Observable, runs it on the
 * io scheduler, delivers results on the Android main thread and hands them to the PayView. Every
 * subscription's Disposable goes into a shared CompositeDisposable, which onViewDestroy clears.
 * Most calls are also bound with AutoDispose to the lifecycle owner's ON_DESTROY, but getALIPay
 * and getUserInfo rely on the composite alone. A response counts as success when its code is 200;
 * otherwise the server message is shown as a toast, and stream errors go to showLoadFailMsg. Every
 * callback checks getView() for null first, so a response that arrives after the view is gone
 * updates nothing.
 */
package com.calnebex.paymvp;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.ActionBean;
import com.calnebex.bean.InAndReInfoBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.bean.UserRechargeByStatusBean;
import com.calnebex.bean.WxOrderBean;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PayPresenterImp extends BaseMvpPresenter<PayModel, PayView> {

    /**
     * Collects the Disposable of every request this presenter starts, so onViewDestroy can cancel
     * all of them at once; it is the only cancellation path for getALIPay and getUserInfo, which
     * have no AutoDispose binding.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Unlike the other request methods, this one shows progress itself before subscribing, and
     * every outcome (success, non-200 code or error) hides it again.
     */
    public void getALIPay(RequestBody requestBody) {
        if (getView() != null)
            getView().showProgress();
        if (model != null) {
            model.getALIPay(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered in onSubscribe so the request can be disposed from
                            // onViewDestroy even while it is still running.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                // On code 200 the whole Result goes to setAliPay rather than its
                                // data, so the view unpacks the payload itself.
                                if (result.getCode() == 200) {
                                    getView().setAliPay(result);
                                    getView().hideProgress();
                                } else {
                                    // Any other code is shown as the server's message, and the
                                    // Result is not passed to the view in this case.
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures of the Observable itself, such as a network exception,
                            // arrive here instead of onNext, so the view gets the Throwable and
                            // the progress is cleared.
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //获取用户信息
    public void getUserInfo() {
        // The if has no braces, so the whole chain is its body. Unlike getALIPay, this call
        // neither shows progress nor binds to the lifecycle, so only the clear in onViewDestroy
        // stops it.
        if (model != null)
            model.getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<UserInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<UserInfoBean> response) {
                            if (getView() != null) {
                                if (response.getCode() == 200) {
                                    getView().updateInfo(response.getData());
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(response.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }

    /**
     * Does not show progress itself, yet every branch below hides it.
     */
    public void getWXPay(RequestBody requestBody) {
        if (model != null) {
            // Bound to ON_DESTROY of the owner returned by getLifecyLeOwner(), so this
            // subscription is disposed either by that lifecycle event or by onViewDestroy,
            // whichever comes first.
            model.getWXPay(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result response) {
                            if (getView() != null) {
                                if (response.getCode() == 200) {
                                    // getWXPay returns a raw Result, so getData() is an Object.
                                    // The payload is expected to be a JSON string; it is cast and
                                    // then parsed with Gson into WxOrderBean here in the
                                    // presenter, not in the model.
                                    String data = (String) response.getData();
                                    // A new Gson is created for each response; it maps JSON keys
                                    // to the bean's field names and ignores keys the bean lacks.
                                    WxOrderBean orderInfo = new Gson().fromJson(data, WxOrderBean.class);
                                    getView().setWXPay(orderInfo);
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(response.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Follows the same pattern as getWXPay: it is bound to the lifecycle, code 200 passes the list
     * payload to setAction, and any other code shows the message as a toast.
     */
    public void getActionList(RequestBody requestBody) {
        if (model != null) {
            model.getActionList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<ActionBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<ActionBean>> response) {
                            if (getView() != null) {
                                if (response.getCode() == 200) {
                                    getView().setAction(response.getData());
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(response.getMessage());
                                    getView().hideProgress();
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

    /**
     * Builds the request body itself from price, through RequestBodyHelper.makeRequestBody,
     * instead of taking one. It passes isInit to the view callback unchanged and never reads it
     * itself.
     */
    public void getInAndReInfo(String price, final boolean isInit) {
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            // TextUtils.isEmpty is true for both null and "", so getInAndReInfo(null, true) and
            // getInAndReInfo("", false) both put {"price": "0"}, while "12.5" is sent as "12.5".
            // The value is not checked to be a number.
            if (TextUtils.isEmpty(price))
                map.put("price", "0");
            else
                map.put("price", price);

            model.getInAndReInfo(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<InAndReInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<InAndReInfoBean> inAndReInfoBeanResult) {
                            if (getView() != null) {
                                // There is no code check here: the data is passed on whatever the
                                // response code is, and no message is shown as a toast.
                                getView().getInAndReInfo(inAndReInfoBeanResult.getData(), isInit);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Progress is hidden before the error is reported, the reverse
                                // order of the other error handlers; both calls run either way.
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

    /**
     * As in getUserInfo, the if has no braces and covers the whole chain. On code 200 the whole
     * Result, not its data, goes to the view's getZeroPay.
     */
    public void getZeroPay(RequestBody requestBody) {
        if (model != null)
            model.getZeroPay(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().getZeroPay(result);
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }

    /**
     * Takes no arguments: the body is built here from a fixed map, and the view receives only the
     * count from the payload, not the bean.
     */
    public void getUserRechargeByStatus() {
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            // The request is fixed to pricingType 1, and callers cannot choose another value.
            map.put("pricingType", 1);
            model.getUserRechargeByStatus(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<UserRechargeByStatusBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<UserRechargeByStatusBean> result) {
                            if (getView() != null) {
                                // Progress is hidden before the data is read, and data is read
                                // only on code 200. The view gets the count from the returned
                                // data as totalRows.
                                getView().hideProgress();
                                if (result.getCode() == 200) {
                                    UserRechargeByStatusBean data = result.getData();
                                    getView().getUserRechargeByStatus(data.getCount());
                                } else {
                                    getView().showToast(result.getMessage());
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    @Override
    protected void onViewDestroy() {
        // Both steps run only when model is non-null, and stopRequest is called before the
        // subscriptions are disposed.
        if (model != null) {
            model.stopRequest();
            // clear() disposes every Disposable that was added and empties the set. Unlike
            // dispose(), it leaves the composite usable, so requests started later can still be
            // added.
            compositeDisposable.clear();
        }
    }
}
