/*
 * Bridges the view and the model for the identity flow. Each public method subscribes to one model
 * Observable on the io scheduler and delivers results on the main thread. Each subscription is
 * tied to the lifecycle owner's ON_DESTROY through AutoDispose and is also kept in a shared
 * CompositeDisposable. The activity uses faceAuth to get a certifyId and faceAuthInfo to confirm
 * the face check. Server code 200 counts as success; any other code shows its message as a toast,
 * and a transport error goes to showLoadFailMsg.
 */
package com.calnebex.realname;

import androidx.lifecycle.Lifecycle;

import com.google.gson.internal.LinkedTreeMap;
import com.melrarix.BaseMvpPresenter;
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
     * Collects the Disposable from every subscription so onViewDestroy can cancel any requests
     * still running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Clearing happens only when a model exists, which matches every method here, since each one
     * subscribes only when the model is non-null.
     */
    @Override
    protected void onViewDestroy() {
        if (model!=null){
            compositeDisposable.clear();
        }

    }


    /**
     * The map is turned into a request body by RequestBodyHelper; the activity supplies
     * reallyName, idCard and metaInfo.
     */
    public void faceAuth(Map<String, Object> params) {
        if (model!=null){
            model.faceAuth(RequestBodyHelper.makeRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result baseResult) {
                            if (getView()!=null){
                                getView().hideProgress();
                                // Success needs both code 200 and non-null data; a 200 with no
                                // data falls through to the toast, so a certifyId is looked up
                                // only when data exists.
                                if (baseResult.getCode() == 200&&baseResult.getData()!=null) {
                                    if (baseResult.getData() != null) {
                                        // The untyped data field arrives as a Gson LinkedTreeMap,
                                        // so certifyId is read out by key and may be null if the
                                        // key is absent.
                                        String certifyId = (String) ((LinkedTreeMap) baseResult.getData()).get("certifyId");
                                        getView().faceAuth(certifyId);
                                    }
                                } else {
                                    getView().showToast(baseResult.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors report through showLoadFailMsg and hide the loading layer,
                            // but no result panel is shown.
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

    /**
     * Confirms a face check on the server; the activity calls it only after the SDK reports a
     * pass.
     */
    public void faceAuthInfo(String certifyId) {
        if (model!=null){
            // Hashtable throws on a null value; the activity only reaches this with the non-empty
            // id it stored.
            Map<String,Object> params=new Hashtable<>();
            params.put("certifyId",certifyId);
            model.faceAuthInfo(RequestBodyHelper.makeRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result baseResult) {
                            if (getView()!=null){
                                getView().hideProgress();
                                // Any code other than 200 shows the failure panel and also toasts
                                // the server message.
                                if (baseResult.getCode() == 200) {
                                    getView().faceAuthInfo(true);
                                } else {
                                    getView().faceAuthInfo(false);
                                    getView().showToast(baseResult.getMessage());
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
    /**
     * Fetches face info and hands the data to the view only on code 200.
     */
    public void getFaceInfo() {
        if (model!=null){
            model.getFaceInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RealFaceInfoBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RealFaceInfoBean> baseResult) {
                            if (getView()!=null){
                                getView().hideProgress();
                                if (baseResult.getCode() == 200) {
                                    getView().getFaceInfo(baseResult.getData());
                                } else {
                                    getView().showToast(baseResult.getMessage());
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


    /**
     * faceType is not sent to the server; it is handed back unchanged so the view knows which
     * request the token answers.
     */
    public void getRealNameToken(int faceType) {
        if (model!=null){
            model.getRealNameToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RealNameTokenBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RealNameTokenBean> baseResult) {
                            if (getView()!=null){
                                if (baseResult.getCode() == 200) {
                                    getView().getRealNameToken(baseResult.getData(),faceType);
                                } else {
                                    getView().showToast(baseResult.getMessage());
                                }
                                // Unlike the other handlers, this one hides the loading layer
                                // after the result has been delivered rather than before.
                                getView().hideProgress();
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
