/*
 * Turns the view's coupon requests into model calls, runs them on the IO scheduler and delivers
 * the results on the main thread. All three requests do nothing when the model is absent. Each one
 * registers its subscription in a shared CompositeDisposable, auto-disposes it at the lifecycle
 * owner's ON_DESTROY, and drops results that arrive once getView() is null. The paged query passes
 * data on without checking the result code, while the activity list and the grant call accept only
 * code 200 and otherwise toast the server message.
 */
package com.calnebex.coupon;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.FindUserCouponsBean;
import com.calnebex.bean.Result;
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

import okhttp3.RequestBody;

public class UserCouponListPresenter extends BaseMvpPresenter<UserCouponListModelImp, UserCouponListView> {

    /**
     * Holds every subscription so onViewDestroy can cancel the ones still running; clear() leaves
     * the container usable for later calls.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Skipped when there is no model, because no request can have started without one.
        if (model != null && compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void findUserCoupons(int pageNo, int pageSize, int type) {
        // pageNo, pageSize and type come from the caller, while state 1 and isOccupy 0 are the
        // same on every call. For example, the first page of tab 2 sends pageNo 0, pageSize 10 and
        // type 2.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("state", 1);
        map.put("isOccupy", 0);

        if (model != null) {
            // AutoDispose ends the stream at ON_DESTROY of the lifecycle owner, in addition to the
            // composite clear in onViewDestroy.
            model.findUserCoupons(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                            getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<FindUserCouponsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<FindUserCouponsBean> findUserCouponsBeanResult) {
                            // No code check here, so data can be null; the fragment's
                            // findUserCoupons treats null as a failed load.
                            if (getView() != null) {
                                getView().hideProgress();
                                FindUserCouponsBean data = findUserCouponsBeanResult.getData();
                                getView().findUserCoupons(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parsing errors stop the progress and let the view mark
                            // the load as failed.
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showLoadFailMsg(e);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Fetches the activity-gift coupons; no request body is sent.
     */
    public void getActivityCouponList() {
        if (model != null) {
            model.getActivityCouponList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>> listResult) {
                    if (getView() != null) {
                        // Only code 200 passes the data on; any other code shows the server's
                        // message instead.
                        if (listResult.getCode() == 200) {
                            getView().hideProgress();
                            getView().getActivityCouponList(listResult.getData());
                        } else {
                            getView().showToast(listResult.getMessage());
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

    //领取活动赠送的优惠券
    public void getGrantCoupons(RequestBody requestBody) {
        // Same flow as getActivityCouponList, except it sends the caller's request body and
        // reports success through getGrantCouponSuc.
        if (model != null) {
            model.getGrantCoupons(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>> listResult) {
                    if (getView() != null) {
                        if (listResult.getCode() == 200) {
                            getView().hideProgress();
                            getView().getGrantCouponSuc(listResult.getData());
                        } else {
                            getView().showToast(listResult.getMessage());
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
