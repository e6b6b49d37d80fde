/*
 * Sends the four cloud desktop requests through the model: pricing mode transfer, renewal fee,
 * configuration change and time change. Each one builds a Hashtable of parameters and turns it
 * into a request body with RequestBodyHelper. It subscribes on the io scheduler and observes the
 * result on the main thread, where it reports back to the view. Every subscription is tied both to
 * the owner's ON_DESTROY event through AutoDispose and to compositeDisposable, which onViewDestroy
 * clears. All four methods do nothing while model is null.
 */
package com.calnebex.renewchange;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.ChangRetailBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.TransferPricingBean;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;
import java.util.Map;

public class DesktopRenewChangePresenter extends BaseMvpPresenter<DesktopRenewChangeMode, DesktopRenewChangeView> {

    /**
     * Collects the disposable of every request made through this presenter, so onViewDestroy can
     * dispose of all running requests at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // clear disposes each collected request but keeps the composite usable for later ones.
        // Nothing is cleared while model is null.
        if (model != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * @param virtualId 云桌面id
     *云桌面转包年包月
     */
    public void transferPricingMode(long virtualId, int bidType, int alterType) {
        // As in the other request methods, nothing is sent and the view gets no callback when
        // model is null.
        if (model != null) {
            // Hashtable rejects null keys and values, and the boxed long and int values here can
            // never be null. bidType is sent under the key from and alterType under the key to.
            Map<String, Object> map = new Hashtable<>();
            map.put("virtualId", virtualId);
            map.put("from", bidType);
            map.put("to", alterType);
            // AutoDispose ends the subscription at the lifecycle owner's ON_DESTROY event,
            // alongside the clearing of the composite in onViewDestroy.
            model.transferPricingMode(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())  //请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<TransferPricingBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Adding the disposable here, before any result arrives, is what lets
                            // onViewDestroy cancel a request that is still running.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<TransferPricingBean> netWorkResult) {
                            if (getView() != null) {
                                getView().hideProgress();
                                // Only code 200 counts as success and passes getData() to the
                                // view. Any other code sends the server message to
                                // getProductError, and progress is hidden first in both cases.
                                if (netWorkResult.getCode() == 200) {
                                    getView().getTransferPricing(netWorkResult.getData());
                                } else {
                                    getView().getProductError(netWorkResult.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Stream errors go to showLoadFailMsg before progress is hidden. Both
                            // calls are skipped when the view is already gone.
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
     * @param virtualId 云桌面id
     * 云桌面续费
     */
    public void selectRenewalFee(long virtualId) {
        if (model != null) {
            Map<String, Object> map = new Hashtable<>();
            map.put("virtualId", virtualId);
            model.selectRenewalFee(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())  //请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<TransferPricingBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<TransferPricingBean> netWorkResult) {
                            if (getView() != null) {
                                getView().hideProgress();
                                if (netWorkResult.getCode() == 200) {
                                    // Reuses getTransferPricing, so the view gets renewal prices
                                    // through the same callback as transfer prices.
                                    getView().getTransferPricing(netWorkResult.getData());
                                } else {
                                    getView().getProductError(netWorkResult.getMessage());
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
     * @param virtualId 云桌面id
     * 云桌面变配
     */
    public void changRetail(long virtualId) {
        if (model != null) {
            Map<String, Object> map = new Hashtable<>();
            map.put("virtualId", virtualId);
            model.changRetail(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())  //请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ChangRetailBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ChangRetailBean> netWorkResult) {
                            if (getView() != null) {
                                getView().hideProgress();
                                // A code 200 result passes its ChangRetailBean data to
                                // changRetail. Other codes go to getProductError, as in the
                                // pricing requests.
                                if (netWorkResult.getCode() == 200) {
                                    getView().changRetail(netWorkResult.getData());
                                } else {
                                    getView().getProductError(netWorkResult.getMessage());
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
     * @param virtualId 云桌面id
     * 云桌面改时
     */
    public void changeTimeVirtual(long virtualId) {
        if (model != null) {
            Map<String, Object> map = new Hashtable<>();
            map.put("virtualId", virtualId);
            model.changeTimeVirtual(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())  //请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result netWorkResult) {
                            if (getView() != null) {
                                getView().hideProgress();
                                if (netWorkResult.getCode() == 200) {
                                    getView().changeTimeVirtual(netWorkResult);
                                } else {
                                    // Unlike the other three requests, a non-200 code here is
                                    // shown with showToast instead of getProductError.
                                    getView().showToast(netWorkResult.getMessage());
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
