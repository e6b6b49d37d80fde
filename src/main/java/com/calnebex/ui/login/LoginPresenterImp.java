/*
 * Runs the login screen's network requests and turns each response into LoginView callbacks. Each
 * public method builds a request body or takes one from the caller, calls the matching LoginModel
 * request, and branches on the response code. Every request runs on the RxJava io scheduler and is
 * delivered on the Android main thread. Each subscription is bound with AutoDispose to the owner's
 * ON_DESTROY event and is also added to one CompositeDisposable, which onViewDestroy clears after
 * calling the model's stopRequest. SSOResult responses branch on string codes such as
 * Common.Success, while Result responses branch on integer codes such as 200.
 */
package com.calnebex.ui.login;

import androidx.lifecycle.Lifecycle;

import com.google.gson.internal.LinkedTreeMap;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.LoginBean;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.ServerIdBean;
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
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Extends BaseMvpPresenter with LoginModel as the model and LoginView as the view. The inherited
 * model field, getView() and getLifecyLeOwner() are used by every request method. Most callbacks
 * test getView() for null before touching the view.
 */
public class LoginPresenterImp extends BaseMvpPresenter<LoginModel, LoginView> {

    /**
     * Holds the Disposable of every subscription started here, added in each Observer's
     * onSubscribe, so onViewDestroy can cancel all in-flight requests with one clear() call.
     * clear() leaves the container usable for later subscriptions, unlike dispose().
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Password sign-in: sends the caller-built body through getSignInByPss and branches on the
     * SSOResult string code. On Common.Success the rsAuthToken is read from the payload and passed
     * to SSOSignIn with the second argument 2. Every other code hides progress and then either
     * toasts the server label or calls a dedicated view method. Nothing happens when model is
     * null.
     */
    public void login(RequestBody requestBody) {
        if (model != null) {
            // This is the threading and lifetime chain every request in the class uses. The call
            // runs on the io scheduler and results arrive on the main thread, so view methods run
            // on the UI thread. AutoDispose disposes the subscription when the lifecycle owner
            // reaches ON_DESTROY, so no callback of this chain fires after that event.
            model.getSignInByPss(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable here lets onViewDestroy cancel this
                            // request. AutoDispose ends the same subscription a second way, driven
                            // by the lifecycle.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<Object> s) {
                            // The view check guards every branch, so a response that arrives with
                            // no attached view is dropped silently.
                            if (getView() != null) {
                                // String codes are compared with equals in a fixed order; the
                                // first match wins, and a code not listed reaches the final else.
                                if (s.getCode().equals("Common.Success")) {
                                    // The cast expects the success payload to be a JSON object.
                                    // Because the payload type is Object, Gson represents such an
                                    // object as a LinkedTreeMap, and the token is then read under
                                    // the key rsAuthToken.
                                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) s.getData();
                                    String rsAuthToken = (String) linkedTreeMap.get("rsAuthToken");
                                    // The success branch does not call hideProgress, so any
                                    // progress indicator stays as it is when SSOSignIn receives
                                    // the token.
                                    getView().SSOSignIn(rsAuthToken, 2);
                                } else if (s.getCode().equals("Account.Validate.IntelligentFailed")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.SignIn.Failed")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Password.Maybe.Forget")) {
                                    // This code gets no toast of the label. The resetPassword
                                    // callback runs instead, and progress is hidden afterwards.
                                    getView().resetPassword();
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Locked")) {
                                    // Account.Locked likewise goes to a dedicated view callback,
                                    // userLocked, instead of a toast.
                                    getView().userLocked();
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Son.Prohibit.Login")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Disabled")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.LoginName.Need.Repeat")) {
                                    // Here progress is hidden before resetUsername, the reverse of
                                    // the other branches, and the server label is not shown.
                                    getView().hideProgress();
                                    getView().resetUsername();
                                } else if (s.getCode().equals("Account.Sub.NotFound")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Main.NotFound")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.NotFound")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(s.getLabel());
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing failures arrive here instead of onNext.
                            // Progress is hidden and the Throwable is handed to showLoadFailMsg.
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showLoadFailMsg(e);
                            }
                        }

                        // Nothing happens on completion, because all handling is done in onNext or
                        // onError.
                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Phone sign-in uses the same response mapping as login, but the body goes to
     * getSignInByPhone. A successful token is passed to SSOSignIn with the second argument 1
     * instead of 2; that argument is the only difference between the two handlers.
     */
    public void loginByPhone(RequestBody requestBody) {
        if (model != null) {
            model.getSignInByPhone(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<Object> s) {
                            if (getView() != null) {
                                if (s.getCode().equals("Common.Success")) {

                                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) s.getData();
                                    String rsAuthToken = (String) linkedTreeMap.get("rsAuthToken");
                                    // The value 1 here, versus 2 in login and getSSOChildLogin, is
                                    // what lets SSOSignIn tell this phone path apart from the
                                    // others.
                                    getView().SSOSignIn(rsAuthToken, 1);
                                } else if (s.getCode().equals("Account.Validate.IntelligentFailed")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.SignIn.Failed")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Password.Maybe.Forget")) {
                                    getView().resetPassword();
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Locked")) {
                                    getView().userLocked();
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Son.Prohibit.Login")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Disabled")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.LoginName.Need.Repeat")) {
                                    getView().hideProgress();
                                    getView().resetUsername();
                                } else if (s.getCode().equals("Account.Sub.NotFound")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Main.NotFound")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.NotFound")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else {
                                    getView().hideProgress();
                                    getView().showToast(s.getLabel());
                                }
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

    /**
     * 校验用户名是否可以使用
     *
     * @param requestBody
     */
    public void getUserNameValidate(RequestBody requestBody) {
        // Posts the caller's body to getUserNameValidate and branches on the integer Result code.
        // Codes 200 and 902 both call setUserNameValidate. Code 100 only hides progress, with no
        // message. Any other code toasts the server message. For example, code 902 calls
        // setUserNameValidate and then hides progress, while code 100 leaves the screen unchanged
        // apart from hiding progress. Progress is hidden on every path.
        if (model != null) {
            model.getUserNameValidate(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result s) {
                            if (getView() != null) {
                                if (s.getCode() == 200 || s.getCode() == 902) {
                                    getView().setUserNameValidate();
                                    getView().hideProgress();
                                } else if (s.getCode() == 100) {
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(s.getMessage());
                                    getView().hideProgress();
                                }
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

    /**
     * 获取跳转更新用户信息的服务器地址
     */
    public void getServerId(RequestBody requestBody) {
        // Fetches a ServerIdBean for the caller's body. On 200 the data goes to setServer; on 100
        // progress is hidden without a message; any other code toasts the server message. Progress
        // is hidden in every branch.
        if (model != null) {
            model.getServerId(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ServerIdBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ServerIdBean> s) {
                            if (getView() != null) {
                                if (s.getCode() == 200) {
                                    getView().setServer(s.getData());
                                    getView().hideProgress();
                                } else if (s.getCode() == 100) {
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(s.getMessage());
                                    getView().hideProgress();
                                }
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

    /**
     * Requests the region list with a body built from a new, empty map. Code 200 passes the list
     * to setRegionData, and any other code toasts the message. Unlike getUserNameValidate and
     * getServerId, this method has no silent code-100 case.
     */
    public void getRegionData() {
        if (model != null) {
            HashMap<String, Object> mHashMap = new HashMap<>();
            model.getRegionList(RequestBodyHelper.makeRequestBody(mHashMap)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<List<RegionDataBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<List<RegionDataBean>> s) {
                            if (getView() != null) {
                                if (s.getCode() == 200) {
                                    // The list is forwarded as received, so an empty list still
                                    // reaches setRegionData.
                                    getView().setRegionData(s.getData());
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(s.getMessage());
                                    getView().hideProgress();
                                }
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

    /**
     * Sends accessToken together with an empty redirectUri to getSSOQQLogin. nickName is not sent:
     * the anonymous Observer captures it and passes it, with the whole SSOResult, to the view's
     * getQQLogin on success. Failure codes go through getStrByLoginCode.
     */
    public void getQQLogin(String accessToken,String nickName) {
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("redirectUri", "");
        model.getSSOQQLogin(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable
                        (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult ssoResult) {
                        if (getView() != null) {
                            if (ssoResult.getCode().equals("Common.Success")){
                                // Success passes the raw SSOResult along, and progress is not
                                // hidden in this branch.
                                getView().getQQLogin(ssoResult,nickName);
                            }else {
                                // getStrByLoginCode uses getView() without its own null test. This
                                // call is reached only inside the view check above.
                                getStrByLoginCode(ssoResult.getCode(),ssoResult.getLabel());
                            }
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

    /**
     * Sends the code parameter, isMobile set to 1 and an empty redirectUri to getSSOWXLogin.
     * Success passes the SSOResult to the view's getWXLogin without hiding progress. Failure codes
     * go through getStrByLoginCode, the same as in getQQLogin.
     */
    public void getWXLogin(String code ) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("isMobile", 1);
        map.put("redirectUri", "");
        model.getSSOWXLogin(RequestBodyHelper.makeRequestBody(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable
                        (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult ssoResult) {
                        if (getView() != null) {
                            if (ssoResult.getCode().equals("Common.Success")){
                                getView().getWXLogin(ssoResult);
                            }else {
                                getStrByLoginCode(ssoResult.getCode(),ssoResult.getLabel());
                            }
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

    /**
     * 新登录接口
     * @param mHashMap
     */
    public void getNewLogin(HashMap<String,Object> mHashMap){
        // Sends the caller's map as the body to getNewLogin and maps the integer code. Code 200
        // passes the LoginBean to showLoginData. Code 830 passes its cToken and userId to
        // isWriteOff, the same pair that cancelWriteOff takes, but only when the data is non-null;
        // otherwise no further callback follows. Code 831 shows a fixed toast instead of the
        // server message, and any other code toasts the server message.
        if (model != null){
                model.getNewLogin(RequestBodyHelper.makeRequestBody(mHashMap))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable
                                (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new Observer<Result<LoginBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                compositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(Result<LoginBean> s) {
                                    // Progress is hidden first for every response code, so none of
                                    // the branches below repeat that call.
                                    getView().hideProgress();
                                    if (s.getCode() == 200) {
                                        getView().showLoginData(s.getData());
                                    } else if (s.getCode() == 830) {
                                        LoginBean beans = s.getData();
                                        if (beans != null){
                                            getView().isWriteOff(beans.getcToken(),beans.getUserId());
                                        }
                                    } else if (s.getCode() == 831){
                                        // This fixed text replaces the server message for code 831
                                        // only; other unmatched codes still show the server's own
                                        // message.
                                        getView().showToast("用户名或密码错误");
                                    } else {
                                        getView().showToast(s.getMessage());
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
     * Sub-account sign-in: posts the caller's body to getSSOChildLogin. On Common.Success it reads
     * rsAuthToken the same way login does and calls SSOSignIn with 2. Its failure mapping is
     * narrower than login's: Account.Password.Maybe.Forget only toasts the label instead of
     * calling resetPassword. Codes such as Account.LoginName.Need.Repeat or Account.NotFound fall
     * to the default branch, which hides progress and toasts.
     */
    public void getSSOChildLogin(RequestBody requestBody) {
        if (model != null) {
            model.getSSOChildLogin(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult s) {
                            if (getView() != null) {
                                if (s.getCode().equals("Common.Success")) {
                                    // This is the same LinkedTreeMap cast as in login. With the
                                    // raw SSOResult type, getData returns Object, so the cast is
                                    // needed in either case.
                                    LinkedTreeMap linkedTreeMap = (LinkedTreeMap) s.getData();
                                    String rsAuthToken = (String) linkedTreeMap.get("rsAuthToken");
                                    getView().SSOSignIn(rsAuthToken, 2);
                                } else if (s.getCode().equals("Account.Validate.IntelligentFailed")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.SignIn.Failed")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Password.Maybe.Forget")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Locked")) {
                                    getView().userLocked();
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Disabled")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Sub.NotFound")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else if (s.getCode().equals("Account.Main.NotFound")) {
                                    getView().showToast(s.getLabel());
                                    getView().hideProgress();
                                } else {
                                    getView().hideProgress();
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
                    });
        }
    }

    /**
     * 更新用户名
     *
     * @param mHashMap
     */
    public void getSSOUpdateUsername(HashMap<String, Object> mHashMap) {
        // Posts the caller's map to getSSOUpdateUsername. Common.Success calls updateNameSuc,
        // Account.UserName.Existed shows a fixed toast instead of the server label, and every
        // other code toasts the label. Each path hides progress before its own view call.
        if (model != null) {
            model.getSSOUpdateUsername(RequestBodyHelper.makeRequestBody(mHashMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult s) {
                            if (s.getCode().equals("Common.Success")) {
                                getView().hideProgress();
                                getView().updateNameSuc();
                            } else if (s.getCode().equals("Account.UserName.Existed")) {
                                getView().hideProgress();
                                getView().showToast("用户名已存在");
                            } else {
                                getView().hideProgress();
                                getView().showToast(s.getLabel());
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
     * SSO登录失败失败次数
     *
     * @param loginName
     */
    public void getSSOLoginFailCache(String loginName) {
        // Asks for the stored failure count of the given loginName, sent as the only body field.
        // On Common.Success the Integer payload is unboxed and passed to SSOLoginFailCache without
        // hiding progress. Any other code hides progress and toasts the label. For example, a
        // success response carrying 3 calls SSOLoginFailCache(3).
        if (model != null) {
            HashMap<String, Object> mHashMaP = new HashMap<>();
            mHashMaP.put("loginName", loginName);
            model.getSSOLoginFailCache(RequestBodyHelper.makeRequestBody(mHashMaP))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<Integer>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<Integer> s) {
                            if (s.getCode().equals("Common.Success")) {
                                getView().SSOLoginFailCache(s.getData().intValue());
                            } else {
                                getView().hideProgress();
                                getView().showToast(s.getLabel());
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
     * 取消注销账号
     * @param cToken
     * @param userId
     */
    public void cancelWriteOff(String cToken,long userId) {
        // Builds a body from userId, boxed to Long, and cToken. These are the values a code-830
        // response from getNewLogin hands to isWriteOff. The body is posted to cancelWriteOff.
        // Every response hides progress; code 200 calls cancelWriteOffSuc and any other code
        // toasts the server message.
        if (model != null){
            HashMap<String,Object> mHashMap = new HashMap<>();
            mHashMap.put("userId",userId);
            mHashMap.put("cToken",cToken);
            model.cancelWriteOff(RequestBodyHelper.makeRequestBody(mHashMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result result) {
                            if (getView() != null) {
                                getView().hideProgress();
                                if (result.getCode() == 200){
                                    getView().cancelWriteOffSuc();
                                }else {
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
     * 获取SSO验证码
     *
     * @param requestBody
     */
    public void getSMSCode(RequestBody requestBody) {
        // Requests an SMS verification code with the caller's body. Progress is hidden first for
        // every response. Common.Success toasts a fixed confirmation and passes the
        // SsoVerifyCodeBean to sendSmsSuccess. The four failure codes listed below each get their
        // own fixed message, and any other code falls back to the server label.
        if (model != null) {
            model.getSSOVerifyCode(requestBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable
                            (AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<SSOResult<SsoVerifyCodeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SSOResult<SsoVerifyCodeBean> s) {
                            if (getView() != null) {
                                getView().hideProgress();
                                if (s.getCode().equals("Common.Success")) {
                                    getView().showToast("短信验证码发送成功");
                                    getView().sendSmsSuccess(s.getData());
                                } else if (s.getCode().equals("Validate.LimitExceeded")) {
                                    getView().showToast("今日已不能发送验证码");
                                } else if (s.getCode().equals("Account.Phone.Existed")) {
                                    getView().showToast("手机号已存在");
                                } else if (s.getCode().equals("Validate.Code.SendError")) {
                                    getView().showToast("验证码发送失败");
                                } else if (s.getCode().equals("Common.Failed")) {
                                    getView().showToast("失败");
                                }  else {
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
                    });
        }
    }


    /**
     * 登录错误信息code
     */
    public void getStrByLoginCode(String code, String label) {
        // Shared failure mapping for getQQLogin and getWXLogin, which chooses a view reaction from
        // the string code and the server label. Every branch hides progress.
        // Account.Password.Maybe.Forget calls resetPassword, Account.Locked calls userLocked, and
        // Account.LoginName.Need.Repeat calls resetUsername without showing the label; all other
        // codes toast the label. Because there is no null test here, a caller must check getView()
        // first, as both calls in this class do.
        if (code.equals("Account.Validate.IntelligentFailed")) {
            getView().showToast(label);
            getView().hideProgress();
        } else if (code.equals("Account.SignIn.Failed")) {
            getView().showToast(label);
            getView().hideProgress();
        } else if (code.equals("Account.Password.Maybe.Forget")) {
            getView().resetPassword();
            getView().hideProgress();
        } else if (code.equals("Account.UnActivated")) {
            getView().showToast(label);
            getView().hideProgress();
        } else if (code.equals("Account.Locked")) {
            getView().userLocked();
            getView().hideProgress();
        } else if (code.equals("Account.Son.Prohibit.Login")) {
            getView().showToast(label);
            getView().hideProgress();
        } else if (code.equals("Account.Disabled")) {
            getView().showToast(label);
            getView().hideProgress();
        } else if (code.equals("Account.NotFound")){
            getView().showToast(label);
            getView().hideProgress();
        } else if (code.equals("Account.LoginName.Need.Repeat")) {
            getView().hideProgress();
            getView().resetUsername();
        } else {
            getView().hideProgress();
            getView().showToast(label);
        }
    }

    /**
     * Runs when the view is destroyed. It calls the model's stopRequest, then clear() disposes
     * every subscription registered in onSubscribe, so pending requests deliver no further
     * callbacks. Both steps run only when model is non-null.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
        }
    }


}
