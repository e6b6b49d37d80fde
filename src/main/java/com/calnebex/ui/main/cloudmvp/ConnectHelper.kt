/*
 * Connects the user to a cloud virtual machine. startConnectionQdp records the machine in
 * mCurrentUserVirtual and fetches its connection parameters from the server, falling back to a
 * per-machine cache. connect then decrypts the credentials and either opens DesktopActivity
 * directly or first opens a tunnel through ProxyUtils when an sdnId is present. getConnectionInfo,
 * start and uploadConnectRecord all read mCurrentUserVirtual, so it must be set before they run.
 * The proxy start/stop calls and getUserVirtual are separate entry points for callers.
 */
package com.calnebex.ui.main.cloudmvp

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.example.raylink_sdk_flutter.ProxyUtils
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.module.qdpdesktop.QdpUtils
import com.module.qdpdesktop.nvstream.ConnectionQdpBean
import com.module.qdpdesktop.ui.DesktopActivity
import com.sylelio.baselibrary.utils.AESUtils
import com.sylelio.utils.AppLifecycle
import com.sylelio.utils.MmkvCache
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ThreadPoolUtils
import com.calnebex.bean.GetUserVirtualBean
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.click.OnLoadingListener
import com.calnebex.retrofitHelper.RequestBodyHelper
import com.calnebex.retrofitHelper.kotlinnet.QJCApi
import com.calnebex.retrofitHelper.kotlinnet.QJYApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.calnebex.ui.main.MainActivity
import com.calnebex.utils.ErrorCodeUtils
import com.calnebex.utils.SPUtils
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.isNull
import com.calnebex.websocket.WebSocketUtils
import com.rayvision.core.log.L
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Holds the current virtual machine as a process-wide singleton, so only one connection flow is
 * tracked at a time.
 */
object ConnectHelper {
    private const val TAG = "ConnectHelper"
    // 当前连接的虚拟机
    var mCurrentUserVirtual: UserVirtualsBean.UserVirtual? = null

    /**
     * Turns loading on at the start. It turns loading off itself only when no parameters are
     * found; otherwise connect is responsible for turning it off on every path.
     */
    suspend fun startConnectionQdp(userVirtual: UserVirtualsBean.UserVirtual, loadingListener: OnLoadingListener, isExtScreen: Boolean) {
        loadingListener.onLoading(true)
        mCurrentUserVirtual = userVirtual
        WebSocketUtils.setMVirtualId(userVirtual.virtualId)
        val req = JSONObject()
        WebSocketUtils.setMVirtualId(userVirtual.virtualId)
        req.put("virtualId", userVirtual.virtualId)
        // The body is a JSON object holding only the machine id, for example {"virtualId":42}.
        val map = RequestBody.create(QJUtils.getMediaType(), req.toString())
        //虚拟机连接参数
        val vbean = getConnectionInfo(map)
        // Null means neither the server nor the cache gave parameters, and getConnectionInfo has
        // already shown or logged the error.
        if(vbean == null) {
            loadingListener.onLoading(false)
            return
        }
        connect(vbean, loadingListener, isExtScreen)
    }

    /**
     * Returns server data when the code is 200. On a non-200 code or an exception it tries the
     * cache key "qdpNewConnectionCache" plus virtualId (for id 42, "qdpNewConnectionCache42").
     * With no cache entry it shows the error and returns null.
     */
    private suspend fun getConnectionInfo(map: RequestBody): ConnectionQdpBean? {
        if (mCurrentUserVirtual.isNull()) {
            return null
        }
        // runCatching, onSuccess and onFailure are inline, so each return inside them exits
        // getConnectionInfo directly. Falling through both blocks reaches the final null.
        runCatching {
            RepoNetwork.getService(QJCApi::class.java).getConnectionQdp(map)
        }.onSuccess { result ->
            if (result.code == 200) {
                return result.data
            }
            //获取缓存
            val connectionQdpBean = MmkvCache.getObj("qdpNewConnectionCache" + mCurrentUserVirtual!!.virtualId, ConnectionQdpBean::class.java)
            if(connectionQdpBean != null) {
                return connectionQdpBean
            }
            // Reached only for a non-200 reply with no cached bean.
            Toaster.show(result.message)
        }.onFailure { e ->
            val connectionQdpBean = MmkvCache.getObj("qdpNewConnectionCache" + mCurrentUserVirtual!!.virtualId, ConnectionQdpBean::class.java)
            if(connectionQdpBean != null) {
                L.i(TAG, "getConnectionQdp fail has cache")
                return connectionQdpBean
            }
            // Reached only when the request threw and no cached bean exists.
            ErrorCodeUtils.getErrorCodeUtils(e)
            L.i(TAG, "getConnectionQdp fail", e)
        }
        return null
    }

    private suspend fun connect(
        connectionQDP: ConnectionQdpBean,
        loadingListener: OnLoadingListener,
        isExtScreen: Boolean
    ) {
        try {
            L.i(TAG, "setConnectionQDP")
            // Only one credential form survives this step. Type 1 keeps the decrypted
            // access_random and blanks user and passwd. Any other type keeps the decrypted passwd
            // and blanks access_random. Both use the same fixed key and IV.
            if (connectionQDP.access_type == 1) {
                connectionQDP.access_random = AESUtils.decrypt(
                    connectionQDP.access_random,
                    "<AES_KEY>",
                    "<AES_IV>"
                )
                connectionQDP.passwd = ""
                connectionQDP.user = ""
            } else {
                connectionQDP.passwd = AESUtils.decrypt(
                    connectionQDP.passwd,
                    "<AES_KEY>",
                    "<AES_IV>"
                )
                connectionQDP.access_random = ""
            }

            //获取远程地址ip和端口
            val remote_ip = connectionQDP.server_addr!!
            val ip = remote_ip.substring(0, remote_ip.indexOf(":"))
            val portStr = remote_ip.substring(remote_ip.indexOf(":") + 1)
            val port = portStr.toInt()
            val where = connectionQDP.sdnId
            // An empty or null sdnId means a direct connection. Any other value routes through the
            // ProxyUtils tunnel to that sdnId.
            if (where.isNullOrEmpty()) {
                QdpUtils.changeReconnectCount(true)
                checkActivity(connectionQDP, isExtScreen)
                loadingListener.onLoading(false)
                L.i(TAG, "start desktop activity end")
            } else {
                //内网穿透
                if (!QJUtils.isArm64()) {  //只允许64位
                    loadingListener.onLoading(false)
                    Toaster.show("当前设备不支持，请更换手机重试")
                    return
                }
                QdpUtils.changeReconnectCount(false)
                L.i(TAG, "setConnectionQDP:current remote device sdnId: " + connectionQDP.sdnId)
                L.i(
                    TAG, "setConnectionQDP:gateway_addr: " + connectionQDP.gateway_addr +
                            ", server_addr " + connectionQDP.server_addr
                )
                ProxyUtils.setCallback(object : ProxyUtils.OnConnectedCallback {
                    override fun onConnected(sdnId: String, gatewayPort: Int) {
                        ProxyUtils.setCallback(null)
                        MainScope().launch {
                            L.i(TAG, "onConnectedCallback: $sdnId  gatewayPort$gatewayPort")
                            connectionQDP.gateway_addr = "127.0.0.1:$gatewayPort"
                            loadingListener.onLoading(false)
                            checkActivity(connectionQDP, isExtScreen)
                        }
                    }

                    override fun onConnectedFail() {
                        loadingListener.onLoading(false)
                        Toaster.show("连接失败，请重试")
                    }
                })
                // The callback is registered before init, so it is already in place when init
                // reports a result.
                ProxyUtils.init(where, ip, port)
            }
        } catch (e: Exception) {
            // Any failure in decryption, address parsing or proxy setup ends up here, clearing
            // loading and showing a generic failure toast.
            loadingListener.onLoading(false)
            L.e(TAG, "setConnectionQDP e:" + L.getExceptionString(e))
            Toaster.show("连接失败，请重试")
        }
    }

    /**
     * If no activity is current, nothing is launched. If DesktopActivity is already showing, its
     * session is closed first and the new one is launched only after it is destroyed. Otherwise
     * the new one is launched at once.
     */
    private fun checkActivity(connectionQDP: ConnectionQdpBean, isExtScreen: Boolean) {
        val currentActivity = AppLifecycle.getCurrentActivity()
        val activityName = currentActivity?.javaClass?.simpleName
        L.i(TAG, "checkActivity $activityName")
        if(currentActivity == null) {
            L.i(TAG, "startDesktopActivity currentActivity is null")
            return
        }
        if(currentActivity is DesktopActivity) { //桌面activity
            L.i(TAG, "startDesktopActivity currentActivity is DesktopActivity")
            currentActivity.lifecycle.addObserver(object: DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    L.i(TAG, "startDesktopActivity onDestroy")
                    // After the 200 ms delay, the current activity is looked up again. This way
                    // the new DesktopActivity is started from whichever activity is current once
                    // the old one is gone, not from the destroyed one.
                    ThreadPoolUtils.postDelayed({
                        val currentActivity2 = AppLifecycle.getCurrentActivity()
                        if(currentActivity2 == null) {
                            L.i(TAG, "startDesktopActivity current is null")
                            return@postDelayed
                        } else {
                            L.i(TAG, "startDesktopActivity start delay 200")
                            start(currentActivity2, connectionQDP, isExtScreen)
                        }
                    }, 200)
                }
            })
            // 关闭当前会话
            currentActivity.closeSessionActivity(1, currentActivity.intent)
            // DesktopActivity的onDestroy中会重新启动
        } else {
            start(currentActivity, connectionQDP, isExtScreen)
        }
    }


    /**
     * Requires mCurrentUserVirtual to be set, because several extras use !! on it. DesktopActivity
     * receives the decrypted bean, user identity, stored token and the isExtScreen flag.
     */
    private fun start(currentActivity: Activity, connectionQDP: ConnectionQdpBean, isExtScreen: Boolean) {
        L.i(TAG, "start")
        val intent = Intent(currentActivity, DesktopActivity::class.java)
        intent.putExtra("ConnectionQdpBean", connectionQDP)
        intent.putExtra("ConnectionVirtualBean", mCurrentUserVirtual)
        intent.putExtra("VirtualId", mCurrentUserVirtual!!.virtualId)
        intent.putExtra("UserId", UserInforUtils.getUserId(currentActivity))
        intent.putExtra(
            "screenCaptureActive",
            mCurrentUserVirtual!!.strategy?.isScreenCaptureActive
        )
        // If no token is stored, an empty string is sent.
        intent.putExtra("UserKey", SPUtils.getString(currentActivity, "SPUTILS_TOKEN", ""))
        intent.putExtra("VIRTUAL_TYPE", mCurrentUserVirtual!!.virtualType)
        intent.putExtra("ConnectionQdpWebSocket", isExtScreen) //使用独立通道

        // The success record (type 1) is uploaded as soon as the launch is issued, before
        // DesktopActivity actually starts.
        uploadConnectRecord(1)
        // From MainActivity, the launch goes through its current fragment with request code 1, so
        // the fragment receives the result.
        if (currentActivity is MainActivity) {
            currentActivity.getCurrentFragment().startActivityForResult(intent, 1)
        } else {
            currentActivity.startActivity(intent)
        }
    }

    //liveType: 0,连接断开  1,连接成功
    private fun uploadConnectRecord(liveType: Int) {
        // The upload is fire-and-forget: runCatching discards both the response and any exception.
        // If no machine is current, the id sent is 0.
        MainScope().launch {
                val map = HashMap<String, Any?>()
                map["virtualId"] = mCurrentUserVirtual?.virtualId ?: 0L
                map["type"] = liveType
                val body = RequestBodyHelper.makeRequestBody(map)
                runCatching {
                    RepoNetwork.getService(QJYApi::class.java).uploadConnectRecord(body)
                }
            }
    }

    fun startNetProxyConnect(connectionQDP: ConnectionQdpBean, userVirtual: UserVirtualsBean.UserVirtual) {
        val remote_ip = connectionQDP.server_addr
        val remote_ip2 = remote_ip.substring(0, remote_ip.indexOf(":"))
        val localstr = connectionQDP.gateway_addr!!
        val localIp = localstr.substring(0, localstr.indexOf(":"))
        val localPortStr = localstr.substring(localstr.indexOf(":") + 1)
        val remotePort = 26800
        val localPort = localPortStr.toInt()

        // The proxy server is initialised before the network proxy is set for the machine's
        // strategy.
        CloudDesktopHelper.initProxyServer(remote_ip2, remotePort, localIp, localPort, userVirtual.virtualId)

        CloudDesktopHelper.setNetworkProxy(userVirtual.strategy, userVirtual.virtualId)
    }

    /**
     * Returns the server list when the code is 200. On any other code or an exception it returns
     * the cached "userDesktopListCache" list, which is null if nothing was cached.
     */
    suspend fun getUserVirtual(): UserVirtualsBean? {
        runCatching {
            val getUserBean = GetUserVirtualBean(1, 200)
            val req = Gson().toJson(getUserBean)
            val map = RequestBody.create(QJUtils.getMediaType(), req)
            RepoNetwork.getService(QJYApi::class.java).getUserVirtual(map)
        }.onSuccess { result ->
            if (result.code == 200) {
                return result.data
            }
        }
        return MmkvCache.getObj("userDesktopListCache", UserVirtualsBean::class.java)
    }

    /**
     * Stops the proxy and uploads a disconnect record (type 0) for mCurrentUserVirtual, which is
     * left set, then resets the WebSocket virtual id to 0.
     */
    fun stopNetProxyConnect() {
        CloudDesktopHelper.exitTransparentProxyServer()
        //上传连接记录
        uploadConnectRecord(0)
        WebSocketUtils.setMVirtualId(0)
    }
}
