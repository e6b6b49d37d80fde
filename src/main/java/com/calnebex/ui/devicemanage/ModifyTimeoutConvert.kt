/*
 * Sends a request to change the conversion strategy for the current userVirtualBean and updates
 * the device management screen with the outcome. Any exception from building or sending the
 * request is caught by runCatching instead of being thrown. Either way, the loading layer is
 * hidden and the result is logged.
 */
package com.calnebex.ui.devicemanage

import com.hjq.toast.Toaster
import com.sylelio.utils.QJUtils
import com.calnebex.dialog.CommonDialog
import com.calnebex.retrofitHelper.kotlinnet.QJYApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.calnebex.utils.toJson
import com.calnebex.view.BaseCloudTopView
import com.rayvision.core.log.L

import okhttp3.RequestBody

/**
 * Wrapper that lets callers pass the activity as an argument instead of using it as the receiver.
 */
suspend fun saveTimeoutConvert(activity: DeviceManageActivity, type: Int) = activity.modifyTimeoutConvert(type)

suspend fun DeviceManageActivity.modifyTimeoutConvert(type: Int) {
    val result = runCatching {
        val map = HashMap<String, Any>()
        map["virtualId"] = userVirtualBean.virtualId
        map["type"] = type
        // Type 0 sends a maxConsumption of 0, and any other type sends 199.
        map["maxConsumption"] = if (type == 0) 0 else 199
        val body = RequestBody.create(QJUtils.getMediaType(), map.toJson())
        RepoNetwork.getService(QJYApi::class.java).modifyConvertStrategy(body)
    }
    result.onSuccess {
        showLoadingLayer(false)
        if (type == 0) {
            Toaster.show("修改成功")
        } else {
            CommonDialog().show("套餐时长即将用尽",
                "您的套餐时长剩余${BaseCloudTopView.getRemainingTimeStr(userVirtualBean.remainingTime)}，时长用完后将自动转为按需计费模式请确保账号余额充足。",
                false,
                activity = this)
        }
        // Only updated on success, so the label keeps its old text after a failure.
        binding.timeoutStrategy.text = selectTimeoutText

        L.i(TAG, "setStrategy:$it")
    }
    result.onFailure {
        showLoadingLayer(false)
        L.i(TAG, "setStrategy:$it")
    }
}
