/*
 * Sends the QR login report for the activity. It packs the code and status into a request body,
 * runs the model call on the IO scheduler, and delivers the outcome on the main thread. Each
 * callback hides progress and passes the original status back, so the view can tell a confirm from
 * a cancel. Each subscription is added to a composite and is also auto-disposed at the lifecycle
 * owner's ON_DESTROY.
 */
package com.calnebex.qrcode.qrlogin;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.SSOResult;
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

public class QRLoginPresenter extends BaseMvpPresenter<QRLoginModel, QRLoginView> {

    /**
     * Collects each request's disposable so onViewDestroy can cancel calls still in flight.
     * clear() leaves the composite usable for later requests.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            compositeDisposable.clear();
        }
    }

    //扫码二维码登录
    public void getQRReport(String code, int status){
        if (model != null) {
            // Hashtable rejects null values, so a null code throws here before any request is
            // made.
            Map<String, Object> map = new Hashtable<>();
            map.put("code", code);
            map.put("status", status);
            ((QRLoginModel) model).getQRReport(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY))).
                    subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult result) {
                            // The view may be gone when the reply arrives. In that case the result
                            // is dropped without touching the UI.
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().getQRReport(result, status);
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors hide progress, report the throwable, and then pass the status
                            // on, so a failed cancel can still leave the screen.
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showLoadFailMsg(e);
                                getView().getQRReportError(status);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
