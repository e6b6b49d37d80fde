/*
 * Runs the network calls for the email screen: sending a code and submitting an address plus code.
 * Each method works on either the SSO endpoints or the sub-account endpoints. Every call builds a
 * fresh helper, runs the request on the IO scheduler and delivers the result on the main thread.
 * Each result is mapped to a view callback or a toast. Every subscription is tied to the owner's
 * ON_DESTROY through AutoDispose and is also kept in a shared disposable set that onViewDestroy
 * clears. The view is null-checked before each callback, since it may already be gone when a reply
 * arrives.
 */
package com.calnebex.ui.setting.bindemail;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.Model;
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
     * Holds the subscription of each request made by this presenter, so onViewDestroy can dispose
     * any still running.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    //发送邮箱验证码
    public void sendEmailCode(HashMap<String, Object> map){

        // The SSO base URL is fetched on each call, and the map from the activity is sent as the
        // request body.
        SSORetrofitHelper ssoRetrofitHelper = new SSORetrofitHelper(SSOApi.getSsoUrl());
        ssoRetrofitHelper.getSSOEmailSent(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult ssoResult) {
                        if (getView() != null) {
                            // Progress is hidden before branching, so every reply clears the
                            // loading layer. Only "Common.Success" starts the countdown.
                            getView().hideProgress();
                            if(ssoResult.getCode().equals("Common.Success")){
                                getView().sendCodeSuccess();
                            }else if(ssoResult.getCode().equals("Account.Email.Existed")){
                                // An already-registered address gets a fixed message, and other
                                // codes show the server's label.
                                getView().showToast("邮箱已存在");
                            }else{
                                getView().showToast(ssoResult.getLabel());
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

    //绑定邮箱
    public void bindEmail(String email,String emailCode){
        // The SSO bind endpoint takes the code under the key "emailCode".
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("emailCode", emailCode);
        SSORetrofitHelper ssoRetrofitHelper = new SSORetrofitHelper(SSOApi.getSsoUrl());
        ssoRetrofitHelper.getSSOEmailBind(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult ssoResult) {
                        if (getView() != null) {
                            // On success the view saves the email and finishes the activity, then
                            // progress is hidden.
                            if(ssoResult.getCode().equals("Common.Success")){
                                getView().bindEmailSuccess();
                                getView().hideProgress();
                            }else if(ssoResult.getCode().equals("Account.Email.Existed")){//邮箱已存在
                                getView().showToast("邮箱已存在");
                                getView().hideProgress();
                            }else if(ssoResult.getCode().equals("Code.Error")){//验证码错误
                                getView().showToast("验证码错误");
                                getView().hideProgress();
                            }else if(ssoResult.getCode().equals("Code.Overdue")){//验证码失效
                                getView().showToast("验证码已失效");
                                getView().hideProgress();
                            }else if(ssoResult.getCode().equals("Code.Error.More")){//次数过多
                                // This branch hides progress before the toast, while the others
                                // hide it after. Either way the layer is cleared.
                                getView().hideProgress();
                                getView().showToast("验证码错误次数太多");
                            }else{
                                getView().showToast(ssoResult.getLabel());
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
    //修改子账号邮箱地址
    public void modifyEmail(String email, String emailCode){
        Map<String, Object> map = new HashMap<>();
        // The sub-account endpoint gets type 1 and the code under "code", not "emailCode".
        map.put("type",1);
        map.put("email", email);
        map.put("code", emailCode);
        // Uses the base URL from Api.OpenStackAPI() rather than the SSO URL.
        RetrofitHelper retrofitHelper = new RetrofitHelper(Api.OpenStackAPI());
        retrofitHelper.modifyChildAccountInfo(RequestBodyHelper.makeRequestBody(map))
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
                            // Success is code 200, which is reported through bindEmailSuccess. The
                            // activity then shows the toast chosen by isBind.
                            if(result.getCode() == 200){
                                getView().bindEmailSuccess();
                                getView().hideProgress();
                            }else{
                                // Any other code shows the server's message.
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

    //发送修改邮箱验证码
    public void sendModifyCode(String email,boolean type){
    // This base URL comes from Api.IsTest().
    RetrofitHelper retrofitHelper = new RetrofitHelper(Api.IsTest());
    // The activity passes !isBind as the flag, which is true when an email was already stored.
    retrofitHelper.sendEmailCode(email,type)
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
                        getView().hideProgress();
                        // On code 200 the countdown starts, and otherwise the server message is
                        // shown.
                        if(result.getCode() == 200){
                            getView().sendCodeSuccess();
                        }else{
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
        // clear disposes every stored subscription, and the set can still take new ones
        // afterwards.
        if (null != compositeDisposable) {
            compositeDisposable.clear();
        }
    }
}
