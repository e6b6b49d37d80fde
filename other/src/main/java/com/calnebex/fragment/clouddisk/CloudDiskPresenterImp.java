/*
 * Drives the cloud-disk screen: each public method builds a request body, asks the model for an
 * RxJava Observable, runs it on the IO scheduler and delivers the outcome on the Android main
 * thread to the CloudDiskView. Every subscription is tied to the lifecycle owner through
 * AutoDispose, ending at ON_DESTROY. It is also added to a shared CompositeDisposable that
 * onViewDestroy clears. Each observer first drops the response if the view is already gone, then
 * branches on the Result code, where 200 means success and other codes mostly show the server
 * message as a toast. Every method does nothing when the model is null.
 */
package com.calnebex.fragment.clouddisk;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.RequestDiskBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CloudDiskPresenterImp extends BaseMvpPresenter<CloudDiskModel, CloudDiskView> {
    /**
     * Collects the Disposable of every request started by this presenter so they can be cancelled
     * together; clear() disposes them but keeps the container usable for later requests, unlike
     * dispose().
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    protected void onViewDestroy() {
        // Only runs when a model exists, the same condition every request method checks before
        // subscribing, so a presenter without a model has nothing in the container to cancel.
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            //在Udetroy里面去取消掉RXJAVA的请求
        }
    }

    /**
     * 获取区域数据
     */
    public void getRegionData() {
        if (model != null) {
            // The region list takes no parameters, so an empty map is turned into the request
            // body.
            HashMap<String, Object> map = new HashMap<>();
            Observable<Result<List<RegionDataBean>>> observable = model.getRegionList(RequestBodyHelper.makeRequestBody(map));

            // Work runs on the IO pool and results come back on the main thread so the view can be
            // touched; AutoDispose disposes the subscription when the lifecycle owner reaches
            // ON_DESTROY.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<RegionDataBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so onViewDestroy can cancel this request as well.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<RegionDataBean>> s) {
                            // The response may arrive after the view is detached; returning early
                            // avoids calling into a null view, and hideProgress is skipped too.
                            if (getView() == null) {
                                return;
                            }
                            // Only a 200 code passes the data on; for any other code the server
                            // message is toasted and the region list is left as it was, but the
                            // progress indicator is hidden in both branches.
                            if (s.getCode() == 200) {
                                getView().setRegionData(s.getData());
                                getView().hideProgress();
                            } else {
                                getView().showToast(s.getMessage());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() == null) {
                                return;
                            }
                            getView().hideProgress();
                            // The failure is handed to ErrorCodeUtils after the progress indicator
                            // is hidden; no toast is shown from this method itself.
                            ErrorCodeUtils.getErrorCodeUtils(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }




    /**
     * 获取用户云盘
     */
    public void getUserDisk(int page, int pageSize) {
        if (model != null) {
            // Unlike the other requests, this body is the Gson JSON of a RequestDiskBean built
            // from the paging values, not a map passed to RequestBodyHelper; for example page 1
            // and pageSize 20 become the bean's serialized fields.
            Gson gson = new Gson();
            RequestDiskBean bean = new RequestDiskBean(page,pageSize);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(bean));
            Observable<Result<UserDiskBean>> observable = model.getUserDisk(requestBody);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<UserDiskBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }
                        @Override
                        public void onNext(Result<UserDiskBean> result) {
                            if (getView() == null) {
                                return;
                            }
                            // A non-200 code only adds a toast; the result is still forwarded to
                            // the view, which must check the code itself before reading the data.
                            if (result.getCode() != 200) {
                                getView().showToast(result.getMessage());
                            }
                            getView().getUserDisk(result);
                            getView().hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() == null) {
                                return;
                            }
                            getView().hideProgress();
                            ErrorCodeUtils.getErrorCodeUtils(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * 网盘解绑
     */
    public void diskUnbindDesktop(long diskId) {
        if (model!=null){
            HashMap<String,Object> hashMap=new HashMap<>();
            // The disk to unbind is sent as a single diskId entry.
            hashMap.put("diskId",diskId);
            Observable<Result> observable =model.diskUnbindDesktop(RequestBodyHelper.makeRequestBody(hashMap));
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                    Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result>() {

                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result s) {
                    if (getView() == null) {
                        return;
                    }
                    // Three outcomes: 200 reports the unbind, 1021 tells the view the desktop is
                    // starting up so the operation cannot run, and every other code shows the
                    // server message; progress is hidden after any of them.
                    if (s.getCode() == 200) {
                        getView().diskUnbindDesktop();
                    }else if (s.getCode()==1021){
                        getView().diskDesktopOpen();
                    } else {
                        getView().showToast(s.getMessage());
                    }
                    getView().hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideProgress();
                    ErrorCodeUtils.getErrorCodeUtils(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 查询单个客户端桌面状态
     * @param virtualId
     */
    public void getSingleDesktopState(long virtualId){
        if (model!=null){
            HashMap<String,Object> map = new HashMap<>();
            // The desktop to query is identified only by its virtualId.
            map.put("virtualId",virtualId);
            Observable<Result> observable = model.getSingleDesktopState(RequestBodyHelper.makeRequestBody(map));
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                    Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result s) {
                    if (getView() == null) {
                        return;
                    }
                    // Requires both success and a data payload; a 200 with null data falls into
                    // the toast branch.
                    if (s.getCode() == 200 && s.getData()!=null) {
                        //获取桌面状态
                        LinkedTreeMap treeMap = (LinkedTreeMap) s.getData();
                        double state = (double) treeMap.get("desktopStatus");
                        getView().getDesktopState(state);
                    } else {
                        getView().showToast(s.getMessage());
                    }
                    getView().hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideProgress();
                    ErrorCodeUtils.getErrorCodeUtils(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

}
