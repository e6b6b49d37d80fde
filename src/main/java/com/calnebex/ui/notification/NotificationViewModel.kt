/*
 * Loads the message-center list from the server into messageFlow and marks messages as read.
 * getMailRecord sends a fixed request body through the coroutine-based API and replaces the flow's
 * value only when the reply code is 200. readMessage goes through the RxJava repository on the IO
 * scheduler and observes on the main thread. On a 200 reply it reloads the list with
 * getMailRecord, so the flow shows the new read state.
 */
package com.calnebex.ui.notification

import com.sylelio.utils.ResUtil
import com.calnebex.R
import com.calnebex.basemvvm.BaseViewModel
import com.calnebex.bean.Notification
import com.calnebex.bean.PageNotification
import com.calnebex.bean.RequestNotification
import com.calnebex.bean.Result
import com.calnebex.retrofitHelper.Repo
import com.calnebex.retrofitHelper.RequestBodyHelper
import com.calnebex.retrofitHelper.kotlinnet.QJYApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.calnebex.utils.toJson
import com.sylelio.baselibrary.toast.ToastUtils
import com.rayvision.core.log.L
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow

class NotificationViewModel : BaseViewModel() {
    /**
     * Starts empty. A failed or non-200 load leaves the previous list in place.
     */
    val messageFlow: MutableStateFlow<List<Notification>> = MutableStateFlow(emptyList())

    fun getMailRecord() {
        launch {
            isShowLoading.value = true
            L.i(TAG, "init notification")
            val json = RequestNotification(null, PageNotification(200, 1), 1, null).toJson()
            runCatching {
                (RepoNetwork.getService(QJYApi::class.java)).getMailRecord(
                    RequestBodyHelper.makeRequestBody(
                        json
                    )
                )
            }.apply {
                // apply runs before onSuccess and onFailure, so the loading indicator is cleared
                // whatever the outcome.
                isShowLoading.value = false
            }.onSuccess {
                if (it?.code == 200) {
                   // A null data or result body yields an empty list.
                   messageFlow.value = it.data?.result ?: emptyList()
                }
            }.onFailure {
                L.i(TAG, "getMailRecord $it")
            }
        }
    }

    fun readMessage(id: Int = 0, type: Int) {
        // Type 2 reads run without a loading indicator. The indicator shown here is cleared by
        // getMailRecord after a 200 reply, or directly when the read fails.
        if(type != 2) {
            isShowLoading.value = true
        }
        Repo.readMailRecord(id, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Result<Any>> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onError(e: Throwable) {
                    if (type != 2) {
                        isShowLoading.value = false
                    }
                }

                override fun onComplete() {
                }

                override fun onNext(t: Result<Any>) {
                    if (t.code == 200) {
                        // Only type 1 shows the all-read toast. The other types reload without it.
                        if (type == 1) {
                            ToastUtils.show(ResUtil.getString(R.string.all_message_read))
                        }
                        getMailRecord()
                    } else if (type != 2) {
                        isShowLoading.value = false
                    }
                }
            })
    }
}
