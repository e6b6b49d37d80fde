/*
 * Sends the sync-management requests of this screen to the model and routes each result to the
 * attached RaysyncListView. All four requests follow the same path: build a request body from a
 * map, run the call on the io scheduler, and deliver the result on the Android main thread. Each
 * subscription ends when the lifecycle owner reaches ON_DESTROY, and its disposable is also kept
 * in a shared CompositeDisposable that onViewDestroy clears. A response counts as success only
 * when its code is 200; other codes and thrown errors go to the view's toast, progress and error
 * callbacks.
 */
package com.calnebex.ui.raysync;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.CloudDiskCapacityBean;
import com.calnebex.bean.RaysyncServerBean;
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

public class RaysyncListPresenter extends BaseMvpPresenter<RaysyncListModel, RaysyncListView> {


    //切断网络连接
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // No request is started while model is null, so in that case the composite holds nothing
        // to cancel. clear() disposes every entry and leaves the composite usable for later
        // requests.
        if (model != null && compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * 获取云同步管理硬盘信息
     *
     */
    public void getRaysyncServer(long  regionId) {
        // When model is null nothing is sent and no callback reaches the view.
        if (model != null) {
            // The body comes from a one-entry map; for example, regionId 5 gives {regionId=5},
            // which is passed to RequestBodyHelper.makeRequestBody.
            HashMap<String, Object> map = new HashMap();
            map.put("regionId", regionId);
            // The network call runs on Schedulers.io() and its result arrives on the main thread,
            // so the view can be touched directly in the callbacks below.
            model.getRaysyncServer(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RaysyncServerBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The disposable is stored here as well as being bound by AutoDispose,
                            // so clearing in onViewDestroy cancels the call too.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RaysyncServerBean> result) {
                            // The view may already be detached when the response arrives; in that
                            // case the result is dropped.
                            if (getView() != null) {
                                // On success, hiding the progress indicator is left to the view.
                                // On any code other than 200, the presenter hides it, shows the
                                // server message, and then signals RaysyncServerFailed.
                                if (result.getCode() == 200) {
                                    getView().getRaysyncServer(result.getData());
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(result.getMessage());
                                    getView().RaysyncServerFailed();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Thrown errors, such as network failures, arrive here instead of
                                // onNext. RaysyncServerFailed is not called on this path; it is
                                // only called for a non-200 code.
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
     * 获取网盘同步容量与用户数据资源和信息
     *
     */
    public void getRaysyncCapacityInfo(long  regionId) {
        if (model != null) {
            HashMap<String, Object> map = new HashMap();
            map.put("regionId", regionId);
            model.getRaysyncCapacityInfo(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<CloudDiskCapacityBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<CloudDiskCapacityBean> result) {
                            if (getView() != null) {
                                // Unlike getRaysyncServer, a non-200 code here has no separate
                                // failure callback; only the toast and the progress hide reach the
                                // view.
                                if (result.getCode() == 200) {
                                    getView().getCapacityInfo(result.getData());
                                } else {
                                    getView().hideProgress();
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
     * 修复硬盘
     *
     */
    public void fixCloudDisk(long  regionId) {
        if (model != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("regionId", regionId);
            model.fixCloudDisk(RequestBodyHelper.makeRequestBody(map))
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
                                // The response is typed as a raw Result, and only its code is
                                // read. On success the view is told the repair went through, with
                                // no data attached.
                                if (result.getCode() == 200) {
                                    getView().fixCloudDisk();
                                } else {
                                    getView().hideProgress();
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
     * 获取区域数据
     *
     * @param isShowDialog 用于判断区域是否只有一个进行跳过弹窗选择区域
     */
    public void getRegionData(boolean isShowDialog) {
        //访问model接口
        if (model != null) {
            HashMap<String, Object> map = new HashMap<>();
            // The map is empty, so the request carries no parameters. isShowDialog is not sent; it
            // is passed back unchanged to setRegionData.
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
                                    getView().setRegionData(result.getData(), isShowDialog);
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                // Progress is hidden for both outcomes, after the success callback
                                // or the toast.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Errors here skip showLoadFailMsg and are passed to
                                // ErrorCodeUtils.getErrorCodeUtils instead.
                                getView().hideProgress();
                                //错误提示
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
