/*
 * Sends the add-cloud-desktop screen's network requests and turns each response into one view
 * callback. Each public method gets an observable from the model, runs it on the IO scheduler and
 * delivers the result on the Android main thread. Code 200 passes the result on, and 1403 calls
 * getRealName on the payment and activation calls. On the payment calls, 1103 and 1104 pull a name
 * and id out of the data for getPayFail. Any other code shows the server message as a toast, and
 * failures go to showLoadFailMsg. Every branch that reaches the view also calls hideProgress, and
 * no callback runs while getView() returns null.
 */
package com.calnebex.adddesktop;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.AddProductBean;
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
 * The model and view come from BaseMvpPresenter and are checked for null before each use. If the
 * model is null, a request method does nothing at all, and no view callback follows.
 */
public class AddCloudDesktopPresenter extends BaseMvpPresenter<AddCloudDesktopModel, AddCloudDesktopView> {
    /**
     * Holds the Disposable of every subscription made here, added in each observer's onSubscribe.
     * One clear() in onViewDestroy can then cancel all requests still in flight, including the two
     * that are not bound through AutoDispose.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Cancels pending requests when the view goes away, so no response is handled after that.
     * clear() leaves the container usable for later subscriptions, unlike dispose(). The guard
     * matches the request methods, which subscribe only when a model exists.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            compositeDisposable.clear();
        }
    }

    //支付宝支付
    public void getALIPay(RequestBody json) {

        // Of all the request methods here, only this one shows the progress indicator itself;
        // every response branch below hides it again.
        if (getView() != null) {
            getView().showProgress();
        }

        if (model != null) {
            // This chain is not wrapped in AutoDispose, so only compositeDisposable can cancel it
            // on destroy.
            model.getALIPay(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result>() {
                        // A network or conversion failure: the view gets the throwable and the
                        // progress indicator is dismissed.
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering here, before anything is emitted, lets a destroy that
                            // comes in the middle of a request still cancel it.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                // Code 200: the whole Result, data included, goes unchanged to
                                // setAliPay.
                                if (result.getCode() == 200) {
                                    getView().setAliPay(result);
                                    getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    // For 1103 and 1104 the data is read through its string form
                                    // as a JSON object holding name and id. For example, data
                                    // {"name":"A","id":"7"} with code 1104 gives getPayFail(1104,
                                    // "A", "7"). Both keys are required, because getString throws
                                    // when one is missing.
                                    try {
                                        JSONObject jsonObject = new JSONObject(result.getData().toString());
                                        String name = jsonObject.getString("name");
                                        String id = jsonObject.getString("id");
                                        getView().hideProgress();
                                        getView().getPayFail(result.getCode(), name, id);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getView().showToast(result.getMessage());
                                        getView().hideProgress();
                                    }
                                } else if (result.getCode() == 1403) {
                                    // Code 1403 goes to getRealName instead of an error message.
                                    getView().getRealName();
                                    getView().hideProgress();
                                } else {
                                    // Any code not handled above: the server's message is shown as
                                    // a toast.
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

    //微信支付
    public void getWXPay(RequestBody body) {
        if (model != null) {
            // Bound to the lifecycle owner's ON_DESTROY through AutoDispose and also added to
            // compositeDisposable, so either one ends the request when the screen is destroyed. No
            // progress indicator is shown here; the branches below only hide it.
            model.getWXPay(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        // Same failure handling as the Alipay call: the throwable is passed on and
                        // progress is hidden, but only while a view is attached.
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
                                    // On 200 the data is cast to String and parsed by Gson into a
                                    // WxOrderBean, so the server must send the order as a JSON
                                    // string inside the data field.
                                    Gson gson = new Gson();
                                    WxOrderBean wxOrderBean = gson.fromJson((String) result.getData(), WxOrderBean.class);
                                    getView().setWXPay(wxOrderBean);
                                    getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    // Unlike the Alipay path, the failure data is used directly as
                                    // the LinkedTreeMap that Gson builds for an untyped JSON
                                    // object. Name and id are then read from it and cast to
                                    // String.
                                    LinkedTreeMap data = (LinkedTreeMap) result.getData();
                                    String name = (String) data.get("name");
                                    String id = (String) data.get("id");
                                    getView().hideProgress();
                                    getView().getPayFail(result.getCode(), name, id);
                                } else if (result.getCode() == 1403) {
                                    // As in the other payment calls, 1403 switches the view to
                                    // getRealName.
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

    //0元购支付
    public void getZeroPay(RequestBody body) {
        if (model != null) {
            // Handles responses the same way as getWXPay, except that a 200 passes the whole
            // Result to getZeroPay with no conversion of its data.
            model.getZeroPay(body)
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
                                    // Here too the 1103/1104 data must arrive as a map that
                                    // carries name and id as strings.
                                    LinkedTreeMap data = (LinkedTreeMap) result.getData();
                                    String name = (String) data.get("name");
                                    String id = (String) data.get("id");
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

    //余额支付
    public void getBalancePay(RequestBody body) {
        if (model != null) {
            // Mirrors getZeroPay, and success is delivered to getBalancePay.
            model.getBalancePay(body)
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
                                    // The view gets the full Result, so reading the payment
                                    // outcome from its data is left to the view.
                                    getView().getBalancePay(result);
                                    getView().hideProgress();
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    // The same map lookup of name and id as the other
                                    // LinkedTreeMap-based payment calls.
                                    LinkedTreeMap data = (LinkedTreeMap) result.getData();
                                    String name = (String) data.get("name");
                                    String id = (String) data.get("id");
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

    //个人账户信息
    public void getUserInfo() {
        if (model != null) {
            // Like getALIPay, this chain is not bound through AutoDispose, so only
            // compositeDisposable cancels it.
            model.getUserInfo()
                    .subscribeOn(Schedulers.io())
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
                                //HTTP CODE 为200
                                if (s.getCode() == 200) {
                                    // Only the UserInfoBean goes to the view. Code 1403 has no
                                    // branch of its own here and falls into the toast branch like
                                    // any other non-200 code.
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

    //激活虚拟桌面
    public void addVirtual(RequestBody body) {
        if (model != null) {
            // Activation handles 200, 1403 and a generic toast; 1103 and 1104 have no branch of
            // their own and show the message as a toast.
            model.addVirtual(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {

                        @Override
                        public void onError(Throwable e) {
                            // The error is logged before the view check, so it is logged even when
                            // no view is attached.
                            QJL.e(e.getMessage());
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                // After the view has been told, the throwable also goes to
                                // ErrorCodeUtils, but this happens only while a view is attached.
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
                                //HTTP CODE 为200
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
     * @description Description  获取 jwt RealNameTokenBean
     */
    public void getRealNameToken() {

        if (model != null) {
            // Bound to ON_DESTROY like the payment calls. A non-200 code shows the server message
            // as a toast, and 1403 gets no branch of its own.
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
                                //HTTP CODE 为200
                                if (result.getCode() == 200) {
                                    // Only the data, a RealNameTokenBean, goes to the view; the
                                    // code and message are not passed on.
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
     * @description Description  续费时间
     */
    public void getNatureEndTime(int type, int num) {
        if (model != null) {
            // The two arguments go into a map under the keys type and num, and RequestBodyHelper
            // turns that map into the request body. For example, getNatureEndTime(1, 3) sends type
            // 1 and num 3.
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("num", num);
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
                                //HTTP CODE 为200
                                if (result.getCode() == 200) {
                                    // The Long data is unboxed into the view's long parameter, so
                                    // a 200 response must carry a value here.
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

    /**
     * Asks for the product list for a purchase type and a region. Both values go into the
     * map-built request body under the keys purchaseType and regionId.
     */
    public void productTypeList(int purchaseType, long regionId) {
        if (model != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("purchaseType", purchaseType);
            map.put("regionId", regionId);
            // Bound to ON_DESTROY through AutoDispose and added to compositeDisposable, like the
            // other calls that build their own request body.
            model.productTypeList(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<AddProductBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<AddProductBean> result) {
                            if (getView() != null) {
                                // Progress is hidden once, before the branches, rather than in
                                // each branch as in the other methods. On 200 the whole Result,
                                // not just its data, goes to getProductTypeList.
                                getView().hideProgress();
                                //HTTP CODE 为200
                                if (result.getCode() == 200) {
                                    getView().getProductTypeList(result);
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
}
