/*
 * Drives the user-info screen. Each public method asks the model for one request, runs it on the
 * io scheduler, delivers results on the Android main thread, and binds the subscription to the
 * lifecycle owner's ON_DESTROY through AutoDispose. Every subscription is also added to one shared
 * CompositeDisposable, which onViewDestroy clears. Most responses with code 200 go to the matching
 * UserInfoView callback, other codes show the server message as a toast, and errors go to
 * showLoadFailMsg. getView() is null-checked in each callback, and no request is made when no
 * model is attached.
 */
package com.calnebex.fragment.userinfomvp;

import androidx.lifecycle.Lifecycle;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.bean.RealNameTokenBean;
import com.calnebex.bean.Result;
import com.calnebex.bean.SSOResult;
import com.calnebex.bean.SSOUserInfoBean;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.bean.UserInfoBean;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;

public class UserInfoPresenterImp extends BaseMvpPresenter<UserInfoModel, UserInfoView> {
    /**
     * Holds each subscription this presenter starts, added in onSubscribe, so onViewDestroy can
     * dispose any still running with one clear() call.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Sends the given body; a response is consumed with no view callback, and only an error
     * reaches the view through showLoadFailMsg.
     */
    public void loginOut(@Body RequestBody body) {
        if (model != null) {
            model.loginOut(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result>() {
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registered at subscribe time, before any data arrives, so clearing
                            // can cancel a request that is still in flight.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onComplete() {

                        }


                        @Override
                        public void onNext(Result result) {

                        }
                    });

        }
    }

    /**
     * Fetches the user info; code 200 hands the data to setUserInfo, any other code shows the
     * message, and both branches hide progress. Errors only call showLoadFailMsg and do not hide
     * progress.
     */
    public void getUserInfo() {
        if (model != null) {
            model.getUserInfo().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<UserInfoBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onComplete() {

                        }


                        @Override
                        public void onNext(Result<UserInfoBean> result) {
                            if (getView() != null) {
                                if (result.getCode() == 200) {
                                    getView().setUserInfo(result.getData());
                                    getView().hideProgress();
                                } else {
                                    getView().showToast(result.getMessage());
                                    getView().hideProgress();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 获取升级信息
     *
     * @param isActiveQuery 原样回传给视图的标记
     * @param version       当前版本号
     */
    public void getUpgradeInfo(boolean isActiveQuery, String version) {
        // Builds the body {"clientType":7,"currentVersion":version}. With org.json, put with a
        // null value drops the key, so a null version sends only clientType.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientType", 7);
            jsonObject.put("currentVersion", version);
        } catch (JSONException e) {
            // A put failure is only printed; the body is still built from whichever keys were
            // added.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonObject.toString());
        // The body is built before this check, but with no model attached nothing is sent.
        if (model != null) {
            model.getUpgradeInfo(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<UpgradeBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(Result<UpgradeBean> upgradeBeanResult) {
                            if (getView() != null) {
                                if (getView() != null) {
                                    // Both 200 and 100 count as success and pass the data plus the
                                    // caller's isActiveQuery flag through unchanged; progress is
                                    // hidden only in the other branch.
                                    if (upgradeBeanResult.getCode() == 200 || upgradeBeanResult.getCode() == 100) {
                                        getView().getUpgradeInfo(upgradeBeanResult.getData(), isActiveQuery);
                                    } else {
                                        getView().showToast(upgradeBeanResult.getMessage());
                                        getView().hideProgress();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Fetches the invite state and hands it to the view as a string rather than a typed bean.
     */
    public void getInviteState() {
        if (model != null) {
            model.getInviteState().subscribeOn(Schedulers.io())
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
                                    // The data's toString text is turned into JSON-like text by
                                    // plain string replacement. Traced for {state=1, count=3}: the
                                    // brace step gives {"state=1, count=3}, the comma step gives
                                    // {"state=1", "count=3}, the equals step gives {"state":"1",
                                    // "count":"3}, and the closing step gives {"state":"1",
                                    // "count":"3"}. Every value becomes a quoted string, and any
                                    // '=', '{', '}' or comma followed by whitespace inside a key
                                    // or value is rewritten too.
                                    String string = result.getData().toString();
                                    string = string.replace("{", "{\"")
                                            .replaceAll(",\\s+", "\", \"")
                                            .replace("=", "\":\"")
                                            .replace("}", "\"}");
                                    // The view gets the rewritten text and progress is hidden; any
                                    // code but 200 shows the message instead.
                                    getView().getInviteState(string);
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
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Fetches the real-name token through the helper the model builds from Api.OpenStackAPI(); the
     * view receives the token bean on code 200.
     */
    public void getRealNameToken() {
        if (model != null) {
            model.getRealNameToken().subscribeOn(Schedulers.io())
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
                                // Unlike getUserInfo, errors here also hide progress, so a failed
                                // request does not leave progress showing.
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
     * Checks, for the given region, whether the response allows another child to be added, and
     * passes the resulting canAdd boolean to the view.
     */
    public void childCheckNumber(int regionId) {
        if (model != null) {
            HashMap<String, Object> map = new HashMap<>();
            // The single-entry map becomes the request body through RequestBodyHelper, which
            // decides its encoding.
            map.put("regionId", regionId);

            model.childCheckNumber(RequestBodyHelper.makeRequestBody(map))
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
                                        // The data's toString must be valid JSON text. If parsing
                                        // fails, the error goes to the view and progress is
                                        // hidden. If canAdd is absent, the view is not called, but
                                        // progress is still hidden.
                                        JSONObject object = new JSONObject(result.getData().toString());
                                        if (object.has("canAdd")) {
                                            // org.json getBoolean also accepts the strings true
                                            // and false; any other value throws JSONException and
                                            // lands in the catch below.
                                            getView().childCheckNumber(object.getBoolean("canAdd"));
                                        }
                                        getView().hideProgress();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        getView().showLoadFailMsg(e);
                                        getView().hideProgress();
                                    }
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
     * Fetches the SSO user info through the SSO helper; SSOResult carries a string code, and
     * success is only the exact value Common.Success.
     */
    public void getSSOUserInfo() {
        if (model != null) {
            model.getSSOUserInfo().subscribeOn(Schedulers.io())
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
                                // Progress is hidden before the code is checked, so it is hidden
                                // on both success and failure.
                                getView().hideProgress();
                                if(result.getCode().equals("Common.Success")) {
                                    getView().getSSOUserInfo(result.getData());
                                }else {
                                    // Failures show the result's label rather than a message field
                                    // as the Result calls do.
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
    }


    /**
     * Runs when the view is destroyed: tells the model to stop, then clear() disposes every
     * tracked subscription while leaving the container usable for later calls. stopRequest does
     * nothing in UserInfoModelImp, so cancelling comes from clear(); with no model attached
     * nothing is cleared.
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
