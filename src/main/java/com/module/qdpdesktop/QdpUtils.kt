/*
 * Pushes shared settings into RayConfig and on to the native layers used by both the desktop
 * stream and the proxy server. Where a method owns a setting, it writes RayConfig first and then
 * calls ConnectJniUtil, QdpBigger or TransparentProxyServer, so RayConfig keeps the new value even
 * if the native call throws. The object holds no state of its own.
 */
package com.module.qdpdesktop

import android.content.Context

import com.module.qjdesktop.nvstream.jni.ConnectJniUtil
import com.module.qjdesktop.nvstream.jni.QdpBigger
import com.sylelio.transparent_proxy_server.TransparentProxyServer
import com.sylelio.utils.QJL
import com.zalbero.sdk.cn.config.RayConfig
import com.zalbero.sdk.cn.config.ServerType
import com.rayvision.core.log.L

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 渲染QjDesktop和ProxyServer公用的相关变量或设置
 *
 */
object QdpUtils {
    const val TAG = "QdpUtils"

    //qjdesktop与代理服务器通信所用到的参数
    fun resetGateway(port: Int) {
        QJL.e(TAG, "====resetGateway  gatewayAddr port=", port)
        // Zero or negative ports are ignored, leaving RayConfig.gatewayPort unchanged.
        if (port <= 0) {
            return
        }
        try {
            RayConfig.gatewayPort = port
            val gateWayIp = "127.0.0.1:$port"
            ConnectJniUtil.resetGateway(gateWayIp)
        } catch (e: Exception) {
            QJL.e(TAG, "====resetGateway  gatewayAddr error=", e)
        }
    }

    fun changeReconnectCount(isWebsocket: Boolean) {
        // Websocket links get 20 retries at interval 1000; other links get 1000 retries at
        // interval 3000.
        RayConfig.reconnectCount = if (isWebsocket) 20 else 1000
        RayConfig.reconnectInterval = if (isWebsocket) 1000 else 3000
    }

    @JvmStatic
    fun initLog(context: Context, isArm64: Boolean, isDebug: Boolean) {
        RayConfig.context = context.applicationContext

        // If the external files directory is null, no log path is set at all.
        context.getExternalFilesDir("log")?.let {
            val path = it.absolutePath + File.separator
            val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
            val logPathJni = path + date + File.separator + "c.log"
            val logPath = path + date + File.separator + "proxyServer.log"
            L.i(TAG, "c log path dir = ", logPathJni, logPath)
            // Debug runs pass an empty path to the proxy server. The native C log is started only
            // on arm64 non-debug runs, in a per-day folder next to proxyServer.log.
            if (isDebug) {
                TransparentProxyServer.set_log_path("", 3)
            } else {
                if (isArm64) {
                    QdpBigger.initLog(logPathJni)
                }
                TransparentProxyServer.set_log_path(logPath, 3)
            }
        }
    }

    @JvmStatic
    fun changeDynamicBitrate(enable: Boolean) {
        L.i(TAG, "changeDynamicBitrate enable=$enable")
        RayConfig.autoBitrate = enable
        // With auto bitrate on, the bitrate sent is 0 and the range minBitValue to bitValue is set
        // instead.
        if (RayConfig.autoBitrate) {
            ConnectJniUtil.sendVideoSettings(
                RayConfig.fpsValue,
                0,
                60
            )
            ConnectJniUtil.setVedioBitrateRange(
                RayConfig.minBitValue,
                RayConfig.bitValue
            )
        } else {
            ConnectJniUtil.sendVideoSettings(
                RayConfig.fpsValue,
                RayConfig.bitValue,
                60
            )
        }
    }

    @JvmStatic
    fun switchThreeMouse(isCheck: Boolean) {
        // Identity comparison works here because each enum constant is a single instance, and
        // non-Windows servers are left untouched.
        if (RayConfig.serverType !== ServerType.WIN) {
            return
        }
        // 1开启 0关闭
        val is3DCursor = if (isCheck) 1.toByte() else 0.toByte()
        // Only the fourth array carries the switch value; the three empty arrays are passed
        // alongside it.
        QdpBigger.setControlDataSwitch(
            ByteArray(0),
            ByteArray(0),
            ByteArray(0),
            byteArrayOf(is3DCursor)
        )
        L.i(
            TAG,
            "switchThreeMouse: ",
            isCheck,
            "sIs3DCursorMode",
            RayConfig.sIs3DCursorMode,
            "sIs3DCursorModeInGameMode",
            RayConfig.sIs3DCursorModeInGameKeyboard
        )
    }
}
