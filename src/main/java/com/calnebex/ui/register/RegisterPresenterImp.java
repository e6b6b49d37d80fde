/*
 * Drives the registration, SMS-code and password-reset flow: each public method sends one request
 * through the model, runs it on the io scheduler, receives the reply on the Android main thread
 * and turns the reply's result code into view calls such as toasts, hideProgress and success
 * callbacks. Every subscription is bound by AutoDispose to ON_DESTROY of getLifecyLeOwner() and is
 * also added to a shared CompositeDisposable that onViewDestroy clears. SSO replies carry string
 * codes such as "Common.Success", while replies of the other service carry numeric codes where 200
 * means success. register chains into getNewRegister after an SSO success, passing the returned
 * rsAuthToken and the caller's invite code.
 */
package com.calnebex.ui.register;

import androidx.lifecycle.Lifecycle;

import com.google.gson.internal.LinkedTreeMap;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenterImp extends BaseMvpPresenter<RegisterModel, RegisterView> {

    /**
     * Filled in each onSubscribe so that onViewDestroy can cancel requests still in flight;
     * clear() disposes them but leaves the container usable, unlike dispose().
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Asks the SSO service to send an SMS code; each method here sends nothing when model is null.
     */
    public void getSMSCode(RequestBody requestBody){
        if (model != null){
            // subscribeOn keeps the network call off the main thread and observeOn brings every
            // callback back onto it, which the view calls below need; the AutoDispose scope ends
            // the subscription at ON_DESTROY.
            model.getSSOVerifyCode(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<SsoVerifyCodeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable lets onViewDestroy cancel this request
                            // too.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<SsoVerifyCodeBean> response) {
                            // The view may already be detached when the reply arrives, so each
                            // callback checks for it before touching it.
                            if (getView() != null) {
                                // Progress is hidden before the code is examined, so every reply,
                                // success or failure, ends it.
                                getView().hideProgress();
                                // Example: a reply coded "Validate.LimitExceeded" shows only the
                                // daily-limit toast and never calls sendSmsSuccess; only
                                // "Common.Success" hands the reply data to the view.
                                if (response.getCode().equals("Common.Success")) {
                                    getView().showToast("短信验证码发送成功");
                                    getView().sendSmsSuccess(response.getData());
                                }else if(response.getCode().equals("Validate.LimitExceeded")){
                                    getView().showToast("今日已不能发送验证码");
                                }else if(response.getCode().equals("Account.Phone.Existed")){
                                    getView().showToast("手机号已存在");
                                }else if(response.getCode().equals("Validate.Code.SendError")){
                                    getView().showToast("验证码发送失败");
                                } else if (response.getCode().equals("Common.Failed")) {
                                    getView().showToast("失败");
                                } else {
                                    // Any code not matched above falls back to the server's own
                                    // label text.
                                    getView().showToast(response.getLabel());
                                }
                            }
                        }

                        // Request failures arrive here instead of onNext; the view gets the
                        // Throwable through showLoadFailMsg and progress is hidden.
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
     * Hands the raw SSO register-check reply to the view together with isRegister and isSendSms;
     * the flags are only carried through and never read here.
     */
    public void getPhoneValidate(RequestBody requestBody,boolean isRegister,boolean isSendSms){
        if (model != null) {
            model.getSSORegisterCheck(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult response) {
                            if (getView() != null) {
                                // Unlike getSMSCode, progress is not hidden on a reply; the view's
                                // getPhoneValidate decides what follows.
                                getView().getPhoneValidate(response,isRegister,isSendSms);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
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

    //校验短信验证码
    public void checkVerifyCode(String phone,String verificationCode,String rsVcToken){
        if (model != null) {
            // The keys verificationCode, rsVcToken and phone are the field names sent in the body,
            // so renaming any of them changes the request.
            HashMap<String, Object> map = new HashMap<>();
            map.put("verificationCode", verificationCode);
            map.put("rsVcToken", rsVcToken);
            map.put("phone", phone);
            model.checkVerifyCode(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<SsoVerifyCodeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<SsoVerifyCodeBean> result) {
                            if (getView() != null) {
                                // On success the reply's data must be present, because its
                                // rsVcToken is read at once and handed to setSmsToken.
                                if (result.getCode().equals("Common.Success")) {
                                    getView().hideProgress();
                                    getView().setSmsToken(result.getData().getRsVcToken());
                                } else if (result.getCode().equals("Validate.Code.Error")){
                                    getView().hideProgress();
                                    getView().showToast("手机验证码错误");
                                } else if (result.getCode().equals("Code.Overdue")) {
                                    getView().hideProgress();
                                    getView().showToast("验证码已失效");
                                } else if (result.getCode().equals("Code.Error.More")){
                                    getView().hideProgress();
                                    getView().showToast("验证码错误次数太多");
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(result.getLabel());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                // Errors are reported twice: through showLoadFailMsg and as a
                                // toast of the exception message.
                                getView().showToast(e.getMessage());
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    //找回密码
    public void resetPassword(RequestBody requestBody){
        // Sends the reset body to SSO; only "Common.Success" calls success(), and the code-error
        // messages match those of checkVerifyCode, so an expired or wrong SMS code stops the reset
        // here.
        if (model != null){
            model.getSSOResetPassword(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult response) {
                            if (getView() != null) {
                                // Hidden before branching, so every reply outcome ends the
                                // progress.
                                getView().hideProgress();
                                if (response.getCode().equals("Common.Success")) {
                                    getView().showToast("修改密码成功");
                                    getView().success();
                                }else if (response.getCode().equals("Code.Overdue")){
                                    getView().showToast("验证码已失效");
                                }else if (response.getCode().equals("Validate.Code.Error")){
                                    getView().showToast("手机验证码错误");
                                }else if (response.getCode().equals("Code.Error.More")){
                                    getView().showToast("验证码错误次数太多");
                                }else {
                                    getView().showToast(response.getLabel());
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
     * First of two registration steps: creates the account on the SSO side, then on success
     * continues with getNewRegister using the reply's rsAuthToken and the inviteCode given here.
     */
    public void register(RequestBody requestBody, String inviteCode) {
        if (model != null) {
            model.getSSORegister(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<SsoLoginBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<SsoLoginBean> response) {
                            if (getView() != null) {
                                if (response.getCode().equals("Common.Success")) {
                                    // Progress is not hidden here; it stays visible across both
                                    // requests and getNewRegister hides it when the second reply
                                    // comes.
                                    getNewRegister(response.getData().getRsAuthToken(), inviteCode);
                                } else if (response.getCode().equals("Validate.Code.Error")){
                                    getView().hideProgress();
                                    getView().showToast("手机验证码错误");
                                }else if (response.getCode().equals("Code.Overdue")){
                                    getView().hideProgress();
                                    getView().showToast("验证码已失效");
                                }else if (response.getCode().equals("Code.Error.More")){
                                    getView().hideProgress();
                                    getView().showToast("验证码错误次数太多");
                                }else{
                                    // Any other code shows the server's label and ends the flow
                                    // without the second request.
                                    getView().showToast(response.getLabel());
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

    //验证手机号和IP
    public void checkIpAndPhone(String phone,boolean isSendSms){
        // Sends only the phone and forwards the raw Result with isSendSms to the view, which
        // interprets the code; neither callback here hides progress on a reply.
        if (model != null){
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
                                getView().checkIpAndPhone(result,isSendSms);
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

    //注册成功
    public  void getNewRegister(String rsAuthToken,String inviteCode){
        // The map is built before the model check, but nothing is sent when model is null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("rsAuthToken", rsAuthToken);
        // inviteCode goes into the body as given, with no check here.
        map.put("inviteCode", inviteCode);
        // registerType is always 0 from this method.
        map.put("registerType", 0);

        if (model != null) {
            model.getNewRegister(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RegisterBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RegisterBean> response) {
                            // This service marks success with numeric code 200. Example: code 200
                            // hides progress, shows the success toast and calls RegisterSuccess;
                            // any other code shows the server's message.
                            if (response.getCode() == 200) {
                                getView().hideProgress();
                                getView().showToast("注册成功");
                                getView().RegisterSuccess();
                            } else {
                                getView().hideProgress();
                                getView().showToast(response.getMessage());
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

    //校验用户名是否重复
    public void getRepeatUserName(){
        // Sends only platform 2 and, on code 200, passes the "username" entry of the reply data to
        // the view.
        if (model != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("platform", 2);
            model.getRepeatUserName(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result response) {
                            if (response.getCode() == 200) {
                                // The raw Result's data arrives as a LinkedTreeMap, the type Gson
                                // uses for an untyped JSON object; the casts assume an object
                                // whose username is a string, and any other shape throws
                                // ClassCastException.
                                LinkedTreeMap userName = (LinkedTreeMap) response.getData();
                                String username = (String) userName.get("username");
                                getView().getRepeatUserName(username);

                            } else {
                                // On a non-200 code progress is hidden and the server message
                                // shown; on success progress is left to the view.
                                getView().hideProgress();
                                getView().showToast(response.getMessage());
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

    //校验手机号是否已注销
    public void checkWriteOff(String phone,boolean isSendSms){
        // Same shape as checkIpAndPhone: sends the phone and forwards the Result and isSendSms to
        // the view unchanged.
        if (model != null){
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
                                getView().checkWriteOff(result,isSendSms);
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

    //校验邀请码是否可用
    public void checkInvitationCode(String inviteCode){
        // Sends the invite code and reports only its usable flag to the view on code 200.
        if (model != null){
            HashMap<String, Object> map = new HashMap<>();
            map.put("inviteCode", inviteCode);
            model.checkInvitationCode(RequestBodyHelper.makeRequestBody(map))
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
                                if (result.getCode() == 200) {
                                    try {
                                        // The data is re-read as JSON from its toString() text;
                                        // org.json getBoolean accepts a boolean or the strings
                                        // true and false, and throws JSONException if the key is
                                        // missing or holds anything else.
                                        JSONObject obj = new JSONObject(result.getData().toString());
                                        boolean usable = obj.getBoolean("usable");
                                        getView().checkInvitationCode(usable);
                                    } catch (JSONException e) {
                                        // When parsing fails the exception is only printed; no
                                        // view method is called and progress stays as it was.
                                        e.printStackTrace();
                                    }

                                } else {
                                    // Non-200 codes hide progress and show the server's message.
                                    getView().hideProgress();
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
     * Calls the model's stopRequest and then clears the shared disposables, cancelling requests
     * still running; both happen only when a model is set.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
            compositeDisposable.clear();
        }
    }

}
