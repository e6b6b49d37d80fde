/*
 * Issues the payment page's network requests and reports each outcome to a PayManageView. Every
 * public request method first checks that the activity is still held. It then builds a call
 * through RetrofitHelper, runs it on the io scheduler, delivers on the main thread, and ties it to
 * the activity's ON_DESTROY through AutoDispose. Each subscription's Disposable is also collected
 * in compositeDisposable, which destroy() clears before dropping the view and activity. Replies
 * are routed by Result code: 200 passes data to a view callback, a few other codes get dedicated
 * callbacks, and the rest become a toast.
 */
package com.calnebex.ui.paymanage;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.gson.internal.LinkedTreeMap;
import com.calnebex.api.Api;
import com.calnebex.bean.PayDescBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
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

public class PayManagePresenter {

    /**
     * Nulled by destroy(). Every callback checks it, so replies arriving after that are dropped.
     */
    private PayManageView mView;
    /**
     * Non-null means the presenter is live. Each request method does nothing once destroy() has
     * cleared it. It also supplies the lifecycle that AutoDispose watches.
     */
    private AppCompatActivity activity;
    /**
     * Collects each request's Disposable from onSubscribe so destroy() can cancel calls in flight.
     * destroy() sets it to null, and the activity check stops new requests after that point, since
     * onSubscribe runs at subscribe time and adds to this set.
     */
    private CompositeDisposable compositeDisposable;

    public PayManagePresenter(AppCompatActivity activity, PayManageView mView) {
        this.activity = activity;
        this.mView = mView;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Uses businessType 1 with no virtualId or dataDiskId. getDiskNatureEndTime differs only by
     * sending businessType 3.
     */
    public void getNatureEndTime(int type, int num) {
        getNatureEndTime(type, num, 1, 0, 0);
    }

    public void getDiskNatureEndTime(int type, int num) {
        getNatureEndTime(type, num, 3, 0, 0);
    }

    /**
     * Same as the two-argument form, but adds virtualId when vId is non-zero.
     */
    public void getNatureEndTime(int type, int num, long vId) {
        getNatureEndTime(type, num, 1, vId, 0);
    }

    /**
     * Posts type, num and businessType, adding virtualId and dataDiskId only for non-zero ids, so
     * 0 means absent. For example, getDiskNatureEndTime(2, 5) sends {type:2, num:5,
     * businessType:3} with neither id key. The returned Long goes to mView.getNatureEndTime.
     */
    public void getNatureEndTime(int type, int num, int businessType, long vId, long diskId) {
        if (activity != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("num", num);
            map.put("businessType", businessType);
            if (vId != 0) {
                map.put("virtualId", vId);
            }
            if (diskId != 0) {
                map.put("dataDiskId", diskId);
            }
            // subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread)
            // lets the callbacks touch views. The AutoDispose scope disposes the call at
            // ON_DESTROY even if destroy() is never called.
            new RetrofitHelper
                    (Api.OpenStackAPI())
                    .getNatureEndTime(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<Long>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked as well as AutoDispose, so destroy() can cancel the request
                            // before the activity reaches ON_DESTROY.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<Long> longResult) {
                            if (mView != null) {
                                // Here the progress indicator is hidden before the result is
                                // dispatched. The payment handlers below hide it after
                                // dispatching.
                                mView.hideProgress();
                                if (longResult.getCode() == 200) {
                                    mView.getNatureEndTime(longResult.getData());
                                } else {
                                    mView.showToast(longResult.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                // Any error from the call goes to showLoadFailMsg, not to a toast,
                                // and then the progress indicator is hidden.
                                mView.showLoadFailMsg(e);
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 获取用户信息
     */

    public void getUserInfo() {
        if (activity != null) {
            // Builds RetrofitHelper from Api.IsTest() rather than Api.OpenStackAPI(). addVirtual
            // and getZeroPay do the same.
            new RetrofitHelper(Api.IsTest()).getUserInfo().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<UserInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<UserInfoBean> userInfoBeanResult) {
                            if (mView != null) {
                                mView.hideProgress();
                                if (userInfoBeanResult.getCode() == 200) {
                                    mView.updateInfo(userInfoBeanResult.getData());
                                } else {
                                    mView.showToast(userInfoBeanResult.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showLoadFailMsg(e);
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Submits an order and routes the reply by code. payType is not sent with the request; it is
     * handed back unchanged to getOrderPay, so the view can tell which payment type was requested.
     */
    public void payOrder(RequestBody requestBody, int payType) {
        if (activity != null) {
            new RetrofitHelper
                    (Api.OpenStackAPI())
                    .payOrder(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result payOrderResult) {
                            if (mView != null) {
                                if (payOrderResult.getCode() == 200) {
                                    mView.getOrderPay(payOrderResult, payType);
                                } else if (payOrderResult.getCode() == 1104 || payOrderResult.getCode() == 1103) {
                                    // Result is used raw here, so Gson has deserialized the data
                                    // object as an untyped LinkedTreeMap. For codes 1104 and 1103,
                                    // its "name" and "id" entries are cast to String and passed to
                                    // getPayFail together with the code.
                                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) payOrderResult.getData();
                                    String name = (String) linkedTreeMap.get("name");
                                    String id = (String) linkedTreeMap.get("id");
                                    mView.getPayFail(payOrderResult.getCode(), name, id);
                                } else if (payOrderResult.getCode() == 1403) {
                                    // Code 1403 hands control to the view's getRealName, and no
                                    // message is shown.
                                    mView.getRealName();
                                } else {
                                    mView.showToast(payOrderResult.getMessage());
                                }
                                // Runs after every code branch, so the indicator clears whichever
                                // callback ran.
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showLoadFailMsg(e);
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Uses the same code routing as payOrder, but success goes to payDataDisk. An unmatched code
     * calls payDiskFail before the toast, so the view gets the failing code as well as the
     * message.
     */
    public void payDataDisk(RequestBody requestBody, int payType) {
        if (activity != null) {
            new RetrofitHelper
                    (Api.OpenStackAPI())
                    .payDataDisk(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (mView != null) {
                                if (result.getCode() == 200) {
                                    mView.payDataDisk(result, payType);
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) result.getData();
                                    String name = (String) linkedTreeMap.get("name");
                                    String id = (String) linkedTreeMap.get("id");
                                    mView.getPayFail(result.getCode(), name, id);
                                } else if (result.getCode() == 1403) {
                                    mView.getRealName();
                                } else {
                                    mView.payDiskFail(result.getCode());
                                    mView.showToast(result.getMessage());
                                }
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showLoadFailMsg(e);
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Only 200 and 1403 are singled out here. Codes 1103 and 1104 fall through to the generic
     * toast, unlike in the payment methods.
     */
    public void addVirtual(RequestBody requestBody) {
        if (activity != null) {
            new RetrofitHelper(Api.IsTest()).addVirtual(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result addVirtualResult) {
                            if (mView != null) {
                                if (addVirtualResult.getCode() == 200) {
                                    mView.addVirtual(addVirtualResult);
                                } else if (addVirtualResult.getCode() == 1403) {
                                    mView.getRealName();
                                } else {
                                    mView.showToast(addVirtualResult.getMessage());
                                }
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showLoadFailMsg(e);
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Shares payOrder's code routing, including the 1103/1104 and 1403 branches. Success reaches
     * the view through the same getOrderPay path, with payType fixed instead of passed in.
     */
    public void getZeroPay(RequestBody requestBody) {
        if (activity != null) {
            new RetrofitHelper
                    (Api.IsTest())
                    .getZeroPay(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (mView != null) {
                                if (result.getCode() == 200) {
                                    mView.getOrderPay(result, 3);//0元购的pay_type=3
                                } else if (result.getCode() == 1104 || result.getCode() == 1103) {
                                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) result.getData();
                                    String name = (String) linkedTreeMap.get("name");
                                    String id = (String) linkedTreeMap.get("id");
                                    mView.getPayFail(result.getCode(), name, id);
                                } else if (result.getCode() == 1403) {
                                    mView.getRealName();
                                } else {
                                    mView.showToast(result.getMessage());
                                }
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showLoadFailMsg(e);
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 实名认证
     */
    public void getRealNameToken() {
        // A 200 reply passes the RealNameTokenBean to the view. Any other code only shows a toast;
        // there is no 1403 branch here.
        if (activity != null) {
            new RetrofitHelper
                    (Api.OpenStackAPI()).getRealNameToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RealNameTokenBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RealNameTokenBean> realNameTokenBeanResult) {
                            if (mView != null) {
                                if (realNameTokenBeanResult.getCode() == 200) {
                                    mView.getRealNameToken(realNameTokenBeanResult.getData());
                                } else {
                                    mView.showToast(realNameTokenBeanResult.getMessage());
                                }
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showLoadFailMsg(e);
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Sends only the type field: getPayDescByType(2) posts {type:2}. On 200 the PayDescBean goes
     * to the view.
     */
    public void getPayDescByType(int type) {
        if (activity != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            new RetrofitHelper(Api.OpenStackAPI())
                    .getPayDescByType(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<PayDescBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<PayDescBean> result) {
                            if (mView != null) {
                                if (result.getCode() == 200) {
                                    mView.getPayDescByType(result.getData());
                                } else {
                                    mView.showToast(result.getMessage());
                                }
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.showLoadFailMsg(e);
                                mView.hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Clearing the set disposes every tracked request still pending, so its callbacks no longer
     * fire. After this, every request method returns at once because activity is null.
     */
    public void destroy() {
        if (mView != null) {
            mView = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

}
