/*
 * Drives the purchase screen's four server lookups. Each public method packs its arguments into a
 * map and has the model turn that into a request. The request runs on the IO scheduler and its
 * Result is delivered to the view on the main thread. A code of 200 passes the data to the
 * matching view callback. Any other code shows the server message, and the two price lookups also
 * report it through getDiskError. A subscription ends when the lifecycle owner reaches ON_DESTROY
 * or when onViewDestroy clears the shared CompositeDisposable. The presenter never calls
 * showProgress, but it calls hideProgress after each outcome while a view is attached.
 */
package com.calnebex.clouddisk.purchase;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.DiskProductBean;
import com.calnebex.bean.DiskRenExpanBean;
import com.calnebex.bean.RegionDataBean;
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

public class BuyCloudDiskPresenter extends BaseMvpPresenter<BuyCloudDiskModel, BuyCloudDiskView> {


    /**
     * Holds the Disposable of every request started here, so onViewDestroy can cancel any that are
     * still running. It is filled in onSubscribe, before the request emits anything.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Requests are only started when model is non-null, so a null model means there is nothing
        // to cancel.
        if (model != null) {
            if (compositeDisposable != null) {
                // clear() disposes the held subscriptions but, unlike dispose(), leaves the
                // container usable for requests started afterwards.
                compositeDisposable.clear();
            }
        }
    }

    /**
     * 获取大区
     */
    public void getRegionData() {
        // With no model, the method does nothing at all: no request is sent, and neither a view
        // callback nor hideProgress follows.
        if (model != null) {
            // The region list takes no parameters, so the body is built from an empty map.
            HashMap<String, Object> paramsMap = new HashMap<>();
            // The order of the operators matters. subscribeOn moves the call to the IO pool, and
            // observeOn brings every callback back to the main thread, where Android views must be
            // touched. AutoDispose ends the stream at the owner's ON_DESTROY even if onViewDestroy
            // never runs.
            model.getRegionList(RequestBodyHelper.makeRequestBody(paramsMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<RegionDataBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable here lets onViewDestroy cancel this
                            // request in addition to AutoDispose.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<RegionDataBean>> s) {
                            // If the view has been detached, the Result is dropped without any UI
                            // work.
                            if (getView() != null) {
                                // Only 200 counts as success. For example, a Result with code 500
                                // goes to showToast instead of setRegionData.
                                if (s.getCode() == 200) {
                                    getView().setRegionData(s.getData());
                                } else
                                    getView().showToast(s.getMessage());
                                // The unbraced else covers only showToast, so hideProgress runs
                                // after both success and failure.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport and parsing failures arrive here and skip the Result code
                            // check. The Throwable reaches ErrorCodeUtils only while a view is
                            // attached, so an error after detach is neither hidden nor reported.
                            if (getView() != null) {
                                getView().hideProgress();
                                ErrorCodeUtils.getErrorCodeUtils(e);
                            }
                        }

                        // The single Result comes through onNext, so completion needs no extra
                        // work.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 获取数据盘云产品
     *
     * @param regionId
     */
    public void getDiskProduct(long regionId) {
        if (model != null) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            // The id is boxed to a Long under the key regionId, and the key must match the
            // server's field name exactly.
            paramsMap.put("regionId", regionId);
            model.getDiskProduct(RequestBodyHelper.makeRequestBody(paramsMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<DiskProductBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<DiskProductBean>> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // The data list goes to the view with no null or empty check,
                                    // so the view receives whatever the server sent.
                                    getView().getDiskProduct(result.getData());
                                } else {
                                    getView().showToast(result.getMessage());
                                }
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
     * 查询数据盘扩容价格
     *
     * @param dataDiskId
     */
    public void getDiskExpan(long dataDiskId) {
        if (model != null) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            // Expansion and renewal both name the existing disk by dataDiskId, and both return the
            // same DiskRenExpanBean shape.
            paramsMap.put("dataDiskId", dataDiskId);
            model.getDiskExpan(RequestBodyHelper.makeRequestBody(paramsMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<DiskRenExpanBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<DiskRenExpanBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                     getView().getDiskExpan(result.getData());
                                } else {
                                    getView().showToast(result.getMessage());
                                    // Unlike the region and product lookups, a failed price lookup
                                    // also calls getDiskError, so the view can react beyond the
                                    // toast.
                                    getView().getDiskError(result.getMessage());
                                }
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
     * 查询数据盘续费价格
     *
     * @param dataDiskId
     */
    public void getDiskRen(long dataDiskId) {
        if (model != null) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            // Mirrors getDiskExpan except for the model call made and the view method that
            // receives the price.
            paramsMap.put("dataDiskId", dataDiskId);
            model.getDiskRen(RequestBodyHelper.makeRequestBody(paramsMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<DiskRenExpanBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<DiskRenExpanBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().getDiskRen(result.getData());
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().getDiskError(result.getMessage());
                                }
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
}
