/*
 * Loads the user's cloud desktop list into userVirtualLiveData and falls back to the
 * "userDesktopListCache" MMKV entry when the server returns an error code or the request throws.
 * On a 200 reply, desktops with virtualStatus 1 and connection type 0 start a second step. That
 * step stores the user's shutdown policy, fetches shutdown strategies for those desktops and
 * attaches them to matching entries before the list is posted. isOffline tells observers whether
 * the posted list came from the cache.
 */
package com.calnebex.ui.main.cloudmvp

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.sylelio.utils.MmkvCache
import com.sylelio.utils.QJUtils
import com.calnebex.basemvvm.BaseViewModel
import com.calnebex.bean.GetUserVirtualBean
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.retrofitHelper.kotlinnet.QJCApi
import com.calnebex.retrofitHelper.kotlinnet.QJYApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.calnebex.utils.ErrorCodeUtils
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.toJson
import com.rayvision.core.log.L

import okhttp3.RequestBody

class CloudDesktopViewModel : BaseViewModel() {
    val userVirtualLiveData = MutableLiveData<UserVirtualsBean>()
    var currentUserVirtual: UserVirtualsBean.UserVirtual? = null
    var mVirtualId :Long = 0
    var isOffline = false
    fun getUserVirtual() {
        //逻辑：请求成功用新数据；返回错误码或请求失败时用缓存数据，无缓存时提示错误
        val getUserVirtualBean = GetUserVirtualBean(1, 200)
        val jsonBody = Gson().toJson(getUserVirtualBean)
        val requestBody = RequestBody.create(QJUtils.getMediaType(), jsonBody)

        launch {
            runCatching {
                RepoNetwork.getService(QJYApi::class.java).getUserVirtual(requestBody)
            }.onSuccess {
                isShowLoading.value = false
                // Only code 200 counts as fresh data; any other code takes the cache path.
                if (200 == it.code) {
                    isOffline = false
                    if (it.data == null) {
                        // Observers receive null here, not the cached list.
                        userVirtualLiveData.postValue(null)
                    } else
                        checkShutdownLoading(it.data!!)
                } else {
                    // Set on every non-200 code, even when no cache exists and only a toast is
                    // shown.
                    isOffline = true
                    val cache =
                        MmkvCache.getObj("userDesktopListCache", UserVirtualsBean::class.java)
                    if (cache != null) {
                        userVirtualLiveData.postValue(cache)
                    } else {
                        Toaster.show(it.message)
                    }
                }

            }.onFailure {
                isShowLoading.value = false
                val cache =
                    MmkvCache.getObj("userDesktopListCache", UserVirtualsBean::class.java)
                if (cache != null) {
                    // When there is no cache, isOffline keeps its previous value and the error
                    // goes to ErrorCodeUtils.
                    isOffline = true
                    userVirtualLiveData.postValue(cache)
                    L.i(TAG, "getUserVirtual fail has cache")
                } else {
                    ErrorCodeUtils.getErrorCodeUtils(it)
                    L.i(TAG, "getUserVirtual fail", it)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        L.i(
            TAG,
            "onCleared: viewModelScope is being cancelled, getUserVirtual will get IOException(Canceled)"
        )
    }

    suspend fun getUserInfo() {
        //获取关机策略
        val result = RepoNetwork.getService(QJCApi::class.java).getUserInfo()
        // On a non-200 code the stored values are left untouched; null data stores 0, 0 and an
        // empty time.
        if (result.code == 200) {
            UserInforUtils.putStopTimeOut(result.data?.stopTimeOut ?: 0)
            UserInforUtils.putStopStrategy(result.data?.stopStrategy ?: 0)
            UserInforUtils.putStopStrategyTime(result.data?.updateTime ?: "")
            L.i(
                TAG,
                "stopTimeOut:${result.data?.stopTimeOut},stopStrategy:${result.data?.stopStrategy},updateTime:${result.data?.updateTime}"
            )
        }
    }

    /**
     * Does not set isShowLoading; the caller has already cleared it.
     */
    private fun checkShutdownLoading(userVirtual: UserVirtualsBean) {
        val tempList: MutableList<UserVirtualsBean.UserVirtual> = arrayListOf()
        for (userVirtualTemp in userVirtual.result) {
            // Only these desktops have their strategies requested. The attach loop below still
            // visits every desktop.
            if (userVirtualTemp.virtualStatus == 1 && userVirtualTemp.virtualConnectionVo?.type == 0) {
                tempList.add(userVirtualTemp)
            }
        }
        // With no matching desktop, both network calls are skipped and the list is posted at once.
        if (tempList.isEmpty()) {
            userVirtualLiveData.postValue(userVirtual)
            L.i(TAG, "getShutdownInfo null")
            return
        }

        launch {
            // getUserInfo runs inside runCatching, so its exceptions also reach onFailure. It runs
            // first, so the policy is stored before the strategy request.
            runCatching {
                //获取用户的关机策略
                getUserInfo()

                val virtualIds = tempList.map { it.virtualId }.toList()

                //获取多个虚机的关机信息
                val map = virtualIds.toJson()
                val requestBody = RequestBody.create(QJUtils.getMediaType(), map)
                val result =
                    RepoNetwork.getService(QJYApi::class.java).getStrategyList(requestBody)
                if (result.data != null) {
                    for (uv in userVirtual.result) {
                        // Ids are compared as Long. A desktop with no matching entry gets
                        // setShutdownStrategy(null).
                        val find = result.data?.firstOrNull { it?.virtualId?.toLong() == uv?.virtualId }
                        uv.setShutdownStrategy(find)
                    }
                }

                L.i(TAG, "getShutdownInfo ${result.data}")
            }.onSuccess {
                // The list is posted in both the success and failure branches, so observers always
                // get it. On failure, entries may have no strategy attached.
                userVirtualLiveData.postValue(userVirtual)
                L.i(TAG, "getShutdownInfo success")
            }
                .onFailure {
                    L.i(TAG, "getShutdownInfo fail $it")
                    userVirtualLiveData.postValue(userVirtual)
                }
        }
    }


}
