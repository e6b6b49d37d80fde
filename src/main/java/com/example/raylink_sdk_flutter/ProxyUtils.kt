/*
 * Sets up proxy connections keyed by sdnId and reuses them. init records the target server. If no
 * local sdn id is held yet, it fetches the public sdn domain and resolves it to a 127.0.0.x
 * address, whose last part picks the sdn file to download. It caches that file and initializes the
 * proxy with it, falling back to the cached copy when the fetch fails. It then either reuses a
 * stored handle and gateway port or asks for a new connection, whose success later arrives through
 * onConnectedCallback. That callback reads the server fields, so init must set them first.
 */
package com.example.raylink_sdk_flutter

import android.text.TextUtils
import com.module.qdpdesktop.QdpUtils
import com.sylelio.utils.MmkvCache
import com.sylelio.utils.QJL
import com.calnebex.MyApplication
import com.calnebex.retrofitHelper.kotlinnet.RayLinkApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.rayvision.core.log.L
import java.io.File
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object ProxyUtils {
    const val TAG = "ProxyUtils"
    /**
     * Listener told of a gateway port or of failure; replaced through setCallback.
     */
    private var onConnectedCallback: OnConnectedCallback? = null
    private var isConnectSdnServer: Boolean = false
    private val rayLinkProxy = RayLinkProxy()
    /**
     * Server address and port from the latest init, registered with addSdnId once a connection is
     * reported ready.
     */
    private var currentServerIp = ""
    private var currentServerPort: Int = 0

    interface OnConnectedCallback {
        fun onConnected(sdnId: String, gatewayPort: Int)
        fun onConnectedFail()
    }

    /**
     * Connection handle per sdnId. A zero handle is never stored by createNewConnection, so a
     * non-zero entry means the connection can be reused.
     */
    private val map = HashMap<String, Long>()
    /**
     * Gateway port per sdnId, filled on a successful callback or on reuse in init.
     */
    private val gatewayPortMap = HashMap<String, Int>()

    /**
     * The result becomes mySndId; a null path from the proxy gives "", which init treats as
     * failure.
     */
    private suspend fun initProxy(rootSdnInfo: ByteArray?): String {
        rayLinkProxy.init()
        val root = getProxyLogPath()
        val path = withContext(Dispatchers.IO) {
            RayLinkProxy.Companion.initProxy(
                root,
                rootSdnInfo,
                0
            )
        }
        mySndId = path ?: ""
        L.i(TAG, "sdnId=$mySndId")
        return mySndId
    }

    /**
     * Returns the app's external "log" folder plus today's date in yyyy-MM-dd form, or "" when
     * that folder is unavailable.
     */
    private fun getProxyLogPath(): String {
        val dir =
            MyApplication.mContext.getExternalFilesDir("log") ?: run {
                L.i(TAG, "getProxyLogPath dir is null")
                return ""
            }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dir.absolutePath + File.separator + format.format(Date())
    }

    /**
     * Returns true at once when a non-zero handle is stored; a zero handle is not cached, so a
     * later call tries again.
     */
    private fun createNewConnection(sdnId: String, isCaptureStream: Boolean = true): Boolean {
        val old = map[sdnId]
        if (old != null && old != 0L) {
            return true
        }
        val handle = rayLinkProxy.createNewConnection(sdnId, isCaptureStream)
        if (handle != 0L) {
            map[sdnId] = handle
        }
        return handle != 0L
    }

    private fun createLocalPortForwardService(sdnId: String, ipString: String, port: Int): Int {
        val handle = map[sdnId] ?: 0L
        return rayLinkProxy.createLocalPortForwardService(handle, "127.0.0.1", 0, ipString, port, 0)
    }

    private fun createHttpService(sdnId: String): Int {
        val handle = map[sdnId] ?: 0L
        return rayLinkProxy.createHttpService(handle, true)
    }

    /**
     * False when there is no handle or it is 0, so the server is only registered against an
     * existing connection.
     */
    private fun addSdnId(sdnId: String, ip: String, port: Int): Boolean {
        val handle = map[sdnId] ?: return false
        if (handle == 0L) {
            return false
        }
        return rayLinkProxy.addSdnId(ip, handle, port)
    }

    fun closeHttpService(sdnId: String) {
        val handle = map[sdnId]
        L.i(TAG, "closeHttpService ")
        if (handle != null && handle != 0L) {
            rayLinkProxy.closeHttpService(handle)
        }
    }

    /**
     * Any exception falls back to the cached file; with no cache, the listener gets
     * onConnectedFail and mySndId is cleared.
     */
    private suspend fun getSdnDomain() {
        try {
            val result = RepoNetwork.getService(RayLinkApi::class.java).getPublicSdnDomain()
            val domain = result.data.rootDomain
            var ipAddress = getIpAddress(domain)
            L.i(TAG, "getPublicSdnDomain $result ipAddress = $ipAddress")
            if (!ipAddress.contains("127.0.0.")) {
                ipAddress = "127.0.0.0"
            }
            // 解析地址 127.0.0.x 的末段作为 sdn 文件序号
            var last = ipAddress.split(".").last().toIntOrNull() ?: 0
            val sdnFile = RepoNetwork.getService(RayLinkApi::class.java).getPublicSdnFile(last)
            L.i(TAG, "getPublicSdnFile $sdnFile")
            // The bytes are also stored as a String under "sdnFileCache" for the fallback path.
            val byteArr = sdnFile.data.fileByteArr.map { it.toByte() }.toByteArray()
            val toString = String(byteArr)
            MmkvCache.putString("sdnFileCache", toString)
            initProxy(byteArr)
        } catch (e: Exception) {
            QJL.e(TAG, "getPublicSdnDomain $e")
            val string = MmkvCache.getString("sdnFileCache")
            if (!TextUtils.isEmpty(string)) {
                val byteArray = string?.toByteArray()
                initProxy(byteArray)
            } else {
                onConnectedCallback?.onConnectedFail()
                mySndId = ""
            }
        }
    }

    /**
     * The system resolver answer is used only if it starts with "127.0.0."; otherwise a
     * DNS-over-HTTPS query runs, and exceeding 2000 ms yields "".
     */
    private suspend fun getIpAddress(domain: String): String {
        var ipAddresses: Array<InetAddress>? = null
        var host = ""
        try {
            ipAddresses = withContext(Dispatchers.IO) {
                InetAddress.getAllByName(domain)
            }
            if (ipAddresses.isNotEmpty()) {
                host = ipAddresses.first().hostAddress // 获取第一个IP的字符串形式
            }
        } catch (e: Exception) {
            // 解析失败时回退到 DNS 查询
        }
        L.i(TAG, "getIpAddress $domain ipAddresses = $host")
        if (host.startsWith("127.0.0.")) {
            return host
        }
        val result = withTimeoutOrNull(2000) {
            lookupRecord(domain)
        }
        return result ?: ""
    }

    private suspend fun lookupRecord(domain: String): String {
        return try {
            val result = RepoNetwork.getService(RayLinkApi::class.java).lookupRecord(
                com.calnebex.api.Api.server() + "/dns-query",
                mapOf(
                    "name" to domain,
                    "type" to "1",
                    "dnssec" to "false"
                ),
                mapOf("accept" to "application/dns-json")
            )
            L.i(TAG, "lookupRecord $result")
            // An empty answer list makes first() throw, which the catch turns into ""; only values
            // starting with "127.0.0" are returned.
            val aId = result.answer?.first()?.data ?: ""
            if (aId.startsWith("127.0.0")) {
                aId
            } else {
                ""
            }
        } catch (e: Exception) {
            QJL.e(TAG, "lookupRecord $e")
            ""
        }
    }

    /**
     * 回调函数：当连接成功或失败时触发
     *
     * @param handle           连接句柄
     * @param status           连接状态，0 表示成功
     * @param isCaptureHandle  是否是录屏连接
     * @param sdnId            连接的sdnId
     */
    fun onConnectedCallback(
        handle: Long,
        status: Int,
        isCaptureHandle: Boolean,
        sdnId: String,
    ) {
        isConnectSdnServer = status == 0
        L.i(
            TAG,
            "onConnectedCallback handle=$handle isSuccess=${status == 0} isCapture=$isCaptureHandle " +
                    "sdnId=$sdnId currentSdnId=${currentSdnId}, $currentServerIp, $currentServerPort"
        )
        // A non-zero status only updates isConnectSdnServer; the listener is not notified here.
        if (status == 0) {
            // Overwrites the shared gatewayPort as well as this sdnId's entry.
            gatewayPort = createHttpService(sdnId)
            gatewayPortMap[sdnId] = gatewayPort
            addSdnId(sdnId, currentServerIp, currentServerPort)
            L.i(TAG, "createHttpService $gatewayPort")
            onConnectedCallback?.onConnected(sdnId, gatewayPort)
            // The gateway is reset only for a capture connection belonging to the sdnId currently
            // in use.
            if (isCaptureHandle && currentSdnId == sdnId) {
                L.i(TAG, "reset port currentSdnId=$currentSdnId")
                QdpUtils.resetGateway(gatewayPort)
            }
        }
    }

    fun onDisConnectedCallback() {

    }

    fun setCallback(callback: OnConnectedCallback?) {
        this.onConnectedCallback = callback
    }

    /**
     * Cleared by clean; compared against sdnId in onConnectedCallback.
     */
    private var currentSdnId = "" //当前正在使用的sdnId
    private var gatewayPort = 0
    /**
     * Local sdn id from initProxy; empty means the proxy is not initialized yet.
     */
    private var mySndId = ""

    /**
     * 初始化代理，连接代理服务器
     *
     * @param sdnId         连接的sdnId
     * @param serverIp      服务ip
     * @param serverPort    服务port
     */
    suspend fun init(sdnId: String, serverIp: String, serverPort: Int) {
        currentSdnId = sdnId
        currentServerIp = serverIp
        currentServerPort = serverPort
        // The domain fetch runs only while mySndId is empty; the second check catches a fetch that
        // still left it empty.
        if (mySndId.isEmpty()) {
            getSdnDomain()
        }
        if (mySndId.isEmpty()) {
            L.i(TAG, "init fail")
            return
        }
        // Reuse path: the port is reported immediately without waiting for a callback, and an HTTP
        // service is created only if no port was recorded.
        val old = map[sdnId]
        if (old != null && old != 0L) {
            var port = gatewayPortMap[sdnId]
            if (port == null) {
                L.i(TAG, "gatewayPort is null create http $sdnId, $currentServerIp, $currentServerPort")
                port = createHttpService(sdnId)
                L.i(TAG, "createHttpService $port")
            }
            addSdnId(sdnId, currentServerIp, currentServerPort)
            gatewayPortMap[sdnId] = port
            onConnectedCallback?.onConnected(sdnId, port)
        } else {
            // Only an immediate zero handle is reported here; success comes later through
            // onConnectedCallback.
            if (!createNewConnection(sdnId)) {
                L.i(TAG, "createNewConnection fail $sdnId")
                onConnectedCallback?.onConnectedFail()
            }
        }
    }

    /**
     * Handles and ports stay in the maps, so a later init for the same sdnId takes the reuse path.
     */
    fun clean() {
        currentSdnId = ""
    }

}
