/*
 * Loads the user's virtual desktop list and a desktop's connection details from the network and
 * publishes them through LiveData, reading MMKV cache entries when the server returns a non-200
 * code or the call throws. A successful desktop list first goes through checkShutdownLoading,
 * which may call getUserInfo and fetch shutdown strategies before posting. isOffline records
 * whether the desktop list came from cache. mVirtualId selects which cached connection
 * getConnectionQdp reads, so it must be set before that call.
 */
package com.calnebex.fragment.cloudmvp

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.module.qdpdesktop.nvstream.ConnectionQdpBean
import com.calnebex.basemvvm.BaseViewModel
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.kotlinnet.QJCApi
import com.calnebex.kotlinnet.QJYApi
import com.calnebex.kotlinnet.RepoNetwork
import com.calnebex.utils.ErrorCodeUtils
import com.calnebex.utils.MmkvCache
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.toJson
import com.rayvision.core.log.L
import okhttp3.MediaType
import okhttp3.RequestBody

class CloudDesktopViewModel : BaseViewModel() {
    /**
     * Suffix of the connection cache key, e.g. 42 makes getConnectionQdp read
     * "qdpNewConnectionCache42".
     */
    var mVirtualId = 0L
    var currentUserVirtual: UserVirtualsBean.UserVirtual? = null

    //判断是否从缓存中取值，联网失败的情况下
    var isOffline = false
    /**
     * Observers must accept null, which is posted when the server answers 200 with no data.
     */
    val userVirtualLiveData = MutableLiveData<UserVirtualsBean>()
    val connectionQdp = MutableLiveData<ConnectionQdpBean>()

    /**
     * A 200 with data goes on to shutdown-strategy enrichment instead of being posted directly.
     * Other outcomes post the cached list if one exists.
     */
    fun getUserVirtual(body: RequestBody) {
        launch {
            runCatching {
                RepoNetwork.getService(QJYApi::class.java).getUserVirtual(body)
            }.onSuccess { api ->
                isShowLoading.value = false
                if (api.code == 200) {
                    isOffline = false
                    if (api.data == null) {
                        userVirtualLiveData.postValue(null)
                    } else {
                        checkShutdownLoading(api.data!!)
                    }
                } else {
                    // On a non-200 code, isOffline is set to true before the cache lookup, so it
                    // stays true even when no cache exists and only the server message is shown.
                    isOffline = true
                    val cacheInfo = MmkvCache.getObj(
                        "userDesktopListCache",
                        UserVirtualsBean::class.java
                    )
                    if (cacheInfo != null) {
                        userVirtualLiveData.postValue(cacheInfo)
                    } else {
                        Toaster.show(api.message)
                    }
                }
            }.onFailure { error ->
                isShowLoading.value = false
                val cacheInfo = MmkvCache.getObj(
                    "userDesktopListCache",
                    UserVirtualsBean::class.java
                )
                if (cacheInfo != null) {
                    // Unlike the non-200 branch, a thrown error sets isOffline only when a cached
                    // list is found.
                    isOffline = true
                    userVirtualLiveData.postValue(cacheInfo)
                    L.i(TAG, "getUserVirtual fail has cache")
                } else {
                    ErrorCodeUtils.getErrorCodeUtils(error)
                    L.i(TAG, "getUserVirtual fail", error)
                }
            }
        }
    }

    /**
     * isShowLoading is cleared only on paths that post nothing. Paths that post fresh or cached
     * data leave it unchanged.
     */
    fun getConnectionQdp(body: RequestBody) {
        launch {
            runCatching {
                RepoNetwork.getService(QJCApi::class.java).getConnectionQdp(body)
            }.onSuccess { api ->
                if (api.code == 200) {
                    connectionQdp.postValue(api.data)
                } else {
                    // The cache is keyed per machine, so a cached value is found only if an entry
                    // exists under the current mVirtualId.
                    val cacheInfo = MmkvCache.getObj(
                        "qdpNewConnectionCache$mVirtualId",
                        ConnectionQdpBean::class.java
                    )
                    if (cacheInfo != null) {
                        connectionQdp.postValue(cacheInfo)
                    } else {
                        isShowLoading.value = false
                        Toaster.show(api.message)
                    }
                }
            }.onFailure { error ->
                val cacheInfo = MmkvCache.getObj(
                    "qdpNewConnectionCache$mVirtualId",
                    ConnectionQdpBean::class.java
                )
                if (cacheInfo != null) {
                    connectionQdp.postValue(cacheInfo)
                    L.i(TAG, "getConnectionQdp fail has cache")
                } else {
                    isShowLoading.value = false
                    ErrorCodeUtils.getErrorCodeUtils(error)
                    L.i(TAG, "getConnectionQdp fail", error)
                }
            }
        }
    }

    /**
     * This can throw because it has no runCatching of its own. A non-200 code stores nothing,
     * while null data stores 0, 0 and an empty time string.
     */
    suspend fun getUserInfo() {
        val api = RepoNetwork.getService(QJCApi::class.java).getUserInfo()
        if (api.code == 200) {
            // 收到服务器的关机超时时间
            UserInforUtils.putStopTimeOut(api.data?.stopTimeOut ?: 0)
            // 收到服务器的关机策略
            UserInforUtils.putStopStrategy(api.data?.stopStrategy ?: 0)
            // 收到服务器关机策略，更新的时间
            UserInforUtils.putStopStrategyTime(api.data?.updateTime ?: "")

            L.i(
                TAG,
                "stopTimeOut:${api.data?.stopTimeOut},stopStrategy:${api.data?.stopStrategy},updateTime:${api.data?.updateTime}"
            )
        }
    }

    /**
     * Only machines with status 1 and connection type 0 need strategies. If none match, the list
     * is posted at once without the extra requests.
     */
    private fun checkShutdownLoading(userVirtual: UserVirtualsBean) {
        //过滤出状态为1且连接类型为0的虚机
        val mutableList =
            userVirtual.result.filter { it.virtualStatus == 1 && it.virtualConnectionVo?.type == 0 }
        if (mutableList.isEmpty()) {
            userVirtualLiveData.postValue(userVirtual)
            L.i(TAG, "getShutdownInfo null")
        } else {
            //获取到服务器配置的主机关机策略情况
            launch {
                runCatching {
                    // Runs first, so an exception here skips the strategy request and goes
                    // straight to onFailure.
                    getUserInfo()

                    // The selected IDs are sent as a JSON array in the request body.
                    val virtualIdList = mutableList.map { it.virtualId }.toList()
                    val requestBody = RequestBody.create(
                        MediaType.parse("application/json;charset=UTF-8"),
                        virtualIdList.toJson()
                    )
                    val strategyList =
                        RepoNetwork.getService(QJYApi::class.java).getStrategyList(requestBody)
                    if (strategyList.data != null) {
                        // Walks every machine in result, not only the filtered ones. A machine
                        // whose virtualId matches no returned entry gets shutdownStrategy set to
                        // null, overwriting any earlier value.
                        userVirtual.result.forEach { userVirtual ->
                            val firstOrNull =
                                strategyList.data?.firstOrNull { it?.virtualId?.toLong() == userVirtual?.virtualId }
                            userVirtual.shutdownStrategy = firstOrNull
                        }
                    }
                    L.i(TAG, "getShutdownInfo ${strategyList.data}")
                }.onSuccess {
                    userVirtualLiveData.postValue(userVirtual)
                    L.i(TAG, "getShutdownInfo success")
                }.onFailure { error ->
                    L.i(TAG, "getShutdownInfo fail $error")
                    // The list is still posted after an error, so observers receive it even when
                    // no strategies were applied.
                    userVirtualLiveData.postValue(userVirtual)
                }
            }
        }
    }
}
