/*
 * Presenter that fetches coupon lists through the model and hands the results to the view on the
 * main thread. Each request runs on the io scheduler and is bound to the lifecycle owner, so it is
 * disposed at ON_DESTROY. Its Disposable is also added to a shared CompositeDisposable, which
 * onViewDestroy clears. Both request methods do nothing when no model is set, and results reach
 * the view only while getView() is non-null.
 */
package com.calnebex.ui.coupon;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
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

public class UserCouponListPresenter extends BaseMvpPresenter<UserCouponListModel,UserCouponListView>{
    /**
     * Collects the Disposable of every subscription started here. clear() disposes them all but
     * leaves the container usable for later requests.
     */
    private final CompositeDisposable compositeDisposable=new CompositeDisposable();
    @Override
    protected void onViewDestroy() {
        // With no model, neither request method ever subscribes, so there would be nothing to
        // clear.
        if (model!=null&&compositeDisposable!=null){
            compositeDisposable.clear();
        }
    }
    /**
     * Sends the caller's page values plus the fixed filters state 1 and isOccupy 0. For example,
     * pageNo 2, pageSize 10 and type 1 give a map holding pageNo=2, pageSize=10, type=1, state=1
     * and isOccupy=0.
     */
    public void findUserCoupons(int pageNo, int pageSize, int type) {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("pageNo", pageNo);
        bodyMap.put("pageSize", pageSize);
        bodyMap.put("type",type);
        bodyMap.put("state", 1);
        bodyMap.put("isOccupy", 0);
        if (model!=null) {
            RequestBody body = RequestBodyHelper.makeRequestBody(bodyMap);
            // The network call runs on Schedulers.io() and the callbacks run on the main thread,
            // where the view can be touched. AutoDispose ends the stream when the owner reaches
            // ON_DESTROY.
            model.findUserCoupons(body)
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
                            if (getView()!=null){
                                getView().hideProgress();
                                // The payload is forwarded without checking the result code, so
                                // the view gets getData() whatever code came back.
                                getView().findUserCoupons(findUserCouponsBeanResult.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView()!=null){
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
     * Loads activity coupons with no request body. Unlike findUserCoupons, it checks the result
     * code before delivering anything.
     */
    public void getActivityCouponList(){
        if (model!=null) {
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
                            if (getView()!=null){
                                // Only code 200 delivers the list. Any other code shows the
                                // server's message as a toast, hides progress and leaves the list
                                // untouched.
                                if (result.getCode()==200){
                                    getView().hideProgress();
                                    getView().getActivityCouponList(result.getData());
                                }else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView()!=null){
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
