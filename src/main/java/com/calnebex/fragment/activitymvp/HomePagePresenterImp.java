/*
 * Presenter that fetches three home-page results from the model and passes them to the view. Each
 * public method asks the model for an Observable, runs it on the io scheduler, delivers results on
 * the Android main thread, and binds it to the lifecycle owner's ON_DESTROY event through
 * AutoDispose. Every subscription is also added to a shared CompositeDisposable that onViewDestroy
 * clears. A result with code 200 goes to the matching HomePageView callback. Any other code shows
 * the server message as a toast and hides the progress indicator.
 */
package com.calnebex.fragment.activitymvp;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.PlayMageBean;
import com.calnebex.bean.ProductTypeAreaBean;
import com.calnebex.bean.RealNameTokenBean;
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
import java.util.Map;

public class HomePagePresenterImp extends BaseMvpPresenter<HomePageModel, HomePageView> {
    /**
     * Shared by all three requests: each onSubscribe adds its Disposable here so onViewDestroy can
     * cancel whatever is still running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // The composite is cleared only while a model is attached. With a null model nothing is
        // cancelled here, and the ON_DESTROY binding is the only teardown.
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
        }
    }

    /**
     * Sends the type as the only key of a map that becomes the request body; type 2, for example,
     * gives {"type": 2}.
     */
    public void getPlayMageList(int type) {
        if (model != null) {
            Map<String, Object> map = new HashMap();
            map.put("type", type);
            // subscribeOn moves the network call off the main thread, and observeOn brings the
            // result back so the view methods run on the UI thread.
            model.getPlayMageList(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).subscribe(new Observer<Result<List<PlayMageBean>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onNext(Result<List<PlayMageBean>> data) {
                    // The view may be detached by the time the response arrives, so every callback
                    // checks getView() first.
                    if (getView() != null) {
                        if (data.getCode() == 200) {
                            // On success only the data callback runs; this branch does not call
                            // hideProgress.
                            getView().getPlayMageList(data.getData());
                        } else {
                            getView().showToast(data.getMessage());
                            getView().hideProgress();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (getView() != null) {
                        getView().hideProgress();
                        // Progress is hidden, then the error goes to ErrorCodeUtils; unlike
                        // getRealNameToken, this does not call the view's showLoadFailMsg.
                        ErrorCodeUtils.getErrorCodeUtils(e);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    public void getProductTypeAreaList(long rid) {
        if (model != null) {
            // The rid goes straight to the model as an argument, with no request body built.
            model.getProductTypeAreaList(rid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ProductTypeAreaBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ProductTypeAreaBean> data) {
                            if (getView() != null) {
                                if (data.getCode() == 200) {
                                    getView().getProductTypeAreaList(data.getData());
                                } else {
                                    getView().showToast(data.getMessage());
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

    public void getRealNameToken() {
        if (model != null) {
            model.getRealNameToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RealNameTokenBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RealNameTokenBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    // This request hides the progress indicator on success as well
                                    // as on failure.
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
                                // The view receives the raw Throwable instead of it going through
                                // ErrorCodeUtils.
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
