/*
 * Drives the package-management screen. Each public method builds or forwards a request body,
 * calls the model on the io scheduler and observes on the Android main thread. It then hands the
 * outcome to ManageUserPackageView. Every subscription goes into one shared CompositeDisposable
 * that onViewDestroy clears. Most are also bound by AutoDispose to the lifecycle owner's
 * ON_DESTROY, but getALIPay and getUserInfo rely on the composite alone. Most handlers branch on
 * Result code: 200 forwards the data, and the payment calls add branches for 1103/1104 and 1403.
 * Every onNext and onError checks getView() for null first.
 */
package com.calnebex.managepackage;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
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

import org.json.JSONException;
import org.json.JSONObject;

class ManageUserPackagePresenterImp extends BaseMvpPresenter<ManageUserPackageModel, ManageUserPackageView> {
    /**
     * Holds the Disposable from every onSubscribe so that onViewDestroy can cancel in-flight
     * requests with one clear(). Unlike dispose(), clear() leaves the composite usable for later
     * subscriptions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Clearing disposes every tracked subscription, so callbacks stop once the view is destroyed.
     * The clear is skipped when model is null.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {

            compositeDisposable.clear();

        }
    }

    /*
      产品列表
     */

    public void getProductList() {
        // When model is null the method does nothing. The same guard wraps the request in every
        // method of this class, so calls made while model is null send nothing.
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            // childId is put in as an empty string rather than left out, so the key is always in
            // the map given to makeRequestBody.
            map.put("childId", "");

            // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
            // delivers callbacks where views may be touched. as(AutoDispose...) then disposes the
            // subscription when the lifecycle owner reaches ON_DESTROY.
            model.getProductList(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<ProducetByTypeBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The Disposable is also kept in the composite so that onViewDestroy's
                            // clear() cancels it. Every method below repeats this step.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<ProducetByTypeBean>> listResult) {

                            if (getView() != null) {

                                // The data is passed on without checking the code, so a non-200
                                // Result still reaches the view with whatever getData() returns.
                                // This success path does not call hideProgress.
                                getView().getProductList(listResult.getData());
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Any error the Observable emits, such as a network failure, ends
                                // here. The view receives the throwable and progress is hidden.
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
     * Sends osPlatform, productTypeId and virtualId together, and all three keys are present even
     * when an id is 0. Compare getNatureEndTime, which leaves virtualId out when it is 0.
     */
    public void getProductById(long productTypeId, long virtualId, int osPlatform) {
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("osPlatform", osPlatform);
            map.put("productTypeId", productTypeId);
            map.put("virtualId", virtualId);

            model.getProducetByTypeId(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ProducetByTypeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ProducetByTypeBean> productListBeanResult) {

                            if (getView() != null) {
                                // Code 200 forwards the bean. Any other code passes null to
                                // getProductById, so the view must accept null. Only the non-200
                                // branch hides progress here.
                                if (productListBeanResult.getCode() == 200) {

                                    getView().getProductById(productListBeanResult.getData());

                                } else {
                                    getView().getProductById(null);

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
     * Shows progress before the model check. The other payment methods never call showProgress
     * themselves.
     */
    public void getALIPay(RequestBody requestBody) {
        if (getView() != null) {
            getView().showProgress();
        }
        if (model != null) {
            // No AutoDispose is used here. The subscription ends only when the Observable
            // terminates or when onViewDestroy clears the composite.
            model.getALIPay(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                // On 200 the whole Result goes to setAliPay, and the view reads
                                // its untyped data.
                                if (result.getCode() == 200) {

                                    getView().setAliPay(result);

                                    getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {

                                    try {

                                        // For 1103 and 1104 the data is turned into text and
                                        // parsed as a JSON object. getString throws JSONException
                                        // when "name" or "id" is missing; that case hides progress
                                        // and shows the server message instead of getPayFail.
                                        JSONObject jsonObj = new JSONObject(result.getData().toString());

                                        String name = jsonObj.getString("name");
                                        String id = jsonObj.getString("id");
                                        getView().hideProgress();
                                        // The original code is passed along with name and id, so
                                        // the view can tell 1103 from 1104.
                                        getView().getPayFail(result.getCode(), name, id);

                                    } catch (JSONException e) {
                                        // The stack trace is printed before falling back to the
                                        // toast, so a parse failure still appears in the logs.
                                        e.printStackTrace();
                                        getView().hideProgress();
                                        getView().showToast(result.getMessage());
                                    }
                                } else if (result.getCode() == 1403) {

                                    // Code 1403 calls the view's getRealName instead of showing
                                    // the server message. getWXPay, getZeroPay and getBalancePay
                                    // handle 1403 the same way.
                                    getView().getRealName();
                                    getView().hideProgress();
                                } else {
                                    // Any other code shows the server's message as a toast.
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }

                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

    /**
     * Does not show progress itself, but every onNext branch and onError hides it.
     */
    public void getWXPay(RequestBody requestBody) {
        if (model != null) {
            model.getWXPay(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {

                                    // On 200 the data must be a String holding JSON, which a new
                                    // Gson parses into WxOrderBean. Non-String data makes the cast
                                    // throw ClassCastException, and malformed text makes fromJson
                                    // throw JsonSyntaxException.
                                    WxOrderBean wx = new Gson().fromJson((String) result.getData(), WxOrderBean.class);
                                    getView().setWXPay(wx);
                                    getView().hideProgress();

                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {

                                    // Here the data is cast straight to Gson's LinkedTreeMap, the
                                    // type Gson builds for a JSON object read into an untyped
                                    // field. If the data is not a map, the cast throws
                                    // ClassCastException inside onNext. If name or id is missing,
                                    // get returns null, and that null goes to getPayFail. For
                                    // example, data {"name":"x"} gives name "x" and a null id.
                                    LinkedTreeMap paymap1111 = (LinkedTreeMap) result.getData();


                                    String name = (String) paymap1111.get("name");
                                    String id = (String) paymap1111.get("id");
                                    getView().hideProgress();
                                    getView().getPayFail(result.getCode(), name, id);
                                } else if (result.getCode() == 1403) {
                                    getView().getRealName();
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }


    /**
     * Uses the same code dispatch as getWXPay, except that on 200 the whole Result goes to the
     * view's getZeroPay without any parsing.
     */
    public void getZeroPay(RequestBody requestBody) {
        if (model != null) {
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

                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {

                                    // Same LinkedTreeMap read as in getWXPay: missing keys give
                                    // null, and data that is not a map throws ClassCastException.
                                    LinkedTreeMap paymap1111 = (LinkedTreeMap) result.getData();


                                    String name = (String) paymap1111.get("name");
                                    String id = (String) paymap1111.get("id");
                                        getView().hideProgress();
                                    getView().getPayFail(result.getCode(), name, id);
                                } else if (result.getCode() == 1403) {

                                    getView().getRealName();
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
    }

    /**
     * Mirrors getZeroPay: on 200 the whole Result goes to getBalancePay, and codes 1103/1104, 1403
     * and all others are handled as in the other payment calls.
     */
    public void getBalancePay(RequestBody requestBody) {
        if (model != null) {
            model.getBalancePay(requestBody)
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

                                    getView().getBalancePay(result);
                                        getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {

                                    // Reads name and id from map data, so a missing key passes
                                    // null to getPayFail.
                                    LinkedTreeMap paymap1111 = (LinkedTreeMap) result.getData();

                                    String name = (String) paymap1111.get("name");
                                    String id = (String) paymap1111.get("id");
                                        getView().hideProgress();
                                    getView().getPayFail(result.getCode(), name, id);
                                } else if (result.getCode() == 1403) {
                                    getView().getRealName();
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
                                // Errors emitted by the Observable end here, with the throwable
                                // shown and progress hidden, as in every other method.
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
     * Not bound with AutoDispose, so only completion or the composite's clear() in onViewDestroy
     * ends this request.
     */
    public void getUserInfo() {
        if (model != null) {
            model.getUserInfo().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<UserInfoBean>>() {

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {

                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<UserInfoBean> s) {
                            if (getView() != null) {
                                // Code 200 passes the UserInfoBean to updateInfo, and any other
                                // code shows the server message. Both paths hide progress.
                                if (s.getCode() == 200) {

                                    getView().updateInfo(s.getData());
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(s.getMessage());
                                    getView().hideProgress();
                                }
                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    /**
     * Follows the same dispatch as getUserInfo but is lifecycle-bound, and it delivers a
     * RealNameTokenBean to the view's getRealNameToken.
     */
    public void getRealNameToken() {
        if (model != null) {
            model.getRealNameToken().
                    subscribeOn(Schedulers.io())
                    // 请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())
                    // 请求完成后，在主线程中执行
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RealNameTokenBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RealNameTokenBean> result) {
                            if (getView() != null) {
                                // Only code 200 delivers the token. Every other code shows the
                                // message as a toast.
                                if (result.getCode() == 200) {
                                    getView().getRealNameToken(result.getData());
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
    }

    /**
     * type and num are always sent, and virtualId is optional.
     */
    public void getNatureEndTime(long virtualId, int type, int num) {

        if (model != null) {

            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("num", num);

            // virtualId is added only when it is non-zero, so a 0 leaves the key out. For example,
            // (0, 1, 3) sends only type=1 and num=3, while (42, 1, 3) also sends virtualId=42.
            if(virtualId!=0){
                map.put("virtualId", virtualId);
            }
            model.getNatureEndTime(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<Long>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<Long> result) {

                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // getData() returns a Long that is unboxed into the view's
                                    // long parameter. A 200 result with null data would therefore
                                    // throw NullPointerException here.
                                    getView().getNatureEndTime(result.getData());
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
    }
}
