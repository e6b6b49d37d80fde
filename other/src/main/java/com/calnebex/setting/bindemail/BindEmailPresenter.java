/*
 * Issues the four network calls behind the email screen. Two of them request a verification code
 * and two submit an address with a code. The SSO service handles sendEmailCode and bindEmail,
 * while the account API handles modifyEmail and sendModifyCode. Each call subscribes on the io
 * scheduler and delivers on the main thread. It is auto-disposed at the lifecycle owner's
 * ON_DESTROY and also added to compositeDisposable, which onViewDestroy clears. Replies become
 * view callbacks only when getView() is non-null, and every such reply or error calls hideProgress
 * to remove the loading layer the activity showed.
 */
package com.calnebex.setting.bindemail;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.calnebex.retrofitHelper.RetrofitHelper;
import com.calnebex.retrofitHelper.SSORetrofitHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BindEmailPresenter extends BaseMvpPresenter<Model, BindEmailView> {

    /**
     * Collects the disposable of every request started by this presenter until onViewDestroy
     * clears them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BindEmailPresenter() {

    }

    /**
     * 获取邮箱验证码
     *
     * @param maps map
     */
    public void sendEmailCode(HashMap<String, Object> maps) {
        // The map from the activity carries the captcha ticket, randstr, captchaAppId and email,
        // sent as one request body to the SSO base URL.
        new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOEmailSent(RequestBodyHelper.makeRequestBody(maps))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult result) {
                        // With no view attached the reply is dropped, and hideProgress is not
                        // called either.
                        if (getView() != null) {
                            // Hidden before branching, so every reply clears the loading layer
                            // whatever its code.
                            getView().hideProgress();
                            // SSO codes are strings; only Common.Success starts the countdown,
                            // Account.Email.Existed gets a fixed message, and any other code shows
                            // the server's label.
                            if (result.getCode().equals("Common.Success")) {
                                //发送成功
                                getView().sendCodeSuccess();
                            } else if (result.getCode().equals("Account.Email.Existed")) {
                                //邮箱已存在
                                getView().showToast("邮箱已存在");
                            } else {
                                getView().showToast(result.getLabel());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            // Shows the error text first, then removes the loading layer.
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
     * 绑定邮箱
     */
    public void bindEmail(String email, String code) {
        // The SSO bind body names the code field emailCode, while modifyEmail sends it as code.
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("emailCode", code);
        new SSORetrofitHelper(SSOApi.getSsoUrl()).getSSOEmailBind(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult result) {
                        if (getView() != null) {
                            // On success bindEmailSuccess runs before hideProgress, so the
                            // activity has already saved the address and called finish when the
                            // layer is hidden.
                            if (result.getCode().equals("Common.Success")) {
                                //绑定成功
                                getView().bindEmailSuccess();
                                getView().hideProgress();
                            } else if (result.getCode().equals("Account.Email.Existed")) {
                                // Each known failure code gets a fixed message, and every branch
                                // including the fallback hides the progress layer.
                                getView().showToast("邮箱已存在");
                                getView().hideProgress();
                            } else if (result.getCode().equals("Code.Error")) {
                                getView().showToast("验证码错误");
                                getView().hideProgress();
                            } else if (result.getCode().equals("Code.Overdue")) {
                                getView().showToast("验证码已失效");
                                getView().hideProgress();
                            } else if (result.getCode().equals("Code.Error.More")) {
                                getView().hideProgress();
                                getView().showToast("验证码错误次数太多");
                            } else {
                                // Codes not listed above fall back to the label text from the
                                // server.
                                getView().showToast(result.getLabel());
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

    /**
     * 更改邮箱
     */
    public void modifyEmail(String email, String code) {
        // Sent to the account API rather than SSO; type is an int 1, and the code key is plain
        // code.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("email", email);
        map.put("code", code);
        new RetrofitHelper(Api.OpenStackAPI()).modifyChildAccountInfo(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (getView() != null) {
                            // This API reports success as the integer 200, not a string code.
                            if (result.getCode() == 200) {
                                //修改成功
                                getView().bindEmailSuccess();
                                // Success is reported through bindEmailSuccess, so the activity's
                                // message depends on its isBind flag.
                                getView().hideProgress();
                            } else {
                                // Any non-200 result shows the server's message and leaves the
                                // screen open.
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

    /**
     * 发送邮箱验证码
     */
    public void sendModifyCode(String email, boolean modify) {
        // The email and flag are passed as call arguments, not a body; the activity passes modify
        // as true when an address is already stored.
        new RetrofitHelper(Api.IsTest()).sendEmailCode(email, modify)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<Result>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Result result) {
                        if (getView() != null) {
                            // Hidden first, as in sendEmailCode, so both send paths clear the
                            // loading layer on any reply.
                            getView().hideProgress();
                            // Only 200 starts the countdown; any other result just shows its
                            // message.
                            if (result.getCode() == 200) {
                                //发送成功
                                getView().sendCodeSuccess();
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


    @Override
    protected void onViewDestroy() {
        // clear disposes each tracked subscription and leaves the container empty and reusable.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
