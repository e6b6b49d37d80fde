/*
 * Runs the account flow for the login-other screen. It checks a phone number, sends SMS codes,
 * binds or registers through an SSO service, and can trade the returned rsAuthToken for login or
 * registration data from a second service. Every method turns its parameters into a request body,
 * runs the call on the IO scheduler and handles the result on the main thread. Each subscription
 * is auto-disposed at ON_DESTROY and also kept in one CompositeDisposable, which onViewDestroy
 * clears. SSO replies are told apart by string codes, the other service by numeric code 200. Two
 * calls chain: boundOtherAccount continues into getNewLogin, and register continues into
 * getNewRegister.
 */
package com.calnebex.ui.loginother;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.google.gson.internal.LinkedTreeMap;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegisterBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SsoLoginBean;
import com.calnebex.bean.SsoVerifyCodeBean;
import com.calnebex.bean.ThirdPartyLoginBean;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter between LoginOtherModel and LoginOtherView. Each callback checks getView() first, so a
 * reply that arrives after the view detaches is dropped without any UI call.
 */
public class LoginOtherPresenter extends BaseMvpPresenter<LoginOtherModel, LoginOtherView> {
    /**
     * Collects every subscription through onSubscribe. It is a second way to cancel requests
     * besides AutoDispose, because onViewDestroy clears it and so disposes all pending calls.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Checks a phone number with the SSO service. For example, phone "123" and type 1 become the
     * body {"phone":"123","type":1}, and on success the reply goes to the view with the same
     * phone.
     */
    public void getSSOCheckPhone(String phone, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);

        // With no model, no request is sent and no callback follows, so any progress the view
        // already shows stays on screen.
        if (model != null) {
            ((LoginOtherModel) model).getSSOCheckPhone(RequestBodyHelper.makeRequestBody(params)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered so that clearing in onViewDestroy can cancel this request
                            // too.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult result) {
                            // A detached view means the reply is dropped; the view's progress
                            // handling goes with it.
                            if (getView() != null) {
                                // getCode() is dereferenced, so the reply must carry a code; the
                                // branches compare exact strings.
                                if (result.getCode().equals("Common.Success")) {
                                    getView().hideProgress();
                                    // Only the success branch passes the full result and the
                                    // original phone on to the view.
                                    getView().getOtherCheck(result, phone);
                                }else if (result.getCode().equals("Account.ThirdParty.Sub.Not.Support")) {
                                    getView().hideProgress();
                                    // Known rejection: the phone belongs to a sub-account, which
                                    // cannot be bound to a third-party login.
                                    getView().showToast("子账号的手机号不支持绑定三方登录，请更换手机号重试");
                                }else if(result.getCode().equals("Account.ThirdParty.Bind.Existed")){
                                    getView().hideProgress();
                                    // Known rejection: the phone is already bound to another
                                    // third-party user.
                                    getView().showToast("手机已绑定其他第三方用戶");
                                }else {
                                    // Any other code shows the server's own label text.
                                    getView().showToast(result.getLabel());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // A network or parse failure hides progress and lets the view
                                // report the Throwable.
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
     * Requests an SMS code. The caller builds the RequestBody, so this method adds no fields of
     * its own.
     */
    public void getSMSCode(RequestBody requestBody) {
        if (model != null) {
            ((LoginOtherModel) model).getSSOVerifyCode(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<SsoVerifyCodeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<SsoVerifyCodeBean> result) {
                            if (getView() != null) {
                                // Progress is hidden first for every code, so the branches below
                                // only choose what to show.
                                getView().hideProgress();
                                if (result.getCode().equals("Common.Success")) {
                                    getView().showToast("短信验证码发送成功");
                                    // On success, the verification token from the reply data goes
                                    // to the view; getData() must be non-null here.
                                    getView().sendSmsSuccess(result.getData().getRsVcToken());
                                } else if (result.getCode().equals("Validate.LimitExceeded")) {
                                    // Code for the daily send limit being reached; the view only
                                    // gets a toast, not sendSmsSuccess.
                                    getView().showToast("今日已不能发送验证码");
                                } else if (result.getCode().equals("Account.Phone.Existed")) {
                                    // The phone already exists as an account, so no code is sent.
                                    getView().showToast("手机号已存在");
                                } else if (result.getCode().equals("Validate.Code.SendError")) {
                                    // The server failed to send the code.
                                    getView().showToast("验证码发送失败");
                                }else if (result.getCode().equals("Account.ThirdParty.Sub.Not.Support")) {
                                    getView().showToast("子账号的手机号不支持绑定三方登录，请更换手机号重试");
                                }else if(result.getCode().equals("Account.ThirdParty.Bind.Existed")){
                                    getView().hideProgress();
                                    getView().showToast("手机已绑定其他第三方用戶");
                                } else {
                                    // Unlisted codes show the server label.
                                    getView().showToast(result.getLabel());
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().hideProgress();
                                // Failures are shown as a toast with the exception message
                                // appended, not through showLoadFailMsg.
                                getView().showToast("短信验证码发送失败:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Binds a third-party account via SSO. params are sent unchanged, and deviceName is held only
     * for the follow-up login request.
     */
    public void boundOtherAccount(Map<String, Object> params, String deviceName) {
        if (model != null) {
            ((LoginOtherModel) model).getSSOLoginBound(RequestBodyHelper.makeRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult result) {
                            if (getView() != null) {
                                if (result.getCode().equals("Common.Success")) {
                                    // SSOResult is used raw here, so Gson deserialises the data as
                                    // a LinkedTreeMap. Data that is not a JSON object would fail
                                    // this cast inside onNext.
                                    LinkedTreeMap<String, String> map = (LinkedTreeMap<String, String>) result.getData();
                                    // A missing key yields null, and the emptiness check below
                                    // treats that the same as an empty string.
                                    String rsAuthToken = map.get("rsAuthToken");
                                    // An empty token ends the flow silently: progress is hidden
                                    // but no message or login follows.
                                    if (!TextUtils.isEmpty(rsAuthToken)) {

                                        // The view receives the token before the login call, so it
                                        // has it even if that login later fails.
                                        getView().boundOtherSuccess(rsAuthToken);

                                        // Builds the login body, for example
                                        // {"rsAuthToken":"t","client":false,"rememberPassword":false,"deviceName":"Pixel"}.
                                        HashMap<String, Object> newParams = new HashMap<>();
                                        newParams.put("rsAuthToken", rsAuthToken);
                                        newParams.put("client", false);
                                        newParams.put("rememberPassword", false);
                                        newParams.put("deviceName", deviceName);
                                        // Progress stays visible on this path, because getNewLogin
                                        // hides it when its own reply or error arrives.
                                        getNewLogin(newParams);

                                    } else {
                                        getView().hideProgress();
                                    }
                                } else if(result.getCode().equals("Account.ThirdParty.Has.Bound")){
                                    // The account already has a third-party binding.
                                    getView().hideProgress();
                                    getView().showToast("已绑定第三方账号");
                                } else if(result.getCode().equals("Account.ThirdParty.Been.Bound")){
                                    // The third-party account is already bound to another account.
                                    getView().hideProgress();
                                    getView().showToast("绑定失败，已被其他账号绑定");
                                }else if(result.getCode().equals("Account.ThirdParty.Sub.Not.Support")) {
                                    getView().hideProgress();
                                    getView().showToast("子账号的手机号不支持绑定三方登录，请更换手机号重试");
                                }else if(result.getCode().equals("Account.ThirdParty.Bind.Existed")){
                                    getView().hideProgress();
                                    getView().showToast("手机已绑定其他第三方用戶");
                                }else {
                                    // Fallback for codes not listed shows the server label.
                                    getView().hideProgress();
                                    getView().showToast(result.getLabel());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Reports the failure, hides progress and also shows a toast with
                                // the exception message.
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                                getView().showToast("短信验证码发送失败:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        }
    }

    /**
     * Registers through SSO. inviteCode and deviceName are not in this request; they are sent only
     * in the getNewRegister call that follows success.
     */
    public void register(RequestBody requestBody, String inviteCode, String deviceName) {
        if (model != null) {
            ((LoginOtherModel) model).getSSORegister(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<SsoLoginBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<SsoLoginBean> result) {
                            if (getView() != null) {
                                // Every non-success code takes the single else branch, which uses
                                // the label, with no per-code messages.
                                if (result.getCode().equals("Common.Success")) {
                                    // getData() is dereferenced directly, so a success reply must
                                    // include data.
                                    String rsAuthToken = result.getData().getRsAuthToken();

                                    // The view gets the token first, then the second registration
                                    // step starts while progress is still showing.
                                    getView().registerSuc(rsAuthToken);

                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("rsAuthToken", rsAuthToken);
                                    params.put("inviteCode", inviteCode);
                                    params.put("deviceName", deviceName);
                                    // getNewRegister finishes the flow and is the call that hides
                                    // progress on this path.
                                    getNewRegister(params);
                                } else {
                                    // The toast comes before hiding progress here, unlike most
                                    // other branches.
                                    getView().showToast(result.getLabel());
                                    getView().hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Failures go to showLoadFailMsg before progress is hidden.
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
     * Second registration step, sent to the non-SSO service. Its Result carries a numeric code,
     * where 200 means success.
     */
    public void getNewRegister(HashMap<String, Object> params) {
        if (model != null) {
            ((LoginOtherModel) model).getNewRegister(RequestBodyHelper.makeRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<RegisterBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<RegisterBean> result) {
                            if (getView() == null) {
                                return;
                            }
                            // Any code other than 200 shows the server message instead of register
                            // data.
                            if (result.getCode() == 200) {
                                getView().hideProgress();
                                // The RegisterBean goes to the view only after progress is hidden.
                                getView().register(result.getData());
                            } else {
                                getView().hideProgress();
                                getView().showToast(result.getMessage());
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
     * Exchanges an rsAuthToken for login data. The model is used without a null check, so this
     * needs the model set. It is reached from boundOtherAccount, where the model was present when
     * the bind request started.
     */
    public void getNewLogin(HashMap<String, Object> newParams) {
        ((LoginOtherModel) model).getNewLogin(RequestBodyHelper.makeRequestBody(newParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result<LoginBean> result) {
                        if (getView() == null) {
                            return;
                        }
                        // Progress is hidden before the code is checked, so both outcomes end the
                        // loading state.
                        getView().hideProgress();
                        if (result.getCode() == 200) {
                            // Code 200 passes the LoginBean to the view; other codes show the
                            // server message.
                            getView().showLoginData(result.getData());
                        } else {
                            getView().showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // Reports the error, then hides progress.
                            getView().showLoadFailMsg(e);
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches a username from the server. The body carries only the fixed value 2 under
     * "platform".
     */
    public void getRepeatUserName() {
        if (model != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("platform", 2);
            ((LoginOtherModel) model).getRepeatUserName(RequestBodyHelper.makeRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() == null) {
                                return;
                            }
                            // On success, hiding progress is left to the view; only the failure
                            // branch hides it here.
                            if (result.getCode() == 200) {
                                // The raw Result data arrives as a Gson LinkedTreeMap and is cast
                                // to string keys and values.
                                LinkedTreeMap<String, String> linkedTreeMap = (LinkedTreeMap<String, String>) result.getData();
                                // The value is null if the server omits "username", and it is
                                // passed on as is.
                                String username = linkedTreeMap.get("username");
                                getView().getRepeatUserName(username);

                            } else {
                                getView().hideProgress();
                                getView().showToast(result.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Errors report and hide progress like the other calls.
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
     * 验证手机号是否注销
     */
    public void checkWriteOff(String phone) {
        // Sends only the phone; with no model nothing happens.
        if (model != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            ((LoginOtherModel) model).checkWriteOff(RequestBodyHelper.makeRequestBody(params)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                // The whole Result goes to the view whatever its code, so the view
                                // decides what each outcome means and whether to hide progress.
                                getView().checkWriteOff(result);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Only transport or parse failures are handled here.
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
     * Asks the server whether an invite code can be used.
     */
    public void checkInvitationCode(String inviteCodeStr) {
        if (model != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("inviteCode", inviteCodeStr);
            ((LoginOtherModel) model).checkInvitationCode(RequestBodyHelper.makeRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                // Only code 200 reaches the parsing step; other codes hide
                                // progress and show the server message.
                                if (result.getCode() == 200) {
                                    try {
                                        // The data's string form is parsed as JSON and the
                                        // "usable" boolean is read from it.
                                        JSONObject jsonObject = new JSONObject(result.getData().toString());
                                        boolean b = jsonObject.getBoolean("usable");
                                        // The view gets a plain boolean for the code's usability.
                                        getView().checkInvitationCode(b);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(result.getMessage());
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Errors report and hide progress.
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
     * Logs in with third-party account parameters; params are sent unchanged.
     */
    public void getThirdPartyLogin(Map<String, Object> params) {
        if (model != null) {
            ((LoginOtherModel) model).getThirdPartyLogin(RequestBodyHelper.makeRequestBody(params)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<ThirdPartyLoginBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<ThirdPartyLoginBean> thirdPartyLoginBeanSSOResult) {
                            if (getView() != null) {
                                if (thirdPartyLoginBeanSSOResult.getCode().equals("Common.Success")) {
                                   // Success hands the ThirdPartyLoginBean to the view without
                                   // hiding progress, leaving that to the view.
                                   getView().thirdPartyLoginSuccess(thirdPartyLoginBeanSSOResult.getData());
                                } else if(thirdPartyLoginBeanSSOResult.getCode().equals("Account.ThirdParty.Has.Bound")){
                                    // The rejection codes match the bind flow, and each one hides
                                    // progress before its toast.
                                    getView().hideProgress();
                                    getView().showToast("已绑定第三方账号");
                                } else if(thirdPartyLoginBeanSSOResult.getCode().equals("Account.ThirdParty.Been.Bound")){
                                    getView().hideProgress();
                                    getView().showToast("绑定失败，已被其他账号绑定");
                                }else if(thirdPartyLoginBeanSSOResult.getCode().equals("Account.ThirdParty.Sub.Not.Support")) {
                                    getView().hideProgress();
                                    getView().showToast("子账号的手机号不支持绑定三方登录，请更换手机号重试");
                                }else if(thirdPartyLoginBeanSSOResult.getCode().equals("Account.ThirdParty.Bind.Existed")){
                                    getView().hideProgress();
                                    getView().showToast("手机已绑定其他第三方用戶");
                                } else {
                                    // Fallback shows the server label.
                                    getView().hideProgress();
                                    getView().showToast(thirdPartyLoginBeanSSOResult.getLabel());
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                // Errors report and hide progress.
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
     * Lifecycle hook called when the view is destroyed. It clears the subscription container,
     * which disposes every pending request while leaving the container usable for new ones.
     */
    @Override
    protected void onViewDestroy() {
        // Clearing happens only when a model is present; with no model, nothing was ever
        // subscribed.
        if (model != null) {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }

        }
    }
}
