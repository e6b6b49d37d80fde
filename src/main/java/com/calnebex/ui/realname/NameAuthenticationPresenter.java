/*
 * Runs each model call on the io scheduler, delivers the results on the main thread and forwards
 * them to the view. Every subscription is disposed at the lifecycle owner's ON_DESTROY through
 * AutoDispose, and is also added to compositeDisposable, which onViewDestroy clears. Result code
 * 200 counts as success; any other code shows the server message as a toast, and stream errors go
 * to showLoadFailMsg. For face authentication, the activity calls faceAuth and gets a certifyId
 * back through the view's faceAuth. After the SDK passes, it calls faceAuthInfo, whose outcome
 * reaches the view as faceAuthInfo with true or false.
 */
package com.calnebex.ui.realname;

import androidx.lifecycle.Lifecycle;

import com.google.gson.internal.LinkedTreeMap;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.RealFaceInfoBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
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

public class NameAuthenticationPresenter extends BaseMvpPresenter<NameAuthenticationModel, NameAuthenticationView> {
    /**
     * Collects the Disposable of every request in onSubscribe so that all pending requests can be
     * cancelled together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void onViewDestroy() {
        // clear disposes every collected request but leaves the container usable; when model is
        // null nothing is cleared.
        if (model != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * The map comes from the activity with the name, ID number and meta info, and
     * RequestBodyHelper builds the body from it.
     */
    public void faceAuth(Map<String, Object> map) {
        if (model != null) {
            model.faceAuth(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                            Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            // Results that arrive after the view is gone are dropped, so
                            // hideProgress is also skipped.
                            if (getView() != null) {
                                getView().hideProgress();
                                // Result is used raw, so Gson hands back untyped JSON objects as
                                // LinkedTreeMap, hence the cast. For example, data
                                // {"certifyId":"abc"} calls view.faceAuth("abc"); a missing key
                                // passes null, which the activity ignores.
                                if (result.getCode() == 200 && result.getData() != null) {
                                    if (result.getData() != null) {
                                        LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) result.getData();
                                        String certifyId = (String) data.get("certifyId");
                                        getView().faceAuth(certifyId);
                                    }
                                } else {
                                    // Code 200 with null data also ends here and shows the
                                    // message.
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

    public void faceAuthInfo(String certifyId) {
        if (model != null) {
            // Hashtable rejects null values, so a null certifyId throws NullPointerException at
            // put before any request is made.
            Map<String, Object> map = new Hashtable<>();
            map.put("certifyId", certifyId);
            model.faceAuthInfo(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                            Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                getView().hideProgress();
                                // Any code other than 200 shows the failure panel and then the
                                // server's message.
                                if (result.getCode() == 200) {
                                    getView().faceAuthInfo(true);
                                } else {
                                    getView().faceAuthInfo(false);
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

    public void getFaceInfo(){
        if (model != null) {
            model.getFaceInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                            Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RealFaceInfoBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RealFaceInfoBean> result) {
                            if (getView() != null) {
                                getView().hideProgress();
                                if (result.getCode() == 200) {
                                    // On code 200 the data is passed through even when it is null.
                                    getView().getFaceInfo(result.getData());
                                } else {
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
     * infoType is not sent to the server; it is handed back unchanged with the token.
     */
    public void getRealNameToken(int infoType){
        if (model != null) {
            model.getRealNameToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                            Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RealNameTokenBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RealNameTokenBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().getRealNameToken(result.getData(),infoType);
                                } else {
                                    getView().showToast(result.getMessage());
                                }
                                // Unlike the other calls, progress is hidden only after the result
                                // or the toast has been dispatched.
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

}
