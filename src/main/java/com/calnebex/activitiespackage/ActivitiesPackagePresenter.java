/*
 * Runs the activities-package screen's network requests and turns each Result into view callbacks.
 * Each public request method calls the matching model method on the io scheduler and receives
 * onNext and onError on the Android main thread, where getView() is checked for null before any
 * view call. Every subscription is added to one shared CompositeDisposable that onViewDestroy
 * clears, and most chains are also bound to the lifecycle owner's ON_DESTROY through AutoDispose.
 * Result code 200 takes the success branch; other codes lead to toast, getPayFail, getRealName or
 * notFindPackage paths.
 */
package com.calnebex.activitiespackage;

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
import com.calnebex.utils.ErrorCodeUtils;
import com.rayvision.core.log.QJL;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * model, getView() and getLifecyLeOwner() are inherited from BaseMvpPresenter; each request method
 * checks model for null first and, when it is null, sends no request.
 */
public class ActivitiesPackagePresenter extends BaseMvpPresenter<ActivitiesPackageModel, ActivitiesPackageView> {
    /**
     * Holds the Disposable of every subscription made below, added in each onSubscribe, so a
     * single clear() can cancel all in-flight requests at once; the shown code never reassigns it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * clear() disposes every collected subscription so no onNext or onError reaches a destroyed
     * view, and unlike dispose() it leaves the container usable, so requests started later are
     * still tracked. Nothing is cleared when model is null.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            compositeDisposable.clear();
        }
    }


    /**
     * Requests product data for typeId and osPlatform; the two values go into a map under the keys
     * productTypeId and osPlatform, and RequestBodyHelper.makeRequestBody turns that map into the
     * request body.
     */
    public void getProducetByTypeId(long typeId, int osPlatform) {
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("productTypeId", typeId);
            map.put("osPlatform", osPlatform);
            // The request runs on the io scheduler and results come back on the main thread, so
            // every view method below runs on the main thread; AutoDispose also ends the
            // subscription at the ON_DESTROY event of getLifecyLeOwner().
            model.getProducetByTypeId(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ProducetByTypeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable here lets onViewDestroy cancel the
                            // request even before anything is emitted.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ProducetByTypeBean> producetByTypeBeanResult) {
                            if (getView() != null) {
                                // Only code 200 hands the data to the view, and this branch does
                                // not call hideProgress; every other code calls notFindPackage,
                                // shows the server message and then hides progress.
                                if (producetByTypeBeanResult.getCode() == 200) {
                                    getView().getProducetByTypeId(producetByTypeBeanResult.getData());
                                } else {
                                    getView().notFindPackage();
                                    getView().showToast(producetByTypeBeanResult.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure delivered through onError ends in the same notFindPackage
                            // call as a non-200 code, after progress is hidden and the error is
                            // shown.
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showLoadFailMsg(e);
                                getView().notFindPackage();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Unlike the other payment methods, this one calls showProgress itself, before model is
     * checked. Its chain has no AutoDispose binding, so it ends on completion or when
     * onViewDestroy clears compositeDisposable.
     */
    public void getALIPay(RequestBody body) {
        if (getView() != null) {
            getView().showProgress();
        }
        if (model != null) {
            model.getALIPay(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                // Code 200 passes the whole Result, not only its data, to
                                // setAliPay and then hides progress.
                                if (result.getCode() == 200) {
                                    getView().setAliPay(result);
                                    getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    // Codes 1104 and 1103 share one path: name and id are read
                                    // from the data and passed, with the code itself, to
                                    // getPayFail, e.g. code 1103 becomes getPayFail(1103, name,
                                    // id).
                                    try {
                                        // Here the failure payload is read by parsing
                                        // data.toString() as JSON. getString throws JSONException
                                        // when "name" or "id" is missing, and the exception is
                                        // caught below, printed and the server message shown.
                                        JSONObject jsonObject = new JSONObject(result.getData().toString());
                                        String errorName = jsonObject.getString("name");
                                        String productId = jsonObject.getString("id");
                                        getView().hideProgress();
                                        getView().getPayFail(result.getCode(), errorName, productId);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getView().hideProgress();
                                        getView().showToast(result.getMessage());
                                    }
                                } else if (result.getCode() == 1403) {
                                    // Code 1403 calls getRealName on the view instead of showing
                                    // the server message.
                                    getView().getRealName();
                                    getView().hideProgress();
                                } else {
                                    // Any other code, including codes not listed above, only shows
                                    // the server message and hides progress.
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // onError covers failures the Observable reports instead of a
                                // Result, so getPayFail and getRealName are never called from
                                // here.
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
     * Sends body through model.getWXPay; unlike getALIPay it does not call showProgress and is
     * bound to ON_DESTROY through AutoDispose.
     */
    public void getWXPay(RequestBody body) {
        if (model != null) {
            model.getWXPay(body)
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
                                    Gson gson = new Gson();
                                    // On success the data is cast to String and parsed by Gson
                                    // into WxOrderBean, so here the order must arrive as a JSON
                                    // text; data of another type throws ClassCastException, and
                                    // Gson returns null for a null string, which then reaches
                                    // setWXPay.
                                    WxOrderBean wxOrderBean = gson.fromJson((String) result.getData(), WxOrderBean.class);
                                    getView().setWXPay(wxOrderBean);
                                    getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    // Here the failure data is cast to Gson's LinkedTreeMap rather
                                    // than parsed from text; get returns null for a missing name
                                    // or id key, and the String casts pass that null on to
                                    // getPayFail.
                                    LinkedTreeMap data = (LinkedTreeMap) result.getData();
                                    String issue = (String) data.get("name");
                                    String orderId = (String) data.get("id");
                                    getView().hideProgress();
                                    getView().getPayFail(result.getCode(), issue, orderId);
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
     * Sends body through model.getZeroPay; the handling of 1103, 1104, 1403 and other codes is the
     * same as in getWXPay and getBalancePay, and only the success callback differs.
     */
    public void getZeroPay(RequestBody body) {
        if (model != null) {
            model.getZeroPay(body).subscribeOn(Schedulers.io())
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
                                    // Code 200 passes the full Result to getZeroPay and then hides
                                    // progress.
                                    getView().getZeroPay(result);
                                    getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    // Same LinkedTreeMap reading as in getWXPay: a missing name or
                                    // id key reaches getPayFail as null.
                                    LinkedTreeMap data = (LinkedTreeMap) result.getData();
                                    String issue = (String) data.get("name");
                                    String orderId = (String) data.get("id");
                                    getView().hideProgress();
                                    getView().getPayFail(result.getCode(), issue, orderId);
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
     * Same flow as getZeroPay, with body sent through model.getBalancePay, which the model builds
     * with Api.OpenStackAPI().
     */
    public void getBalancePay(RequestBody body) {
        if (model != null) {
            model.getBalancePay(body).subscribeOn(Schedulers.io())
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
                                    // The full Result is passed on, as with getZeroPay.
                                    getView().getBalancePay(result);
                                    getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    LinkedTreeMap data = (LinkedTreeMap) result.getData();
                                    String issue = (String) data.get("name");
                                    String orderId = (String) data.get("id");
                                    getView().hideProgress();
                                    getView().getPayFail(result.getCode(), issue, orderId);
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
     * Loads user info without a request body; like getALIPay it has no AutoDispose binding and is
     * cancelled only through compositeDisposable.
     */
    public void getUserInfo() {
        if (model != null) {
            model.getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<UserInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<UserInfoBean> s) {
                            if (getView() != null) {
                                // The test is written the other way round from the other methods:
                                // any code other than 200 shows the message, and only 200 reaches
                                // updateInfo with the data.
                                if (s.getCode() != 200) {
                                    getView().showToast(s.getMessage());
                                    getView().hideProgress();
                                } else {
                                    getView().updateInfo(s.getData());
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
     * Sends body through model.addVirtual; codes 200 and 1403 are handled as in the payment calls,
     * but there is no 1103 or 1104 branch, so those codes only show the server message.
     */
    public void addVirtual(RequestBody body) {
        if (model != null) {
            model.addVirtual(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        // onError is declared before onSubscribe here, but member order has no
                        // effect; RxJava still calls onSubscribe first.
                        @Override
                        public void onError(Throwable e) {
                            // The message is logged through QJL.e even without a view, while
                            // ErrorCodeUtils.getErrorCodeUtils(e) runs only when getView() is not
                            // null, after the view has shown the error.
                            QJL.e(e.getMessage());
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result s) {
                            if (getView() != null) {
                                if (s.getCode() == 200) {
                                    getView().addVirtual(s);
                                    getView().hideProgress();
                                } else if (s.getCode() == 1403) {
                                    getView().getRealName();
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
     * 获取授权：实名认证
     */
    public void getRealNameToken() {
        // Fetches the RealNameTokenBean without a request body and, on code 200, passes only the
        // data to getRealNameToken; the model builds this call with Api.OpenStackAPI().
        if (model != null) {
            model.getRealNameToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RealNameTokenBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RealNameTokenBean> result) {
                            if (getView() != null) {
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
     * 判断能否添加孩子
     */
    public void childCheckNumber(long regionId) {
        // regionId is the only key in the request body; the reply's canAdd value is what the view
        // finally receives.
        if (model != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("regionId", regionId);
            model.childCheckNumber(RequestBodyHelper.makeRequestBody(map))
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
                                    try {
                                        // The code 200 data is read by parsing data.toString() as
                                        // JSON; when canAdd is absent the view gets no
                                        // childCheckNumber call but progress is still hidden, and
                                        // org.json's getBoolean also accepts the strings true and
                                        // false.
                                        JSONObject jsonObject = new JSONObject(result.getData().toString());
                                        if (jsonObject.has("canAdd")) {
                                            getView().childCheckNumber(jsonObject.getBoolean("canAdd"));
                                        }
                                        getView().hideProgress();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // A non-200 code shows the message and never calls
                                    // childCheckNumber, so the view learns nothing about canAdd on
                                    // this path.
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
