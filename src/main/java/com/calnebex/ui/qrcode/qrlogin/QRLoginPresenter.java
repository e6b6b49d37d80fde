/*
 * Sends a QR login decision to the server and routes the outcome back to the view. getQRReport
 * posts the code with a status, runs the call on an IO thread and delivers the outcome on the main
 * thread. There it hides progress and passes the result or error to the view, together with the
 * status it was called with. Each subscription is tied to the owner's ON_DESTROY and is also held
 * in a CompositeDisposable that onViewDestroy clears.
 */
package com.calnebex.ui.qrcode.qrlogin;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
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
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            compositeDisposable.clear();
        }
    }
    public void getQRReport(String code, int confirm){
        if (model!=null){
            // Hashtable rejects null values, so a missing "qr_code" extra makes put throw a
            // NullPointerException before any request is made.
            Map<String,Object> map=new Hashtable<>();
            map.put("code", code);
            map.put("status", confirm);
            model.getQRReport(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult recodeUrl) {
                            if (getView()!=null){
                                getView().hideProgress();
                                // Passing confirm back lets the view tell a confirm result from a
                                // cancel result, since both arrive through one callback.
                                getView().getQRReport(recodeUrl,confirm);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView()!=null){
                                getView().hideProgress();
                                // Progress is hidden first, then the error is shown, then the view
                                // decides whether to stay, finish or go home.
                                getView().showLoadFailMsg(e);
                                getView().getQRReportError(confirm);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
