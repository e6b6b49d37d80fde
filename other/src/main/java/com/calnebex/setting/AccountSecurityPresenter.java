/*
 * Runs the account-security network requests for an AccountSecurityView: unbinding and binding
 * QQWX accounts by type, loading SSO user info, loading a real-name token and uploading a file.
 * Each public method builds a fresh helper for its endpoint, subscribes on the io scheduler and
 * observes on the main thread. It then turns the single response into a view callback, a toast
 * with the server's text or a load-failure message. SSO responses count as success when their code
 * string equals Common.Success, and the other API's when the int code is 200. Each subscription is
 * scoped to the lifecycle owner's ON_DESTROY by AutoDispose and also held in a shared
 * CompositeDisposable that onViewDestroy clears.
 */
package com.calnebex.setting;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.Model;
import com.calnebex.api.Api;
import com.calnebex.api.SSOApi;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountSecurityPresenter extends BaseMvpPresenter<Model, AccountSecurityView> {

    /**
     * Collects the Disposable of each request started by this presenter so onViewDestroy can
     * dispose any still running; it is only ever added to or cleared.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Sends an unbind request whose body holds only the given type under the key "type"; the same
     * type is handed back to unboundSuccess so the view knows which binding was removed.
     */
    public void unboundQQWX(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // A new SSO helper is built on each call from the current SSO base URL, so no helper is
        // kept between requests.
        SSORetrofitHelper helper = new SSORetrofitHelper(SSOApi.getSsoUrl());
        helper.getSSOLoggedUnBound(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the request with the shared composite; together with the
                        // AutoDispose scope, the call is disposed by whichever of the two comes
                        // first.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult result) {
                        // The view may already be detached when the response arrives on the main
                        // thread, so each callback is skipped when getView() returns null.
                        if (getView() != null) {
                            if (result.getCode().equals("Common.Success")) {
                                // On success only unboundSuccess is called and hideProgress is not
                                // called here, while the failure branch hides progress before
                                // showing the server's label.
                                getView().unboundSuccess(type);
                            } else {
                                getView().hideProgress();
                                getView().showToast(result.getLabel());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures arrive here instead of onNext; the view gets
                        // the raw Throwable and its progress indicator is hidden.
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
     * Sends a bind request with the caller-built map as its body; type is not added to the body,
     * it is only passed back to boundSuccess along with the full SSOResult.
     */
    public void boundQQWX(Map<String, Object> map, int type) {
        SSORetrofitHelper helper = new SSORetrofitHelper(SSOApi.getSsoUrl());
        helper.getSSOLoggedBound(RequestBodyHelper.makeRequestBody(map))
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
                            // Four outcomes: success passes the result to boundSuccess, two known
                            // conflict codes (this account already has a binding, or the
                            // third-party account is bound by another account) show fixed
                            // messages, and any other code shows the server's label; progress is
                            // hidden in every branch.
                            if (result.getCode().equals("Common.Success")) {
                                getView().boundSuccess(result, type);
                                getView().hideProgress();
                            } else if (result.getCode().equals("Account.ThirdParty.Has.Bound")) {
                                getView().hideProgress();
                                getView().showToast("已绑定第三方账号");
                            } else if (result.getCode().equals("Account.ThirdParty.Been.Bound")) {
                                getView().hideProgress();
                                getView().showToast("绑定失败，已被其他账号绑定");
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
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getSSOUserInfo() {
        SSORetrofitHelper helper = new SSORetrofitHelper(SSOApi.getSsoUrl());
        helper.getSSOUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<SSOResult<SSOUserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SSOResult<SSOUserInfoBean> result) {
                        if (getView() != null) {
                            // Progress is hidden before the code is checked, so it clears both on
                            // success and on a server-side failure.
                            getView().hideProgress();
                            if (result.getCode().equals("Common.Success")) {
                                // Only the data payload reaches the view, not the wrapping
                                // SSOResult.
                                getView().getSSOUserInfo(result.getData());
                            } else {
                                getView().showToast(result.getLabel());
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
     * Requests a real-name token from the non-SSO API, whose Result carries an int code and a
     * message instead of a code string and label.
     */
    public void getRealNameToken() {
        RetrofitHelper helper = new RetrofitHelper(Api.OpenStackAPI());
        helper.getRealNameToken()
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
                        if (getView() != null) {
                            // For example, a code of 200 passes the RealNameTokenBean to the view,
                            // while 401 or 500 shows result.getMessage() as a toast; progress is
                            // hidden in both cases.
                            if (result.getCode() == 200) {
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

    public void uploadOSSFile(File file) {
        // A null file returns at once without any view callback, so a progress indicator shown by
        // the caller stays visible.
        if (file == null) return;
        RetrofitHelper helper = new RetrofitHelper(Api.OpenStackAPI());
        // The body is the file itself, typed text/plain regardless of its real content; OkHttp
        // reads the file when the request is written on the io thread.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), file);
        // Sent as a multipart form part named "file" that carries the file's own name.
        helper.uploadOSSFile(MultipartBody.Part.createFormData("file", file.getName(), requestBody))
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
                            // On 200 only uploadFileSuccess is called, with no hideProgress; any
                            // other code hides progress and shows the message.
                            if (result.getCode() == 200) {
                                getView().uploadFileSuccess();
                            } else {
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

    /**
     * Disposes every request still tracked; clear() rather than dispose() keeps the composite
     * usable, so a request started later is still added normally instead of being disposed at
     * once.
     */
    @Override
    protected void onViewDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
