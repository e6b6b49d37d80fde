/*
 * Saves the chosen auto-shutdown time through desktopStSave. On success, it stores the time on the
 * activity and refreshes its label. On failure, it only hides the loading layer and logs.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.calnebex.ui.devicemanage

import com.hjq.toast.Toaster
import com.calnebex.retrofitHelper.kotlinnet.QJYApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.calnebex.retrofitHelper.kotlinnet.bean.SetStrategy
import com.calnebex.utils.TimerUtils
import com.calnebex.utils.toJson
import com.rayvision.core.log.L

import kotlin.jvm.internal.Ref

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Wraps isOpen in a fresh IntRef, whose value becomes the first SetStrategy argument.
 */
suspend fun saveShutdownTime(isOpen: Int, activity: DeviceManageActivity) =
    activity.saveShutdownStrategy(Ref.IntRef().also { it.element = isOpen })

suspend fun DeviceManageActivity.saveShutdownStrategy(state: Ref.IntRef) {
    // This line runs outside runCatching, so a null selectShutdownTimeText makes the !! throw to
    // the caller.
    val setStrategy = SetStrategy(state.element, selectShutdownTimeText!!.time, "exclusive", userVirtualBean.virtualId)
    val result = runCatching {
        RepoNetwork.getService(QJYApi::class.java)
            .desktopStSave(RequestBody.create(MediaType.parse("application/json"), setStrategy.toJson()))
    }
    result.onSuccess {
        showLoadingLayer(false)
        // Shows the message carried in the server response.
        Toaster.show(it.message)
        shutdownTime = selectShutdownTimeText!!.time
        binding.shutdownTime.text =
            if (shutdownTime == 0) "保持开机" else TimerUtils.minutesTime(shutdownTime)

        L.i(TAG, "setStrategy:$it")
    }
    result.onFailure {
        showLoadingLayer(false)
        L.i(TAG, "setStrategy:$it")
    }
}
