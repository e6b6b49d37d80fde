/*
 * Runs a two-step shutdown confirmation for a cloud desktop and then sends the stop request. The
 * first dialog asks whether to keep the desktop data, and the answer picks the wording of the
 * second dialog. Confirming the second dialog posts the request and notifies the listener. Nothing
 * is sent if the user cancels the second dialog.
 */
package com.calnebex.ui.main.cloudmvp

import androidx.fragment.app.FragmentActivity
import com.sylelio.utils.QJUtils
import com.calnebex.dialog.CommonDialog
import com.calnebex.retrofitHelper.kotlinnet.QJYApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.rayvision.core.log.L
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object ShutdownDialog {
    private const val TAG = "ShutdownDialog"

    /**
     * 展示保存数据对话框
     */
    fun showSaveDataDialog(
        activity: FragmentActivity,
        name: String,
        virtualId: Long,
        onShutdownListener: OnShutdownListener
    ) {
        CommonDialog().apply {
            // Both buttons lead to the second dialog; only the save flag passed to it differs.
            setMListener(object : CommonDialog.OnDialogClickListener {
                override fun onSure() {
                    showShutdown(activity, name, true, virtualId, onShutdownListener)
                }

                override fun onCancel() {
                    showShutdown(activity, name, false, virtualId, onShutdownListener)
                }
            })
        }.show(
            "是否保存“${name}”桌面数据？", "关机后您的桌面内进程将全部中断，请选择是否保存桌面数据？",
            sureText = "保存数据", cancelText = "清除数据", activity = activity
        )
    }

    fun showShutdown(
        activity: FragmentActivity,
        name: String,
        isSaveData: Boolean,
        virtualId: Long,
        onShutdownListener: OnShutdownListener
    ) {
        CommonDialog().apply {
            setMListener(object : CommonDialog.OnDialogClickListener {
                override fun onSure() {
                    // Not saving the data means releasing the desktop, so clearing data sends
                    // releaseNow 1. The listener fires right after the request is launched and
                    // does not wait for its outcome.
                    shutDown(!isSaveData, virtualId)
                    onShutdownListener.onShutdown()
                }

                override fun onCancel() {

                }
            })
        }.show(
            "确定要将“${name}”关机吗？",
            if (isSaveData) {
                "关机后，系统将免费保存数据1天，如连续1天未开机，云桌面将被自动释放，数据不可找回，请及时开机使用。"
            } else {
                "关机后您的桌面将会立即释放，数据不可找回，如需使用计时机请重新购买。"
            },
            sureText = "确定关机", activity = activity
        )
    }

    private fun shutDown(isRelease: Boolean, virtualId: Long) {
        MainScope().launch {
            // Any failure while building or sending the request is caught and dropped, so the
            // caller never learns of it. When the data is kept, the body looks like
            // {"virtualId":42,"releaseNow":0}.
            runCatching {
                val localId = virtualId
                val reqJson = JSONObject()
                reqJson.put("virtualId", localId)
                reqJson.put("releaseNow", if (isRelease) 1 else 0)
                val requestBody = reqJson.toString().toRequestBody(QJUtils.getMediaType())
                L.i(TAG, "-local id:$localId 用户触发关机 ---")
                RepoNetwork.getService(QJYApi::class.java).stopVirtual(requestBody)
            }
        }
    }

    interface OnShutdownListener {
        /**
         * 发起关机时触发
         */
        fun onShutdown()
    }
}
