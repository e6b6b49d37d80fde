/*
 * Wraps the raylink_proxy native library. Constructing an instance loads the library, then native
 * calls open SDN connections, HTTP services, port forwarding and NAT probes, each keyed by a
 * connection handle. Private callbacks log connection events, keep each handle's route type in a
 * map, and pass connect and disconnect events on to ProxyUtils. On disconnect, the handle's HTTP
 * service is closed first.
 */
package com.example.raylink_sdk_flutter

import com.rayvision.core.log.L

class RayLinkProxy {

    companion object {
        const val TAG = "RayLinkProxy"

        external fun initProxy(
            logPath: String,
            rootSdnInfo: ByteArray?,
            port: Int
        ): String
    }

    private fun onDisConnectedCallback(handle: Long) {
        L.i(TAG, "onDisConnectedCallback $handle")
        // Closes the HTTP service for this handle before ProxyUtils is told the connection is
        // gone.
        closeHttpService(handle)
        ProxyUtils.onDisConnectedCallback()
    }

    private fun onConnectedCallback(
        handle: Long,
        status: Int,
        isCaptureHandle: Boolean,
        sdnId: String,
    ) {
        ProxyUtils.onConnectedCallback(handle, status, isCaptureHandle, sdnId)
    }

    /**
     * SDN连接方式
     * @param handle SDN 连接句柄
     * @param type 连接类型，
     */
    private fun onSDNRouteChangeCallback(handle: Long, type: Int) {
        L.i(TAG, "onSDNRouteChangeCallback handle=$handle connectType=${getConnectTypeString(type)}")
        // A later route change for the same handle overwrites the earlier type, and this class
        // never removes entries.
        sRaylinkLinkType[handle] = type
    }

    private fun getConnectTypeString(type: Int): String{
        // Example: type 1 is logged as udp转发, and any value other than 0, 1 or 2 falls to 未知.
        return when (type) {
            0 -> "直连"
            1 -> "udp转发"
            2 -> "tcp转发"
            else -> "未知"
        }
    }

    private val sRaylinkLinkType = HashMap<Long, Int>()

    private var sDNRelayRootAddress: String? = null

    private fun onTcpConnectedCallback(handle: Long, userData: String) {
        L.i(TAG, "onTcpConnectedCallback handle=$handle userData=$userData")
    }

    private fun onTcpDisConnectedCallback(handle: Long) {
        L.i(TAG, "onTcpDisConnectedCallback handle=$handle")
    }

    /**
     * Runs at construction, so the instance's native methods can bind once an object exists.
     * Loading the same library again from the same class loader does nothing.
     */
    init {
        System.loadLibrary("raylink_proxy")
    }

    external fun init()

    /**
     * 连接SDN
     */
    external fun createNewConnection(sdnId: String, isCaptureStream: Boolean): Long

    /**
     * http服务建立
     * @param handle           SDN 连接句柄
     * @param isCaptureStream  是否为采集流
     */
    external fun createHttpService(
        handle: Long,
        isCaptureStream: Boolean
    ): Int

    external fun closeHttpService(handle: Long)

    /**
     * @param ipStr  SDN 标识
     */
    external fun addSdnId(
        ipStr: String,
        handle: Long,
        allowPort: Int
    ): Boolean

    external fun getConnectionDropRate(handle: Long): Int

    /**
     * 建立本地端口转发
     * @param handle     SDN 连接句柄
     * @param localPort  本地端口号
     * @param remotePort 远端端口
     */
    external fun createLocalPortForwardService(
        handle: Long,
        localIp: String,
        localPort: Int,
        remoteIp: String,
        remotePort: Int,
        timeOut: Int
    ): Int

    external fun getSDNRelayRootAddress(): String

    external fun getNatType(
        stunServer: String,
        port: Int
    ): NetTypeResult

    external fun getNatBehavior(
        stunServer: String,
        port: Int
    ): Int
}
