/*
 * Turns a desktop id into a JSON request, runs it on an IO thread, and delivers the result to the
 * view on the main thread. Subscriptions end through AutoDispose when the lifecycle owner reaches
 * ON_DESTROY, and through compositeDisposable in onViewDestroy. A response with a non-200 code
 * shows its message but still passes its data, possibly null, to the view before hiding progress.
 */
package com.calnebex.ui.clouddisk.disklist;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.utils.QJUtils;
import com.calnebex.bean.RequestDiskBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.UserDiskBean;
import com.calnebex.utils.ErrorCodeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DiskListPresenter extends BaseMvpPresenter<DiskListModel, DiskListView> {
    /**
     * Holds in-flight subscriptions so onViewDestroy can cancel them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Clears the subscriptions and drops the model; once model is null, later getUserDisk
        // calls do nothing.
        if (model != null) {
            if (compositeDisposable != null) compositeDisposable.clear();
            model = null;
        }
    }

    /**
     * @param desktopId
     * 获取机器的云盘信息
     */
    public void getUserDisk(long desktopId) {
        if (model != null) {
            // Built with the fixed arguments 1 and 15, and a condition carrying only the desktop
            // id.
            RequestDiskBean requestDiskBean = new RequestDiskBean(1, 15);
            RequestDiskBean.ConditionBean conditionBean = new RequestDiskBean.ConditionBean();
            conditionBean.setDesktopId(desktopId);
            requestDiskBean.setCondition(conditionBean);

            Gson gson = new Gson();
            // The request is sent as Gson-serialized JSON with the media type from QJUtils.
            RequestBody body = RequestBody.create(QJUtils.getMediaType(), gson.toJson (requestDiskBean));

            model.getUserDisk(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<UserDiskBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<UserDiskBean> userDiskBeanResult) {
                            if (getView() != null) {
                                // Any code other than 200 is reported as a toast, but processing
                                // continues below.
                                if (userDiskBeanResult.getCode() != 200) {
                                    getView().showToast(userDiskBeanResult.getMessage());
                                }

                                // Called even for failure codes; the view's getUserDisk ignores
                                // null data.
                                getView().getUserDisk(userDiskBeanResult.getData());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport errors hide progress and go straight to ErrorCodeUtils
                            // rather than the view's showLoadFailMsg.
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
