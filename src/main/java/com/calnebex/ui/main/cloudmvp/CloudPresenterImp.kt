/*
 * Runs the cloud-device screen's network calls and hands their results to the view, as the
 * presenter between CloudModel and CloudView. Each public method gets an RxJava stream from the
 * model (or from Repo for banners), subscribes on the IO scheduler, observes on the main thread,
 * and binds the subscription to the lifecycle owner until ON_DESTROY through AutoDispose. Every
 * observer also registers its Disposable in compositeDisposable, which onViewDestroy clears after
 * asking the model to stop its requests. Most handlers branch on Result.code: 200 delivers data,
 * 1403 starts the real-name flow in some calls, and other codes show the server message. The view
 * is null-checked before use, so late results after the view is gone are dropped.
 */
package com.calnebex.ui.main.cloudmvp

import androidx.lifecycle.Lifecycle
import com.sylelio.melrarix.BaseMvpPresenter
import com.sylelio.utils.QJL
import com.calnebex.bean.Banner
import com.calnebex.bean.FindUserCouponsBean
import com.calnebex.bean.PromptBean
import com.calnebex.bean.RaysyncServerBean
import com.calnebex.bean.RealNameTokenBean
import com.calnebex.bean.RegionDataBean
import com.calnebex.bean.Result
import com.calnebex.retrofitHelper.Repo
import com.calnebex.retrofitHelper.RequestBodyHelper
import com.calnebex.utils.ErrorCodeUtils
import com.calnebex.utils.e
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

/**
 * Presenter for the cloud screen; model, view and lifecyLeOwner are not declared here and come
 * from BaseMvpPresenter, and every request method is a no-op while model is null, except
 * getBannerList, which never reads model.
 */
class CloudPresenterImp : BaseMvpPresenter<CloudModel, CloudView>() {
    /**
     * Log tag used by the error logging in addVirtual and getPromptList and by the onNext logging
     * in startVirtual.
     */
    private val TAG = "CloudPresenterImp"

    /**
     * Holds the Disposable of every subscription this presenter starts; clear() disposes them all
     * but, unlike dispose(), leaves the container usable for later adds.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Stops the model's own requests first and then disposes the tracked subscriptions; when model
     * is null neither step runs. This overlaps with AutoDispose, which already ends each stream at
     * ON_DESTROY.
     */
    override fun onViewDestroy() {
        if (model != null) {
            model!!.stopRequest()
            compositeDisposable.clear() //取消订阅添加的所有观察者
        }
    }

    /**
     * Sends the caller-built request body unchanged. A 200 passes the whole Result (not just data)
     * to view.addVirtual, a 1403 sends the user to real-name verification instead of showing a
     * toast, and any other code shows Result.message; progress is hidden after each branch.
     */
    fun addVirtual(body: RequestBody) {
        if (model != null) {
            model!!.addVirtual(body)
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    // Registering here lets onViewDestroy cancel the request even if the lifecycle
                    // event has not arrived yet.
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(value: Result<*>) {
                        if (view != null) {
                            // Example: a response with code 1403 never reaches view.addVirtual or
                            // showToast; only getRealName and hideProgress run.
                            if (value.code == 200) {
                                view!!.addVirtual(value)
                                view!!.hideProgress()
                            } else if (value.code == 1403) {
                                view!!.getRealName()
                                view!!.hideProgress()
                            } else {
                                view!!.showToast(value.message)
                                view!!.hideProgress()

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Logs the failure under TAG before touching the view, so it is recorded
                        // even when the view is already gone.
                        e(TAG, "addVirtual", e)
                        if (view != null) {
                            view!!.hideProgress()
                            // The throwable is handed to ErrorCodeUtils after the progress
                            // indicator is hidden.
                            ErrorCodeUtils.getErrorCodeUtils(e)
                        }
                    }

                    // Left empty because a single response is handled entirely in onNext.
                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * Same request shape and code branching as addVirtual (200 to view.startVirtual, 1403 to
     * real-name, other codes to a toast), with two differences: each response is logged before
     * branching, and cancelled requests are silently ignored in onError.
     */
    fun startVirtual(body: RequestBody) {
        if (model != null) {
            model!!.startVirtual(body)
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(value: Result<*>) {
                        // Logs the full Result for every response, whatever its code.
                        QJL.e(TAG, "startVirtual onNext:${value}  ---")
                        if (view != null) {
                            if (value.code == 200) {
                                // Like addVirtual, the view receives the whole Result object, so
                                // it reads data itself.
                                view!!.startVirtual(value)
                                view!!.hideProgress()
                            } else if (value.code == 1403) {
                                view!!.getRealName()
                                view!!.hideProgress()
                            } else {
                                view!!.showToast(value.message)
                                view!!.hideProgress()

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.hideProgress()
                            // A throwable whose string form contains "Canceled" ends here without
                            // reaching ErrorCodeUtils; progress was already hidden above, so the
                            // indicator still goes away. The match is case-sensitive: "canceled"
                            // in lower case does not match and goes to ErrorCodeUtils.
                            if (e.toString().contains("Canceled")) {
                                return
                            } else {
                                ErrorCodeUtils.getErrorCodeUtils(e)

                            }
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * Unlike add and start, there is no 1403 branch here: every non-200 code, including 1403, is
     * shown as a toast of Result.message.
     */
    fun stopVirtual(body: RequestBody) {
        if (model != null) {
            model!!.stopVirtual(body)
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(value: Result<*>) {
                        if (view != null) {
                            if (value.code == 200) {
                                view!!.stopVirtual(value)
                                view!!.hideProgress()
                            } else {
                                view!!.showToast(value.message)
                                view!!.hideProgress()

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            // ErrorCodeUtils runs before hideProgress here, the reverse of the
                            // order used by the other ErrorCodeUtils handlers.
                            ErrorCodeUtils.getErrorCodeUtils(e)
                            view!!.hideProgress()
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * Deletes with the caller's request body; on 200 the view is only told that the delete
     * succeeded (setDelete takes no argument), so the response data is not passed on.
     */
    fun deleteVirtual(body: RequestBody) {
        if (model != null) {
            model!!.deleteVirtual(body)
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(value: Result<*>) {
                        if (view != null) {
                            if (value.code == 200) {
                                view!!.setDelete()
                                view!!.hideProgress()
                            } else {
                                view!!.showToast(value.message)
                                view!!.hideProgress()

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.hideProgress()
                            ErrorCodeUtils.getErrorCodeUtils(e)
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * virtualId is not added to the request by this method; it is captured by the observer and
     * handed back with the result, so the view can tell which device the returned info belongs to.
     */
    fun getStopVirtualInfo(body: RequestBody, virtualId: Long) {
        if (model != null) {
            model!!.getStopVirtualInfo(body)
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(value: Result<*>) {
                        if (view != null) {
                            if (value.code == 200) {
                                // Passes the whole Result together with the virtualId captured
                                // from the call.
                                view!!.setStopVirtualInfo(value, virtualId)
                            } else {
                                view!!.showToast(value.message)
                            }
                            // hideProgress is called once after either branch instead of inside
                            // each one.
                            view!!.hideProgress()
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.hideProgress()
                            ErrorCodeUtils.getErrorCodeUtils(e)
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /*
    * 获取地区接口
    * */
    fun getRegionData() {
        // Fetches the region list; on 200 the view gets value.data, the list itself, rather than
        // the Result wrapper.
        if (model != null) {
            // The map stays empty, so the request body carries no fields; RequestBodyHelper is
            // still used so the call gets a body in the same format as the others.
            var map = HashMap<String, Any>()
            model!!.getRegionList(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<List<RegionDataBean>>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(value: Result<List<RegionDataBean>>) {
                        if (view != null) {
                            if (value.code == 200) {
                                view!!.setRegionData(value.data)
                                view!!.hideProgress()
                            } else {
                                view!!.showToast(value.message)
                                view!!.hideProgress()

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.hideProgress()
                            ErrorCodeUtils.getErrorCodeUtils(e)
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * Takes no arguments and sends no body; on 200 the token bean in result.data goes to the view.
     */
    fun getRealNameToken() {
        if (model != null) {
            model!!.getRealNameToken()
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<RealNameTokenBean>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(result: Result<RealNameTokenBean>) {
                        if (view != null) {
                            if (result.code == 200) {
                                view!!.getRealNameToken(result.data)
                                view!!.hideProgress()
                            } else {
                                view!!.showToast(result.message)
                                view!!.hideProgress()
                            }
                        }
                    }

                    // From this method on, most request failures go to view.showLoadFailMsg
                    // instead of ErrorCodeUtils, so the view decides how to show them.
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.showLoadFailMsg(e)
                            view!!.hideProgress()
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /*
    * 获取活动  优惠券列表接口
    * */
    fun getActivityCouponList() {
        // Loads the activity coupon list with no request parameters and passes result.data, a list
        // of coupon beans, to the view on 200.
        if (model != null) {
            model!!.getActivityCouponList()
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(result: Result<List<FindUserCouponsBean.ResultBean.CouponVoListBean>>) {
                        if (view != null) {
                            if (result.code == 200) {
                                // Progress is hidden before the list is delivered here, while most
                                // other success branches deliver first and hide afterwards.
                                view!!.hideProgress()
                                view!!.getActivityCouponList(result.data)
                            } else {
                                view!!.showToast(result.message)
                                view!!.hideProgress()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.showLoadFailMsg(e)
                            view!!.hideProgress()
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /*
    * 上报虚拟机连接记录
    * */
    fun uploadConnectRecord(virtualId: Long, type: Int) {
        // Reports a connection record for one device, sending virtualId and type as the two body
        // fields, for example virtualId 42 and type 1 become a body holding virtualId 42 and type
        // 1.
        if (model != null) {
            var map = HashMap<String, Any>()
            map["virtualId"] = virtualId
            map["type"] = type
            model!!.uploadConnectRecord(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    // The result code is not checked: success, any error code, and the onError
                    // path below all call the same view callback with the original virtualId and
                    // type, so the view continues the same way whatever the server says.
                    override fun onNext(result: Result<*>) {
                        if (view != null) {
                            view!!.uploadConnectRecordResult(virtualId, type)
                        }
                    }

                    // No progress indicator is touched in this method, and the failure itself is
                    // not logged or shown.
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.uploadConnectRecordResult(virtualId, type)
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /*
    * 重建雲豌豆
    * */
    fun virtualRebuild(virtualId: Long) {
        // Rebuilds one device identified by virtualId, the only body field; on 200 the whole
        // Result goes to view.virtualRebuild, 1403 triggers real-name verification, and other
        // codes show the message.
        if (model != null) {
            var map = HashMap<String, Any>()
            map["virtualId"] = virtualId
            model!!.virtualRebuild(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(result: Result<*>) {
                        if (view != null) {
                            if (result.code == 200) {
                                view!!.virtualRebuild(result)
                            } else if (result.code == 1403) {
                                view!!.getRealName()
                            } else {
                                view!!.showToast(result.message)
                            }
                            // Hidden once after the branch, so every response code clears the
                            // progress indicator.
                            view!!.hideProgress()
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.showLoadFailMsg(e)
                            view!!.hideProgress()
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /*
    * 重启雲豌豆
    * */
    fun restartVirtual(virtualId: Long) {
        // Same shape as virtualRebuild, but calls the restart endpoint and, on 200,
        // view.restartVirtual.
        if (model != null) {
            var map = HashMap<String, Any>()
            map["virtualId"] = virtualId
            model!!.restartVirtual(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(result: Result<*>) {
                        if (view != null) {
                            if (result.code == 200) {
                                view!!.restartVirtual(result)
                            } else if (result.code == 1403) {
                                view!!.getRealName()
                            } else {
                                view!!.showToast(result.message)
                            }
                            view!!.hideProgress()
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.showLoadFailMsg(e)
                            view!!.hideProgress()
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /*
    * 获取光联信息
    * */
    fun getRaysyncServer(regionId: Long) {
        // Looks up the Raysync server for a region, with regionId as the only body field.
        if (model != null) {
            var map = HashMap<String, Any>()
            map["regionId"] = regionId
            model!!.getRaysyncServer(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<RaysyncServerBean>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(result: Result<RaysyncServerBean>) {
                        if (view != null) {
                            // Progress is hidden before branching, so all three outcomes below
                            // clear it.
                            view!!.hideProgress()
                            if (result.code == 200) {
                                view!!.getRaysyncServer(result.data)
                            } else if (result.code == 100) {
                                view!!.hideRaysyncServer()
                            } else {
                                view!!.showToast(result.message)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.showLoadFailMsg(e)
                            view!!.hideProgress()
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /*
    * 获取是否可以增加儿童雲豌豆
    * */
    fun childCheckNumber(regionId: Long) {
        // Asks whether another child device may be added in the given region; on 200 the answer is
        // read from a canAdd field inside result.data.
        if (model != null) {
            var map = HashMap<String, Any>()
            map["regionId"] = regionId
            model!!.childCheckNumber(RequestBodyHelper.makeRequestBody(map))
                .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
                .`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            lifecyLeOwner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(object : Observer<Result<*>> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(result: Result<*>) {
                        if (view != null) {
                            if (result.code == 200) {
                                try {
                                    // Parses the string form of data as JSON. If data is null,
                                    // Kotlin's toString gives "null", which is not a JSON object,
                                    // so the JSONException path below runs.
                                    val obj = JSONObject(result.data.toString())
                                    // When canAdd is missing, the view gets no answer at all, but
                                    // progress is still hidden. Example: data text {"canAdd":true}
                                    // calls childCheckNumber(true); {"other":1} calls nothing.
                                    if (obj.has("canAdd")) {
                                        // getBoolean accepts a JSON boolean or the strings
                                        // "true"/"false" in any case; any other value throws
                                        // JSONException and ends in the catch below.
                                        var canAdd = obj.getBoolean("canAdd")
                                        view!!.childCheckNumber(canAdd)
                                    }
                                    view!!.hideProgress()
                                } catch (e: JSONException) {
                                    // Parse failures are only printed; the view gets no callback
                                    // apart from hideProgress and shows no message.
                                    e.printStackTrace()
                                    view!!.hideProgress()
                                }

                            } else {
                                view!!.showToast(result.message)
                                view!!.hideProgress()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            view!!.showLoadFailMsg(e)
                            view!!.hideProgress()
                        }
                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * Loads the prompt list. Unlike the methods above, it never shows or hides progress and
     * ignores any non-200 code without a message.
     */
    fun getPromptList() {
        if (model == null) {
            return
        }
        model!!.getPromptList()
            .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecyLeOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : Observer<Result<List<PromptBean>>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(result: Result<List<PromptBean>>) {
                    if (result.code == 200) {
                        // A safe call is used instead of the explicit null check used elsewhere,
                        // so a result arriving after the view is gone is dropped.
                        view?.setPromptList(result.data)
                    }
                }

                override fun onError(e: Throwable) {
                    // Failures are only logged under TAG; the view is not told.
                    e(TAG, "getPromptList", e)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Goes straight to Repo instead of the model, so it runs even when model is null; it still
     * uses the same scheduler pair, lifecycle binding and compositeDisposable as the model-backed
     * calls.
     */
    fun getBannerList() {
        Repo.getBanner()
            .subscribeOn(Schedulers.io())         //在IO线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread())          //回到主线程处理请求结果
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecyLeOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            )
            .subscribe(object : Observer<Result<List<Banner>>> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(result: Result<List<Banner>>) {
                    // Banners are set only when the view exists and the code is 200; every other
                    // case is silently ignored, with no toast and no progress change.
                    if (view != null && result.code == 200) {
                        view!!.setBanner(result.data)
                    }
                }

                override fun onError(e: Throwable) {
                    // Logs the exception text under the literal tag "getBannerList" instead of
                    // TAG, and does not notify the view.
                    QJL.e("getBannerList", QJL.getExceptionString(e))
                }

                override fun onComplete() {

                }
            })
    }


}
