/*
 * Runs the user-info screen's network requests and routes their results to the view. Every request
 * follows the same path: it is subscribed on the IO scheduler, observed on the main thread, and
 * bound by AutoDispose to the lifecycle owner until ON_DESTROY. Each subscription is also added to
 * one shared CompositeDisposable, which onViewDestroy clears together with model.stopRequest().
 * Most replies use the numeric Result envelope, where code 200 hands data to the view and other
 * codes show the message as a toast. Stream errors go to showLoadFailMsg. Every method except
 * getNotificationUnReadCount does nothing at all while model is null.
 */
package com.calnebex.ui.main.userinfomvp

import androidx.lifecycle.Lifecycle
import com.sylelio.melrarix.BaseMvpPresenter
import com.sylelio.utils.QJUtils
import com.calnebex.bean.NoticeUnread
import com.calnebex.bean.RealNameTokenBean
import com.calnebex.bean.Result
import com.calnebex.bean.SSOResult
import com.calnebex.bean.SSOUserInfoBean
import com.calnebex.bean.UpgradeBean
import com.calnebex.bean.UserInfoBean
import com.calnebex.retrofitHelper.Repo
import com.calnebex.retrofitHelper.RequestBodyHelper
import com.rayvision.core.log.L
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.http.Body

/**
 * Presenter bound to UserInfoModel and UserInfoView. Both model and view are read on each callback
 * rather than captured, so a view detached mid-request is simply skipped by the null checks.
 */
class UserInfoPresenterImp : BaseMvpPresenter<UserInfoModel, UserInfoView>() {

    private val TAG = "UserInfoPresenterImp"
    /**
     * Collects the Disposable of every request made here. clear() in onViewDestroy disposes them
     * all but leaves the container usable, so later calls can still add to it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Sends the given body to the model's logout call without inspecting the reply, because onNext
     * is empty. Only a stream error reaches the view, and no branch hides the progress indicator.
     */
    fun loginOut(@Body requestBody: RequestBody?) {
        if (model != null) {
            model.loginOut(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                    Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : Observer<Result<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Tracked here so onViewDestroy can cancel the call, in addition to the
                        // AutoDispose ON_DESTROY binding.
                        compositeDisposable.add(d)
                    }

                    override fun onNext(data: Result<*>) {
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view.showLoadFailMsg(e)
                        }
                    }
                })
        }
    }

    /**
     * Fetches the profile and, on code 200, passes data to setUserInfo; any other code shows the
     * message. Both branches hide progress, but onError does not, so a failed request leaves the
     * indicator to the view.
     */
    fun getUserInfo() {
        if (model != null) {
            model.userInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                    Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : Observer<Result<UserInfoBean>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(s: Result<UserInfoBean>) {
                        if (view != null) {
                            if (s.code == 200) {
                                view.setUserInfo(s.data)
                                view.hideProgress()
                            } else {
                                view.showToast(s.message)
                                view.hideProgress()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view.showLoadFailMsg(e)
                        }
                    }
                })
        }
    }

    /**
     * Builds the body {"clientType":7,"currentVersion":version} and asks the model for upgrade
     * info. With org.json, putting a null version removes the key, so the body then carries only
     * clientType. jump is not sent and is only passed back to the view alongside the result.
     */
    fun getUpgradeInfo(jump: Boolean, version: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("clientType", 7)
            jsonObject.put("currentVersion", version)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // QJUtils.getMediaType() supplies the content type. The same helper is used for the notice
        // request below.
        val requestBody: RequestBody =
            RequestBody.create(QJUtils.getMediaType(), jsonObject.toString())
        if (model != null) {
            model.getUpgradeInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                    Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : Observer<Result<UpgradeBean>> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(upgradeBeanResult: Result<UpgradeBean>) {
                        if (view != null) {
                            if (view != null) {
                                // Unlike the other calls, code 100 is accepted as well as 200, and
                                // both hand data and jump to the view. This success path does not
                                // hide progress; only the failure branch does.
                                if (upgradeBeanResult.code == 200 || upgradeBeanResult.code == 100) {
                                    view.getUpgradeInfo(upgradeBeanResult.data, jump)
                                } else {
                                    view.showToast(upgradeBeanResult.message)
                                    view.hideProgress()
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view.showLoadFailMsg(e)
                        }
                    }
                })
        }
    }

    /**
     * A property whose getter performs the request, so each read of inviteState starts a new
     * network call and yields Unit. Reading it is the only way to trigger this request.
     */
    val inviteState: Unit
        get() {
            if (model != null) {
                model.inviteState
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                        Lifecycle.Event.ON_DESTROY)))
                    .subscribe(object : Observer<Result<*>> {

                        override fun onError(e: Throwable) {
                            if (view != null) {
                                view.showLoadFailMsg(e)
                            }
                        }

                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                            compositeDisposable.add(d)
                        }

                        override fun onNext(result: Result<*>) {
                            if (view != null) {
                                // getCode() and getMessage() are the same Result accessors that
                                // other methods reach through Kotlin property syntax.
                                if (result.getCode() == 200) {
                                    // Turns the map's toString() form into JSON-like text
                                    val inviteStateData =
                                        result.getData().toString().replace("{", "{\"")
                                            .replace(",\\s+".toRegex(), "\", \"")
                                            .replace("=", "\":\"")
                                            .replace("}", "\"}")
                                    // Worked example: a data map printing as {a=1, b=2} becomes
                                    // {"a=1, b=2}, then {"a=1", "b=2}, then {"a":"1", "b":"2}, and
                                    // finally {"a":"1", "b":"2"}. Every value comes out as a
                                    // quoted string, and the view receives that text rather than
                                    // the map.
                                    view.getInviteState(inviteStateData)
                                    view.hideProgress()
                                } else {
                                    view.showToast(result.getMessage())
                                    view.hideProgress()
                                }
                            }
                        }
                    })
            }
        }

    /**
     * Getter-triggered like inviteState, so each read requests a new real-name token. Here onError
     * also hides progress, so every outcome clears the indicator.
     */
    val realNameToken: Unit
        get() {
            if (model != null) {
                model.realNameToken
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                        Lifecycle.Event.ON_DESTROY)))
                    .subscribe(object : Observer<Result<RealNameTokenBean>> {

                        override fun onError(e: Throwable) {
                            if (view != null) {
                                view.showLoadFailMsg(e)
                                view.hideProgress()
                            }
                        }

                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                            compositeDisposable.add(d)
                        }

                        override fun onNext(result: Result<RealNameTokenBean>) {
                            if (view != null) {
                                if (result.getCode() == 200) {
                                    // getData() is passed through unchecked, so the view must
                                    // accept whatever the 200 reply carries, including null.
                                    view.getRealNameToken(result.getData())
                                    view.hideProgress()
                                } else {
                                    view.showToast(result.getMessage())
                                    view.hideProgress()
                                }
                            }
                        }
                    })
            }
        }

    /**
     * Sends {"regionId": regionId}, built by RequestBodyHelper, to the model's child-count check.
     * It then reads a boolean canAdd from the reply's data.
     */
    fun childCheckNumber(regionId : Int) {
        if (model != null) {
            val mapParams = HashMap<String,Any>()
            mapParams["regionId"] = regionId
            val requestBody = RequestBodyHelper.makeRequestBody(mapParams)
            model.childCheckNumber(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                    Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(result: Result<*>) {
                        if (view != null) {
                            if (result.code == 200) {
                                try {
                                    // data.toString() is reparsed as JSON. If canAdd is missing,
                                    // the view is not called but progress is still hidden. A parse
                                    // failure, or a canAdd that getBoolean cannot read as a
                                    // boolean, throws JSONException and is reported through
                                    // showLoadFailMsg.
                                    val jsonObject =
                                        JSONObject(result.data.toString())
                                    if (jsonObject.has("canAdd")) {
                                        view.childCheckNumber(jsonObject.getBoolean("canAdd"))
                                    }
                                    view.hideProgress()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                    view.showLoadFailMsg(e)
                                    view.hideProgress()
                                }
                            } else {
                                view.showToast(result.message)
                                view.hideProgress()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view.showLoadFailMsg(e)
                            view.hideProgress()
                        }
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Uses the separate SSOResult envelope, whose code is a string rather than a number. Its
     * failure text comes from getLabel() instead of a message field.
     */
    fun getSSOUserInfo() {
        if (model != null) {
            model.ssoUserInfo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                    Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : Observer<SSOResult<SSOUserInfoBean?>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(result: SSOResult<SSOUserInfoBean?>) {
                        if (view != null) {
                            // Progress is hidden before the code check, so it is cleared on
                            // success and on failure alike.
                            view.hideProgress()
                            // Only the exact string "Common.Success" counts as success. Any other
                            // code, including a null one, shows the label as a toast.
                            if (result.getCode() == "Common.Success") {
                                view.getSSOUserInfo(result.getData())
                            } else {
                                view.showToast(result.getLabel())
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view.showLoadFailMsg(e)
                            view.hideProgress()
                        }
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Runs only when model is non-null. In that case it asks the model to stop its requests and
     * disposes every subscription in compositeDisposable, including the notice request, which
     * never needed the model.
     */
    override fun onViewDestroy() {
        if (model != null) {
            model.stopRequest()
            compositeDisposable.clear()
        }
    }

    /**
     * Calls Repo directly rather than the model, so it runs even while model is null. It posts an
     * empty body with the QJUtils media type.
     */
    fun getNotificationUnReadCount() {
        val requestBody: RequestBody = RequestBody.create(QJUtils.getMediaType(),"");

        Repo.getNoticeRecords(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(),
                Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : Observer<Result<NoticeUnread>>{

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(result: Result<NoticeUnread>) {
                    // Logged before the view check, so the data is written even when no view is
                    // attached.
                    L.i(TAG, "getNotification " + result.data)
                    // The code field is never checked here. Whatever data arrives, including null
                    // on a failed code, goes straight to setNotificationUnReadCount, and the call
                    // is skipped only when view is null.
                    view?.apply {
                        setNotificationUnReadCount(result.data)
                    }
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        view.showLoadFailMsg(e)
                        view.hideProgress()
                    }
                }

                override fun onComplete() {}
            })
    }
}
