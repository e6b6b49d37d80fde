/*
 * Reports whether the current user counts as real-name verified, meaning a stored realState of 2.
 * ensureRealName shows loading, then fetches fresh user info in the owner's lifecycleScope. On a
 * 200 response with data it saves that info and reports its realState; on any other code, missing
 * data or an exception it falls back to the locally stored state. Every path ends in notifyResult,
 * which always hides loading but delivers the result only while the owner is at least STARTED.
 */
package com.calnebex.utils

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sylelio.utils.QJUtils
import com.calnebex.retrofitHelper.kotlinnet.QJCApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.rayvision.core.log.L
import kotlinx.coroutines.launch

/**
 * 实名校验统一入口。
 * 会重新拉取最新用户信息。
 */
object RealNameUtils {

    private const val TAG = "RealNameUtils"

    interface ResultCallback {
        /**
         * @param isRealNamed true 已实名；false 未实名
         */
        fun onResult(isRealNamed: Boolean)
    }

    interface LoadingCallback {
        fun onLoading(show: Boolean)
    }

    @JvmStatic
    fun isRealNamed(context: Context): Boolean {
        return UserInforUtils.getRealState(context) == 2
    }

    /**
     * 强制从接口拉取用户信息并回调实名状态。
     *
     * @param lifecycleOwner 用生命周期绑定协程，页面未处于 STARTED 时不回调
     */
    @JvmStatic
    fun ensureRealName(
        lifecycleOwner: LifecycleOwner,
        loadingCallback: LoadingCallback? = null,
        resultCallback: ResultCallback,
    ) {
        val context = QJUtils.getContext()
        loadingCallback?.onLoading(true)
        lifecycleOwner.lifecycleScope.launch {
            try {
                val result = RepoNetwork.getService(QJCApi::class.java).getUserInfo()
                val userInfo = result.data
                if (result.code == 200 && userInfo != null) {
                    UserInforUtils.saveUserInfor(context, userInfo, false)
                    L.i(TAG, "ensureRealName success realState=${userInfo.realState}")
                    notifyResult(lifecycleOwner, loadingCallback, resultCallback, userInfo.realState == 2)
                } else {
                    L.i(TAG, "ensureRealName fail code=${result.code} msg=${result.message}")
                    // 接口失败时按本地状态降级
                    notifyResult(lifecycleOwner, loadingCallback, resultCallback, isRealNamed(context))
                }
            } catch (e: Exception) {
                // Cancelling the lifecycleScope when the owner is destroyed also throws here, so
                // loading is still cleared while the result is dropped because the owner is below
                // STARTED.
                L.i(TAG, "ensureRealName error $e")
                notifyResult(lifecycleOwner, loadingCallback, resultCallback, isRealNamed(context))
            }
        }
    }

    @JvmStatic
    fun ensureRealName(lifecycleOwner: LifecycleOwner, resultCallback: ResultCallback) {
        // Overload for callers that cannot use the default parameter, such as Java, passing no
        // loading callback.
        ensureRealName(lifecycleOwner, null, resultCallback)
    }

    private fun notifyResult(
        lifecycleOwner: LifecycleOwner,
        loadingCallback: LoadingCallback?,
        resultCallback: ResultCallback,
        isRealNamed: Boolean,
    ) {
        loadingCallback?.onLoading(false)
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            resultCallback.onResult(isRealNamed)
        }
    }
}
