/*
 * Turns cloud-screen actions into CloudModel requests and routes each response to a CloudView
 * callback. Each public method either takes a RequestBody from the caller or builds one from a
 * small map. It then subscribes to the model's observable, and in the callbacks checks that the
 * view is still attached before picking a view method by the response code. All subscriptions
 * share one CompositeDisposable that onViewDestroy clears, and most are also tied through
 * AutoDispose to the lifecycle owner's ON_DESTROY event. The presenter keeps no other state
 * between calls, so it imposes no order on them, and most handlers end by calling hideProgress on
 * the view whatever the outcome.
 */
package com.calnebex.fragment.cloudmvp;

import androidx.lifecycle.Lifecycle;

import com.module.qdpdesktop.nvstream.ConnectionQdpBean;
import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.HourDataBean;
import com.calnebex.bean.MlDataBean;
import com.calnebex.bean.PromptBean;
import com.calnebex.bean.RaysyncServerBean;
import com.calnebex.bean.RdpDateBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.ServerIdBean;
import com.calnebex.bean.UserVirtualsBean;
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
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the cloud screen that drives CloudModel requests and reports to CloudView. Every
 * request subscribes on the io scheduler and delivers on the main thread. A response code of 200
 * is treated as success. Any other code, unless handled by its own branch, shows the server
 * message as a toast.
 */
public class CloudPresenterImp extends BaseMvpPresenter<CloudModel, CloudView> {
    /**
     * Every request adds its Disposable here in onSubscribe, so onViewDestroy can end them all in
     * one call. Most requests are also bound to the lifecycle through AutoDispose, so either path
     * can end them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Ends outstanding work in two steps: the model's stopRequest, then clearing every
     * subscription this presenter added. Both steps sit behind the model null check. With a null
     * model the composite keeps its subscriptions, and only the AutoDispose bindings end them, on
     * the requests whose chain has one.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            // Runs before the composite is cleared, so the model gets its stop call while the
            // presenter's subscriptions to its observables are still registered.
            model.stopRequest();
            if (compositeDisposable != null) {
                // clear disposes every subscription still held, but unlike dispose it leaves the
                // container usable. A request started on this presenter afterwards is still added
                // in its onSubscribe. The clear is reached only when model is non-null, and it
                // runs after model.stopRequest.
                compositeDisposable.clear();
            }
        }
    }


    /**
     * 获取关闭云市场信息
     */
    public void getStopVirtualInfo(RequestBody requestBody, long virtualId) {
        // virtualId is not part of the request. It is handed back to setStopVirtualInfo together
        // with the result. hideProgress runs once, after either branch.
        if (model != null) {
            // The as(AutoDispose...) step disposes this subscription when the owner returned by
            // getLifecyLeOwner reaches ON_DESTROY. That happens whether or not onViewDestroy ever
            // clears the composite, so the two disposal paths overlap.
            model.getStopVirtualInfo(requestBody)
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
                            // A response can arrive after the view has detached. Every handler
                            // checks getView first and drops the result when it is null, so no
                            // progress change or toast happens then.
                            if (getView() != null) {
                                // Success is an exact match on 200. For example a response with
                                // code 0 or 500 falls to the else branch and shows
                                // result.getMessage() instead.
                                if (result.getCode() == 200) {
                                    // The view gets the whole Result, not just getData, plus the
                                    // virtualId the caller gave. The id travels with the answer
                                    // without being stored in the presenter between request and
                                    // response.
                                    getView().setStopVirtualInfo(result, virtualId);
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // In this handler progress is hidden before the throwable goes to
                                // ErrorCodeUtils; stopVirtual's error handler uses the reverse
                                // order.
                                getView().hideProgress();
                                // The throwable reaches ErrorCodeUtils only while a view is
                                // attached. With no view the error goes nowhere.
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        // Left empty: all handling happens in onNext and onError, so completion
                        // changes nothing on the view. The same holds for every onComplete in this
                        // class.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 创建服务器
     */
    public void addVirtual(RequestBody requestBody) {
        // When model is null the method returns without a request and without any view callback.
        // Every request method here uses the same guard.
        if (model != null) {
            // Same pipeline and lifecycle binding as getStopVirtualInfo, but the response has
            // three outcomes instead of two. Each of the three branches calls hideProgress itself
            // rather than sharing one call after the branch.
            model.addVirtual(requestBody)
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
                                    // Only the 200 branch hands the Result to the view's
                                    // addVirtual; the payload is not unwrapped here.
                                    getView().addVirtual(result);
                                    getView().hideProgress();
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
                            // Logged before the view check, so the failure is recorded even when
                            // no view is attached.
                            QJL.e(e.getMessage());
                            if (getView() != null) {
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
     * 关闭服务器
     */
    public void stopVirtual(RequestBody requestBody) {
        if (model != null) {
            // Two outcomes only: 200 goes to the view's stopVirtual with the full Result. Every
            // other code becomes a toast, 1403 included, unlike addVirtual and startVirtual.
            model.stopVirtual(requestBody)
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
                                    getView().stopVirtual(result);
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
                                // ErrorCodeUtils is called before hideProgress here, the reverse
                                // of most handlers in this class. Both calls still run only while
                                // a view is attached.
                                ErrorCodeUtils.getErrorCodeUtils(e);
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
     * 删除服务器
     */
    public void deleteVirtual(RequestBody requestBody) {
        if (model != null) {
            // Same shape as stopVirtual: one success branch and one toast branch, both hiding
            // progress, with the lifecycle binding at ON_DESTROY.
            model.deleteVirtual(requestBody)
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
                                    // On success the view's setDelete takes no arguments, so
                                    // nothing from the response body reaches the view; only the
                                    // code decides the branch.
                                    getView().setDelete();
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
     * 获取websock key
     */
    public void getWebSockKey(String userId) {
        if (model != null) {
            // Takes the userId string as is rather than a RequestBody. This chain has no
            // AutoDispose step, so the subscription lasts until it terminates or until
            // onViewDestroy clears the composite. The lifecycle's ON_DESTROY alone does not end
            // it.
            model.getWebSoketKey(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // For this request the composite is the only disposal path, since the
                            // chain has no AutoDispose binding; dropping this add would leave
                            // nothing that can end it early.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // The whole Result goes to setWebSockKey, so reading the key
                                    // out of the payload is left to the view.
                                    getView().setWebSockKey(result);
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
     * 启动服务器
     */
    public void startVirtual(RequestBody requestBody) {
        if (model != null) {
            // Same three-way handling as addVirtual: 200 goes to the view's startVirtual with the
            // full Result, 1403 to getRealName, and any other code to a toast. Each branch hides
            // progress.
            model.startVirtual(requestBody)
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
                                    getView().startVirtual(result);
                                    getView().hideProgress();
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
     * 获取服务器列表
     */
    public void getUserVirtual(RequestBody requestBody) {
        if (model != null) {
            // Like getWebSockKey, this chain has no AutoDispose step, so only termination or the
            // composite clear in onViewDestroy ends the subscription.
            model.getUserVirtual(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<UserVirtualsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<UserVirtualsBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // Only the unwrapped UserVirtualsBean from getData reaches the
                                    // view on success; the code and message are not passed on.
                                    getView().setUserVirtual(result.getData());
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
     * 获取服务器地区id
     */
    public void getServerId(RequestBody requestBody) {
        if (model != null) {
            // Bound to ON_DESTROY like most requests. The response is typed as
            // Result<ServerIdBean>, and only its data is handed to setServer.
            model.getServerId(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ServerIdBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ServerIdBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().setServer(result.getData());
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
     * 获取连接云市场
     */
    public void getConnectionML(RequestBody requestBody) {
        if (model != null) {
            // Success and failure differ in progress handling here. The toast branch and the error
            // path hide progress, but the success branch does not.
            model.getConnectionML(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<MlDataBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<MlDataBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // No hideProgress follows on success, so the indicator stays
                                    // as it was. Any hiding after a successful result is left to
                                    // code outside this handler.
                                    getView().setConnectionML(result.getData());
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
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
     * 获取连接rdp
     */
    public void getConnectionRDP(RequestBody requestBody) {
        if (model != null) {
            // The response is typed as Result<RdpDateBean>, and on success only that bean reaches
            // setConnectionRDP, after progress has been hidden.
            model.getConnectionRDP(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RdpDateBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RdpDateBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // Progress is hidden before the data is handed over. Anything
                                    // the view shows from inside setConnectionRDP is therefore not
                                    // hidden by this handler. The same order is used for QDP, hour
                                    // list and coupon results.
                                    getView().hideProgress();
                                    getView().setConnectionRDP(result.getData());
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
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
     * 获取连接qdp
     */
    public void getConnectionQdp(RequestBody requestBody, final boolean isModifyResolution) {
        if (model != null) {
            // isModifyResolution is not sent with the request. It is passed through unchanged to
            // setConnectionQDP with the data.
            model.getConnectionQdp(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ConnectionQdpBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ConnectionQdpBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().hideProgress();
                                    // For example getConnectionQdp(body, true) with a 200 response
                                    // ends in hideProgress followed by setConnectionQDP(data,
                                    // true), where data is the ConnectionQdpBean from getData.
                                    getView().setConnectionQDP(result.getData(), isModifyResolution);
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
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
     * 获取时长列表
     */
    public void getHourList(RequestBody requestBody) {
        if (model != null) {
            // The payload is a list of HourDataBean handed whole to setHourData. The presenter
            // neither filters nor checks it, so an empty or null list reaches the view as is.
            model.getHourList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<HourDataBean>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<HourDataBean>> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().hideProgress();
                                    getView().setHourData(result.getData());
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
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
     * 获取用户信息
     */
    public void getLoginInfo() {
        if (model != null) {
            // The model call takes no arguments, so nothing from the caller goes into this
            // request.
            model.getLoginInfo()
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
                            // Same view guard as the other handlers, written as an early return:
                            // with no view the result is dropped before the code is checked.
                            if (null == getView()) {
                                return;
                            }
                            if (result.getCode() == 200) {
                                // Success passes the whole Result to the view's getLoginInfo, not
                                // just getData, so the view unpacks the payload itself.
                                getView().hideProgress();
                                getView().getLoginInfo(result);
                            } else {
                                getView().showToast(result.getMessage());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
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
     * 使用优惠券列表
     */

    public void findUserCoupons(int pageNo, int pageSize, int type) {
        // The body is built before the model check, so it is created even when no request follows.
        // Only pageNo, pageSize and type come from the caller. state is always 1 and isOccupy is
        // always 0. For example, findUserCoupons(1, 20, 2) sends pageNo 1, pageSize 20, type 2,
        // state 1 and isOccupy 0.
        HashMap<String, Object> map = new HashMap<>();
        // pageNo and pageSize are sent as given, with no range check, so zero or negative values
        // go to the server unchanged.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("state", 1);
        map.put("isOccupy", 0);
        if (model != null) {
            // makeRequestBody turns the five-key map into the body. The map is local and not
            // touched again after this call.
            model.findUserCoupons(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<FindUserCouponsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<FindUserCouponsBean> findUserCouponsBeanResult) {
                            if (getView() != null) {
                                if (findUserCouponsBeanResult.getCode() == 200) {
                                    // Only getData, the FindUserCouponsBean, goes to the view, so
                                    // a non-200 result never reaches findUserCoupons.
                                    getView().findUserCoupons(findUserCouponsBeanResult.getData());
                                } else {
                                    getView().showToast(findUserCouponsBeanResult.getMessage());
                                }
                                // Progress is hidden once, after either the coupon data or the
                                // message has been passed to the view.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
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
     * 获取地区数据
     */
    public void getRegionData() {
        if (model != null) {
            // The map stays empty, but it still goes through makeRequestBody. The region request
            // therefore carries a body built from no keys.
            HashMap<String, Object> map = new HashMap<>();
            model.getRegionList(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<RegionDataBean>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<RegionDataBean>> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // The region list of RegionDataBean is handed whole to
                                    // setRegionData, and progress is hidden after the data is
                                    // delivered.
                                    getView().setRegionData(result.getData());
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
     * 获取实名认证token
     */
    public void getRealNameToken() {
        if (model != null) {
            // Takes no arguments and sends nothing from the caller. The response is typed as
            // Result<RealNameTokenBean>.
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
                                    // The view callback named getRealNameToken receives the token
                                    // bean. Here it is the delivery point for the response, not a
                                    // request.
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
                                // From here to the end of the class, most failures go to the
                                // view's showLoadFailMsg before progress is hidden, instead of
                                // through ErrorCodeUtils.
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
     * 获取加入活动优惠卷列表
     */
    public void getActivityCouponList() {
        if (model != null) {
            // The result list is typed as the coupon items nested in FindUserCouponsBean. The same
            // item type comes back from getGrantCoupons.
            model.getActivityCouponList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().hideProgress();
                                    // Uses the same nested coupon item list type as
                                    // getGrantCoupons. On success progress is hidden first, then
                                    // the list goes to getActivityCouponList.
                                    getView().getActivityCouponList(result.getData());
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
     * 领取活动优惠卷列表
     */
    public void getGrantCoupons(RequestBody body) {
        if (model != null) {
            // The body is passed through from the caller untouched, unlike the methods below that
            // build their own one-key map.
            model.getGrantCoupons(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().hideProgress();
                                    // Success goes to getGrantCouponSuc with the coupon list from
                                    // getData; any other code becomes a toast with the server
                                    // message.
                                    getView().getGrantCouponSuc(result.getData());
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
     * 重启云市场
     */
    public void restartVirtual(long virtualId) {
        if (model != null) {
            // The body holds the single key virtualId. Code 1403 goes to getRealName rather than a
            // toast.
            HashMap<String, Object> map = new HashMap<>();
            map.put("virtualId", virtualId);
            // For example restartVirtual(42) turns the map {virtualId=42} into the body. The long
            // is boxed as it goes into the Object map.
            model.restartVirtual(RequestBodyHelper.makeRequestBody(map))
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
                                    // Success hands the whole Result to the view's restartVirtual
                                    // rather than the unwrapped data.
                                    getView().restartVirtual(result);
                                } else if (result.getCode() == 1403) {
                                    getView().getRealName();
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                // Progress is hidden once, after whichever of the three branches
                                // ran.
                                getView().hideProgress();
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
     * 获取服务器
     */
    public void getRaysyncServer(long regionId) {
        if (model != null) {
            // The body holds the single key regionId, taken from the caller unchanged.
            HashMap<String, Object> map = new HashMap<>();
            map.put("regionId", regionId);
            // For example getRaysyncServer(3) sends a body built from {regionId=3}.
            model.getRaysyncServer(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RaysyncServerBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RaysyncServerBean> result) {
                            if (getView() != null) {
                                // Unlike most handlers in this class, progress is hidden before
                                // the code is checked. Codes 200, 100 and any other code all leave
                                // the indicator hidden.
                                getView().hideProgress();
                                if (result.getCode() == 200) {
                                    // Only the RaysyncServerBean from getData reaches the view's
                                    // getRaysyncServer.
                                    getView().getRaysyncServer(result.getData());
                                } else if (result.getCode() == 100) {
                                    // Code 100 calls hideRaysyncServer and shows no toast. Only
                                    // codes other than 200 and 100 reach the server message.
                                    getView().hideRaysyncServer();
                                } else {
                                    // Codes other than 200 and 100 show the message here, so 1403
                                    // ends in a toast instead of getRealName, unlike addVirtual.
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


    /**
     * 再次验证机器数量
     */
    public void childCheckNumber(long regionId) {
        if (model != null) {
            // The body holds the single key regionId. A non-200 code shows the server message and
            // hides progress without calling childCheckNumber.
            HashMap<String, Object> map = new HashMap<>();
            map.put("regionId", regionId);
            // Same one-key body as getRaysyncServer. For example childCheckNumber(5) sends
            // {regionId=5}.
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
                                // Only code 200 reaches the JSON parse. Every other code goes to
                                // the toast branch, and the payload is not read.
                                if (result.getCode() == 200) {
                                    try {
                                        // The payload is turned back into text and parsed as a
                                        // JSON object, as in getCDInitInfo. Only canAdd is read.
                                        // If the key is absent, childCheckNumber is not called on
                                        // the view, but the hideProgress after the check still
                                        // runs.
                                        JSONObject object = new JSONObject(result.getData().toString());
                                        if (object.has("canAdd")) {
                                            // getBoolean throws JSONException when canAdd cannot
                                            // be read as a boolean, so the call is skipped and the
                                            // catch below runs. With data text {"canAdd":false},
                                            // the view receives childCheckNumber(false).
                                            getView().childCheckNumber(object.getBoolean("canAdd"));
                                        }
                                        getView().hideProgress();
                                    } catch (JSONException e) {
                                        // A parse failure prints the stack trace and shows no
                                        // toast. Progress is hidden in both the try and the catch,
                                        // so neither path leaves it showing.
                                        e.printStackTrace();
                                        getView().hideProgress();
                                    }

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
     * 获取是否初始化云盘
     */
    public void getCDInitInfo(long regionId, boolean jump) {
        if (model != null) {
            // The body holds the single key regionId. jump is not sent; it only decides which
            // codes reach the view below.
            HashMap<String, Object> map = new HashMap<>();
            map.put("regionId", regionId);
            // For example getCDInitInfo(9, true) sends {regionId=9} and keeps true for the 1403
            // and 1126 branches in onNext.
            model.getCDInitInfo(RequestBodyHelper.makeRequestBody(map))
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
                                // Progress is hidden before the branches run, so it is hidden for
                                // every code. That includes the branches below that call nothing
                                // on the view, such as a missing initState or a gated code while
                                // jump is false.
                                getView().hideProgress();
                                // Code 200 is the only branch that reads the payload; every other
                                // branch acts on the code alone.
                                if (result.getCode() == 200) {
                                    try {
                                        // The payload is turned back into text and parsed as a
                                        // JSON object. Only the initState key is read. When the
                                        // key is absent, the view gets no getCDInitInfo call, and
                                        // the progress was already hidden above. jump is passed on
                                        // unchanged with the flag.
                                        JSONObject object = new JSONObject(result.getData().toString());
                                        if (object.has("initState")) {
                                            // With data text {"initState":true} and jump false,
                                            // the view receives getCDInitInfo(true, false). A
                                            // value that cannot be read as a boolean throws
                                            // JSONException into the catch.
                                            getView().getCDInitInfo(object.getBoolean("initState"), jump);
                                        }
                                    } catch (JSONException e) {
                                        // The view gets no further call after a parse failure;
                                        // progress was already hidden before the branches.
                                        e.printStackTrace();
                                    }
                                } else if (result.getCode() == 1125) {
                                    // Code 1125 calls hideRaysyncServer whatever jump is, and
                                    // shows no toast. It is the only non-200 code here that is
                                    // handled the same way for both values of jump.
                                    getView().hideRaysyncServer();
                                } else if (result.getCode() == 1403) {
                                    // jump gates this branch and the code 1126 branch. With jump
                                    // false, both codes end quietly: no toast, no real-name step
                                    // and no cloud disk dialog. With jump true, code 1403 calls
                                    // getRealName and code 1126 calls showCloudDiskDialog.
                                    if (jump) {
                                        getView().getRealName();
                                    }
                                } else if (result.getCode() == 1126) {
                                    if (jump) {
                                        getView().showCloudDiskDialog();
                                    }
                                } else {
                                    // Any other code, such as 500, shows the server message
                                    // whatever jump is.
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


    /**
     * 重灌
     */
    public void virtualRebuild(long virtualId) {
        if (model != null) {
            // The body holds the single key virtualId. The handling follows restartVirtual: 200
            // goes to virtualRebuild, 1403 to getRealName, any other code to a toast, and progress
            // is hidden after the branch.
            HashMap<String, Object> map = new HashMap<>();
            // For example virtualRebuild(42) sends {virtualId=42}, the same body shape
            // restartVirtual builds.
            map.put("virtualId", virtualId);
            model.virtualRebuild(RequestBodyHelper.makeRequestBody(map))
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
                                    // The whole Result goes to the view's virtualRebuild, not the
                                    // unwrapped payload.
                                    getView().virtualRebuild(result);
                                } else if (result.getCode() == 1403) {
                                    getView().getRealName();
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                getView().hideProgress();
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
     * 上传连接服务器
     */
    public void uploadConnectRecord(long virtualId, int type) {
        if (model != null) {
            // Sends virtualId and type taken from the caller. All callbacks are empty, so the
            // response, its code and any failure are ignored. Progress is neither shown nor
            // hidden, and the view is never called.
            HashMap<String, Object> map = new HashMap<>();
            map.put("virtualId", virtualId);
            // For example uploadConnectRecord(42, 1) sends virtualId 42 and type 1. The long and
            // the int are both boxed into the map.
            map.put("type", type);
            // The subscription is still added to the composite and bound to ON_DESTROY, so a
            // pending upload ends along with the other requests.
            model.uploadConnectRecord(RequestBodyHelper.makeRequestBody(map))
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

                        }

                        // Because onError is defined, even though it is empty, a failed upload is
                        // consumed here. It is not passed on to RxJava's global error handler.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * 获取推荐的配置列表
     */
    public void getPromptList() {
        // Returns early when model is null, with no view callback. This request never touches the
        // progress indicator.
        if (null == model) {
            return;
        }
        // Same schedulers and ON_DESTROY binding as the other requests, written without the nested
        // model check.
        model.getPromptList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<List<PromptBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result<List<PromptBean>> result) {
                        if (null == getView()) {
                            return;
                        }
                        // Codes other than 200 are ignored without a toast, so the view only ever
                        // receives a successful list.
                        if (result.getCode() == 200) {
                            // The list from getData goes to setPromptList as it arrives, whether
                            // empty or not. Progress is never touched on this path.
                            getView().setPromptList(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged under the getPromptList tag with the exception
                        // text. The view is not told and no progress change happens.
                        QJL.e("getPromptList", QJL.getExceptionString(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
