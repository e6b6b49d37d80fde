/*
 * Sends phone-change, verification-code, account write-off and real-name-token requests through
 * the model and turns each response into calls on the view. Every public method follows one
 * pattern: if a model is present, it gets an observable from the model, runs the call on an IO
 * thread, observes on the Android main thread, and routes onNext and onError to view methods.
 * Request bodies are built with RequestBodyHelper, except in getPhoneSms, which takes one
 * ready-made, and getRealNameToken, which sends none. Two response families are judged: Result by
 * an integer code where 200 means success, and SSOResult by string codes such as "Common.Success".
 * Each subscription is tied to the lifecycle owner's ON_DESTROY through AutoDispose and is also
 * added to a shared CompositeDisposable that onViewDestroy clears.
 */
package com.calnebex.ui.setting.changephone;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.AcceptWriteOffBean;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Model and view come from BaseMvpPresenter. The model may be absent, so each request method does
 * nothing at all when it is null, not even hide progress.
 */
public class ChangePhonePresenterlmp extends BaseMvpPresenter<ChangePhoneModel, ChangePhoneView> {
    /**
     * Holds the Disposable of every subscription made here. It is final and created once, and
     * clear() disposes the current members while keeping the container usable, so requests started
     * after a clear are still tracked.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        // Cancels every request still in flight so no callback runs against a destroyed view; the
        // clear is skipped when the model is null.
        if (model!=null && compositeDisposable!=null){
            compositeDisposable.clear();
        }
    }

    //    判断手机号是否存在
    public void getPhoneValidate(HashMap<String, Object> map, final String phone) {
        // The map is sent as the request body. The phone argument is not sent by this method but
        // handed back to the view with the result, so the view knows which number the answer
        // concerns. subscribeOn(Schedulers.io()) keeps the network call off the UI thread,
        // observeOn(mainThread()) lets the callbacks touch the view, and AutoDispose ends the
        // subscription when the lifecycle owner reaches ON_DESTROY.
        if (model!=null){model.getSSORegisterCheck(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets onViewDestroy cancel the request even if the
                        // lifecycle owner has not reached ON_DESTROY yet; every observer in this
                        // class does the same.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult s) {
                        // The view can be detached while the request runs, so every callback
                        // checks it before use; a late result is then dropped silently.
                        if (getView()!=null){
                            getView().hideProgress();
                            // The raw SSOResult is forwarded unjudged; the view decides what its
                            // code means.
                            getView().getPhoneValidate(s, phone);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures end here: progress is hidden first, then
                        // the view gets the Throwable itself.
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().showLoadFailMsg(e);
                        }
                    }

                    // Empty in every observer here: all work is done in onNext, so completion
                    // needs no action.
                    @Override
                    public void onComplete() {
                    }
                });}

    }
    //获取验证码
    public void getPhoneSms(RequestBody requestBody) {
        // Unlike the other senders, the caller builds the RequestBody, so the field names are up
        // to it. The integer code picks the reaction, and every non-200 path both reports a
        // failure to showLoadFailMsg and shows a toast.
        if (model!=null){model.getPhoneSms(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result s) {
                        if (getView()!=null){
                            getView().hideProgress();
                            // 200: success toast, then sendSmsSuccess.
                            if (s.getCode()==200) {
                                getView().showToast("短信验证码发送成功");
                                getView().sendSmsSuccess();
                            } else if (s.getCode()==823) {
                                getView().showToast("今日已不能发送验证码");
                                getView().showLoadFailMsg(new IllegalAccessException());
                            } else if (s.getCode()==818) {
                                getView().showLoadFailMsg(new IllegalAccessException());
                                getView().showToast(s.getMessage());
                            } else if (s.getCode()==820) {
                                getView().showLoadFailMsg(new IllegalAccessException());
                                getView().showToast(s.getMessage());

                            } else if (s.getCode()==821) {
                                getView().showLoadFailMsg(new IllegalAccessException());
                                getView().showToast(s.getMessage());

                            } else if (s.getCode()==822) {
                                getView().showLoadFailMsg(new IllegalAccessException());
                                getView().showToast(s.getMessage());

                            } else if (s.getCode()==824) {
                                // 824 differs only in the exception type, a NullPointerException,
                                // so a view that checks the type of the Throwable can tell it
                                // apart.
                                getView().showLoadFailMsg(new NullPointerException());
                                getView().showToast(s.getMessage());

                            } else if(s.getCode()==803){
                                getView().showLoadFailMsg(new IllegalAccessException());
                                getView().showToast(s.getMessage());
                            }else {
                                getView().showLoadFailMsg(new IllegalAccessException());
                                getView().showToast(s.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the toast also gets e.getMessage(); string concatenation turns a
                        // null message into the text "null".
                        if (getView() != null) {
                            getView().showLoadFailMsg(e);
                            getView().hideProgress();
                            getView().showToast("短信验证码发送失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });}

    }

    /**
     * Builds the body itself: type is always 0, with the new phone and the code. For example,
     * phone "X" and sms "1234" give {type=0, phone=X, code=1234}. The map is built even when the
     * model is null and is then discarded.
     */
    public void getModifyPhone(String phone, String sms) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("phone", phone);
        map.put("code", sms);
        if (model!=null){model.getModifyPhone(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (getView()!=null) {
                            getView().hideProgress();
                            // Only 200 reaches modifyPhoneSuccess; any other code shows the server
                            // message but, unlike getPhoneSms, never calls showLoadFailMsg.
                            if (result.getCode() == 200) {
                                getView().modifyPhoneSuccess();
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
     * Sends only the phone. The Result goes to the view unjudged together with that phone; onNext
     * does not hide progress, so after a reply the view's checkIpAndPhone has to do it, while
     * onError hides it here.
     */
    public void checkIpAndPhone(final String phone) {
        if (model!=null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            model.checkIpAndPhone(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                getView().checkIpAndPhone(result, phone);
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
     * SSO variant of sending a code: the caller supplies the map and the reply is judged by string
     * code. Success makes the same two calls as getPhoneSms, so the view handles both endpoints
     * with one sendSmsSuccess.
     */
    public void getSSOPhoneSent(HashMap<String, Object> hashMap) {
        if (model!=null){model.getSSOPhoneSent(RequestBodyHelper.makeRequestBody(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult s) {
                        if (getView()!=null){
                            getView().hideProgress();
                            if (s.getCode().equals("Common.Success")) {
                                getView().showToast("短信验证码发送成功");
                                getView().sendSmsSuccess();
                            } else if (s.getCode().equals("Validate.LimitExceeded")) {
                                getView().showToast("今日已不能发送验证码");
                            } else if (s.getCode().equals("Validate.Code.SendError")) {
                                getView().showToast(" 验证码发送失败");
                            } else {
                                getView().showToast(s.getLabel());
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
                });}

    }

    /**
     * Checks a code against the SSO service; on success the String data of the SSOResult goes to
     * phoneAcceptSuc, while the three code errors (wrong, expired, too many tries) get fixed
     * toasts and anything else its label.
     */
    public void getSSOPhoneAccept(HashMap<String, Object> hashMap) {
        if (model!=null){model.getSSOPhoneAccept(RequestBodyHelper.makeRequestBody(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult<String> s) {
                        if (getView()!=null){
                            // hideProgress runs before the code check, so every branch below
                            // leaves progress hidden.
                            getView().hideProgress();
                            if (s.getCode().equals("Common.Success")) {
                                getView().phoneAcceptSuc(s.getData());
                            } else if (s.getCode().equals("Code.Error")) {
                                getView().showToast("验证码错误");
                            } else if (s.getCode().equals("Code.Overdue")) {
                                getView().showToast("验证码已失效");
                            } else if (s.getCode().equals("Code.Error.More")) {
                                getView().showToast("验证码错误次数太多");
                            } else {
                                getView().showToast(s.getLabel());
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
                });}

    }

    /**
     * Binds the phone through the SSO service. Success calls modifyPhoneSuccess, the same callback
     * as getModifyPhone, so the view cannot tell which path finished. An existing phone gets its
     * own toast; the code errors match getSSOPhoneAccept.
     */
    public void getSSOPhoneBind(HashMap<String, Object> hashMap) {
        if (model!=null){model.getSSOPhoneBind(RequestBodyHelper.makeRequestBody(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult s) {
                        if (getView()!=null){
                            getView().hideProgress();
                            if (s.getCode().equals("Common.Success")) {
                                getView().modifyPhoneSuccess();
                            } else if (s.getCode().equals("Account.Phone.Existed")) {
                                getView().showToast("手机号已存在");
                            } else if (s.getCode().equals("Code.Error")) {
                                getView().showToast("验证码错误");
                            } else if (s.getCode().equals("Code.Overdue")) {
                                getView().showToast("验证码已失效");
                            } else if (s.getCode().equals("Code.Error.More")) {
                                getView().showToast("验证码错误次数太多");
                            } else {
                                getView().showToast(s.getLabel());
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
                });}

    }

    /**
     * Requests a code for the write-off flow. 200 gives the same success toast and sendSmsSuccess
     * as the phone senders; any other code only shows the server message.
     */
    public void sentCodeWriteOff(HashMap<String, Object> map) {
        if (model!=null){model.sentCodeWriteOff(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (getView()!=null){
                            getView().hideProgress();
                            if (result.getCode()==200) {
                                getView().showToast("短信验证码发送成功");
                                getView().sendSmsSuccess();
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
     * Submits the write-off code; on 200 the AcceptWriteOffBean from getData() goes to the view,
     * otherwise the server message is shown. Progress is hidden before either branch.
     */
    public void acceptCodeWriteOff(HashMap<String, Object> map) {
        if (model!=null){model.acceptCodeWriteOff(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<AcceptWriteOffBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result<AcceptWriteOffBean> beanResult) {
                        if (getView()!=null){
                            getView().hideProgress();
                            if (beanResult.getCode()==200) {
                                getView().acceptCodeWriteOff(beanResult.getData());
                            } else {
                                getView().showToast(beanResult.getMessage());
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
     * Sends no body. Unlike the other handlers, progress is hidden after the view callback, so if
     * getRealNameToken shows progress again, the hideProgress that follows hides it.
     */
    public void getRealNameToken() {
        if (model!=null){model.getRealNameToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<RealNameTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result<RealNameTokenBean> result) {
                        if (getView()!=null){
                            if (result.getCode()==200) {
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
     * Same shape as checkIpAndPhone: sends only the phone and passes the raw Result to the view,
     * which must judge the code and hide progress itself; here the phone is not handed back.
     */
    public void checkWriteOff(String phone) {
        if (model!=null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            model.checkWriteOff(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                getView().checkWriteOff(result);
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
