/*
 * Drives the cloud-disk screen: each public method builds a request body, calls the matching
 * CloudDiskModel method on an IO thread and hands the Result to CloudDiskView on the main thread.
 * Every subscription is added to one CompositeDisposable and is also bound by AutoDispose to the
 * lifecycle owner's ON_DESTROY, and onViewDestroy clears the composite. A code of 200 counts as
 * success and most other codes go to showToast. When a view is attached, each response or error
 * ends with hideProgress, and nothing happens while model is null.
 */
package com.calnebex.ui.main.clouddisk;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.utils.QJUtils;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.RequestDiskBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;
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
import java.util.Map;

import okhttp3.RequestBody;

public class CloudDiskPresenterImp extends BaseMvpPresenter<CloudDiskModel, CloudDiskView> {
    /**
     * Collects the Disposable of every request from onSubscribe so they can be cancelled together;
     * clear() cancels them but leaves the composite usable for later subscriptions.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // The composite is cleared only when model is non-null, but the AutoDispose binding to
        // ON_DESTROY still ends the streams when the lifecycle reaches that event.
        if (model != null && compositeDisposable != null)
            compositeDisposable.clear();
    }


    /**
     *获取地域信息
     */
    public void getRegionData() {
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            // The map is left empty, so the region request sends no parameters of its own.
            model.getRegionList(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result<List<RegionDataBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result<List<RegionDataBean>> s) {
                    // The response can arrive after the view has gone, so every callback checks
                    // getView() before touching it.
                    if (getView() != null) {
                        if (s.getCode() == 200) {
                            // The list is passed on as returned, with no null or empty check.
                            getView().setRegionData(s.getData());
                            getView().hideProgress();
                        } else {
                            getView().showToast(s.getMessage());
                            getView().hideProgress();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getView() != null) {
                        getView().hideProgress();
                        // Errors are handled only while a view is attached; with no view the
                        // throwable is dropped without reaching ErrorCodeUtils.
                        ErrorCodeUtils.getErrorCodeUtils(e);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public void getUserDisk(int page, int pageSize){
        if (model!=null) {
            // Unlike the other requests, this body is the Gson JSON of a RequestDiskBean holding
            // page and pageSize, sent with the QJUtils media type instead of going through
            // RequestBodyHelper.
            RequestDiskBean regionRequestBean = new RequestDiskBean(page,pageSize);
            Gson gson = new Gson();
            RequestBody requsetBody = RequestBody.create(QJUtils.getMediaType(), gson.toJson(regionRequestBean));
            model.getUserDisk(requsetBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result<UserDiskBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result<UserDiskBean> result) {
                    if (getView()!=null) {
                        // The toast comes first, but the whole Result still reaches the view even
                        // when the code is not 200, so the view's getUserDisk must check the code
                        // itself or cope with missing data.
                        if (result.getCode() != 200){
                            getView().showToast(result.getMessage());
                        }
                        getView().getUserDisk(result);
                        getView().hideProgress();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getView()!=null) {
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
     *解绑桌面
     */
    public void diskUnbindDesktop(long diskId) {
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("diskId", diskId);
            model.diskUnbindDesktop(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result s) {
                    if (getView() != null) {
                        if (s.getCode() == 200) {
                            getView().diskUnbindDesktop();
                        } else if (s.getCode() == 1021){
                            getView().diskDesktopOpen();
                        } else {
                            getView().showToast(s.getMessage());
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
     *查询单个桌面状态
     */
    public void getSingleDesktopState(long virtualId) {
        if (model != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("virtualId", virtualId);
            model.getSingleDesktopState(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result s) {
                    if (getView() != null) {
                        // Both a 200 code and non-null data are needed; a 200 with null data falls
                        // through to the toast branch.
                        if (s.getCode() == 200 && s.getData()!=null) {
                            double state;
                            // Result is raw here, so Gson turns the data object into a
                            // LinkedTreeMap and JSON numbers into Double, hence the double cast;
                            // the map must hold a numeric desktopStatus, e.g. a JSON 3 arrives as
                            // 3.0.
                            LinkedTreeMap result = (LinkedTreeMap) s.getData();
                            state = (double)result.get("desktopStatus");
                            getView().getDesktopState(state);
                        } else {
                            getView().showToast(s.getMessage());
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
