/*
 * Keeps one app-wide WebSocket push channel to the server and turns the JSON it receives into
 * toasts, system notifications, RxBus events, network-strategy changes and extend-screen replies.
 * A connect starts in connected() or in closeConnect's delayed retry: getWebSocketKey checks for a
 * stored token, getWebSockKey fetches a socket key over HTTP, and initSocket opens the OkHttp
 * socket and starts a JSON heartbeat driven by a main-looper Handler. Listener callbacks update
 * the shared fields: mWebSocket is the current socket, mWebSocketFailure tells connected() to
 * reconnect, and mIsStartConnectedSocket stops a second initSocket while one is pending. Each
 * non-empty frame is passed to onSocketMsg on a worker thread. Replies such as extendResponse
 * reuse mWebSocket, and they are skipped when it is null.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.calnebex.websocket

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.hjq.toast.Toaster
import com.module.qdpdesktop.ui.DesktopActivity
import com.sylelio.baselibrary.rxbus.RxBus2
import com.sylelio.baselibrary.rxbus.SocketEvent
import com.sylelio.baselibrary.rxbus.WebSocketEvent
import com.sylelio.utils.AppLifecycle
import com.sylelio.utils.LogFast
import com.sylelio.utils.QJL
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ThreadPoolUtils
import com.calnebex.MyApplication
import com.calnebex.api.Api
import com.calnebex.bean.Content
import com.calnebex.bean.DeviceExtendResp
import com.calnebex.bean.DeviceForwardReq
import com.calnebex.bean.DeviceReport
import com.calnebex.bean.ExtendContent
import com.calnebex.bean.ExtendRequestInfo
import com.calnebex.bean.ExtendType
import com.calnebex.bean.Info
import com.calnebex.bean.Notification
import com.calnebex.bean.RespInfo
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.click.OnLoadingListener
import com.calnebex.retrofitHelper.kotlinnet.QJCApi
import com.calnebex.retrofitHelper.kotlinnet.RepoNetwork
import com.calnebex.ui.main.cloudmvp.CloudDesktopHelper
import com.calnebex.ui.main.cloudmvp.ConnectHelper
import com.calnebex.ui.notification.NotificationUtils
import com.calnebex.utils.Constant
import com.calnebex.utils.SPUtils
import com.calnebex.utils.UserInforUtils
import com.calnebex.utils.toJson
import com.calnebex.view.BaseActivity
import com.rayvision.core.log.L
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.jsoup.Jsoup

object WebSocketUtils {
    //心跳间隔5秒
    private const val HEART_BEAT_RATE: Long = 5 * 1000
    private const val TAG = "WebSocketUtils"
    /**
     * Used only as the Message.what code of mHandler's heartbeat loop; this value is never written
     * to the socket.
     */
    private const val WEB_SOCKET_HEART_BEAT = 10011//心跳消息值

    /**
     * Time of the last heartbeat send. It starts at 0, so the first tick always sends.
     */
    private var sendTime: Long = 0
    /**
     * Starts true so the first connected() call fetches a key. onOpen sets it false; onClosing and
     * an accepted onFailure set it true again.
     */
    internal var mWebSocketFailure = true

    /**
     * Lets only one startConnected run reach ConnectHelper.startConnectionQdp at a time. It is
     * cleared after that call returns.
     */
    private var isStartConnect = false
    /**
     * Set only in onOpen and cleared in closeConnect. The heartbeat, extendResponse and
     * registerDevice send nothing while it is null.
     */
    internal var mWebSocket: WebSocket? = null
    /**
     * Compared with strategy.desktopIds for "dynamicStrategy" messages. While it stays 0, a
     * strategy applies only if its id list contains 0.
     */
    internal var mVirtualId = 0L
    /**
     * Stays true from initSocket until onOpen, onClosing or an accepted onFailure. While it is
     * true, initSocket returns at once.
     */
    internal var mIsStartConnectedSocket = false

    fun getMWebSocketFailure(): Boolean {
        return mWebSocketFailure
    }

    fun setMWebSocketFailure(mWebSocketFailure: Boolean) {
        WebSocketUtils.mWebSocketFailure = mWebSocketFailure
    }

    fun getMVirtualId(): Long {
        return mVirtualId
    }

    fun setMVirtualId(mVirtualId: Long) {
        WebSocketUtils.mVirtualId = mVirtualId
    }

    fun isStartConnect(): Boolean {
        return isStartConnect
    }

    fun setStartConnect(startConnect: Boolean) {
        isStartConnect = startConnect
    }

    /**
     * The heartbeat loop runs on the main thread and reschedules itself on every tick, so it keeps
     * going until closeConnect removes the message. Ticks that arrive while mWebSocket is null
     * just reschedule.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                WEB_SOCKET_HEART_BEAT -> {
                    // This elapsed-time check skips a send if the last one was under 5000 ms ago.
                    // For example, a send at t=0 makes the tick at t=5000 send again.
                    if ((System.currentTimeMillis() - sendTime) >= HEART_BEAT_RATE) {
                        mWebSocket?.let {
                            val isSend = it.send(
                                "{\n" +
                                        "\t\"type\": \"HeartBeat\",\n" +
                                        "\t\"messageId\": 1,\n" +
                                        "\t\"content\": \"ping\"\n" +
                                        "}"
                            )
                            // OkHttp's send returns false when the socket is closing, closed,
                            // failed, or its outgoing queue is full. cancel() then drops the
                            // connection without a closing handshake.
                            if (!isSend) {
                                QJL.e(TAG, "websocket send failed")
                                it.cancel()
                            }
                            // sendTime is updated even when the send fails, so the next attempt
                            // waits a full interval.
                            sendTime = System.currentTimeMillis()
                        }
                    }
                    //每隔HEART_BEAT_RATE发送一次心跳包，检测连接没有断开
                    removeMessages(WEB_SOCKET_HEART_BEAT)
                    // Removing the message first leaves at most one pending heartbeat, even though
                    // initSocket also posts one.
                    sendEmptyMessageDelayed(WEB_SOCKET_HEART_BEAT, HEART_BEAT_RATE)
                }
            }
        }
    }

    /**
     * 初始化WebSocket连接
     * webSocketAddress
     */
    private fun initSocket(webSocketAddress: String) {
        if (mIsStartConnectedSocket) {//如果正在获取，直接返回
            L.i(TAG, "initSocket already connect")
            return
        }
        L.i(TAG, "initSocket $webSocketAddress")
        mIsStartConnectedSocket = true
        // Builds a new client for each connection. The 10-second protocol ping runs alongside the
        // JSON heartbeat sent every 5 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .pingInterval(10, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS).build()
        val request: Request =
            Request.Builder().url(webSocketAddress).build()
        okHttpClient.newWebSocket(request, object : WebSocketListener() {
            // This flag belongs to one listener, so onFailure can tell a socket that once opened
            // from one that failed during the handshake.
            private var opened = false

            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                opened = true
                setMWebSocketFailure(false)
                mIsStartConnectedSocket = false
                mWebSocket = webSocket
                L.i(TAG, "initSocket_onOpen, $webSocket")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                // Empty frames and this exact PONG string go to LogFast instead of L. Other frames
                // are logged with the token masked. A PONG with other key order or spacing is
                // logged normally, and any non-empty frame still reaches onSocketMsg, where
                // "HeartBeat" matches no case.
                if (TextUtils.isEmpty(text) || (text == "{\"content\":\"PONG\",\"messageId\":1,\"type\":\"HeartBeat\"}")) {
                    LogFast.log(TAG, "heart isForeground=" + AppLifecycle.isAppForeground(), 5 * 60 * 1000)
                } else {
                    L.i(TAG, getSocketLog(text))
                }
                // When Constant.isShowPushMsg is false, frames are only logged. Parsing is posted
                // to ThreadPoolUtils so it does not run on OkHttp's reader thread.
                if (!Constant.isShowPushMsg) return
                if (TextUtils.isEmpty(text)) return
                ThreadPoolUtils.post { onSocketMsg(text) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
                L.i(TAG, "initSocket_onClosing $webSocket, $code, $reason")
                // This marks the state for a later connected() call. It neither schedules a
                // reconnect nor clears mWebSocket.
                mIsStartConnectedSocket = false
                setMWebSocketFailure(true)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                L.i(TAG, "initSocket_onFailure $webSocket, $t, $response")
                // A socket that was opened and has since been replaced no longer owns the state.
                if (opened && webSocket !== mWebSocket) return
                setMWebSocketFailure(true)
                mIsStartConnectedSocket = false
                // closeConnect's default isReconnect=true schedules a new key fetch 1000 ms later.
                ThreadPoolUtils.post { this@WebSocketUtils.closeConnect("onFailure") }
            }
        })
        // shutdown() refuses new tasks but lets the already-enqueued connect call run, so this
        // client's dispatcher threads can end.
        okHttpClient.dispatcher().executorService().shutdown()

        // The heartbeat starts here, before onOpen, and its ticks are no-ops until mWebSocket is
        // set.
        mHandler.removeMessages(WEB_SOCKET_HEART_BEAT)
        mHandler.sendEmptyMessageDelayed(WEB_SOCKET_HEART_BEAT, HEART_BEAT_RATE)
    }

    /**
     * Runs three independent checks on one JSON object: a userKey toast, a switch on "type", and a
     * value/body event. A return inside the switch also skips the value/body block. Any JSON or
     * parsing exception is caught by the catch at the end and logged.
     */
    internal fun onSocketMsg(text: String) {
        try {
            val jsonObject = JSONObject(text)

            // The message is toasted only when the frame's userKey equals the stored token and the
            // app is in the foreground.
            val userKey = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "")
            if (jsonObject.has("userKey")) {
                if (userKey == jsonObject.getString("userKey")) {
                    L.i(TAG, "onMessage userKey=***")
                    if (jsonObject.has("message")) {
                        val msg = jsonObject.getString("message")
                        if (!TextUtils.isEmpty(msg) && AppLifecycle.isAppForeground()) Toaster.show(msg)
                    }
                }
            }
            if (jsonObject.has("type")) {
                when (jsonObject.getString("type")) {
                    "dynamicStrategy" -> {//动态下发
                        val value = jsonObject.optString("value", "")
                        // virtualRefresh is posted before the strategy is parsed, so it fires even
                        // when value is empty or the strategy does not match.
                        RxBus2.getInstance().post(SocketEvent(0, 0L, "virtualRefresh"))
                        val strategy = QJUtils.getGson().fromJson(value, UserVirtualsBean.Strategy::class.java) ?: return
                        //获取桌面id，设置网络策略
                        L.i(TAG, "dynamicStrategy ${getMVirtualId()}")
                        // If the current desktop is not listed, return skips the value/body block
                        // as well.
                        if (strategy.desktopIds?.contains(getMVirtualId()) == true) {
                            CloudDesktopHelper.setNetworkProxy(strategy, getMVirtualId())
                            //截屏策略修改
                            RxBus2.getInstance().post(SocketEvent(0, 0L, "screenCapturePermission", strategy.isScreenCaptureActive))
                        } else return
                    }

                    "notice" -> {
                        val value = jsonObject.optString("value", "")
                        if (!TextUtils.isEmpty(value)) {
                            RxBus2.getInstance().post(SocketEvent(0, 0L, "notification"))
                            val result = runCatching {
                                QJUtils.getGson().fromJson(value, Notification::class.java)
                            }
                            if (result.isFailure) {
                                L.i(TAG, "Notification ${result.exceptionOrNull()}")
                                return
                            }
                            val notification = result.getOrNull()
                            if (notification == null) {
                                L.i(TAG, "Notification is null")
                                return
                            }
                            // A null platforms list passes. Otherwise the list must contain the
                            // string "3", or the notification is dropped.
                            if (notification.platforms != null && !notification.platforms!!.contains("3")) {
                                L.i(TAG, "Notification platforms is ${notification.platforms}")
                                return
                            }
                            // Jsoup's text() strips the HTML tags and keeps only the readable text
                            // before the notification is shown.
                            val parse = Jsoup.parse(notification.noticeContent)
                            notification.noticeContent = parse.text()//去除html标签
                            L.i(TAG, "notice isForeground=" + AppLifecycle.isAppForeground() + ", hasPermission" + NotificationUtils.hasNotificationPermission())
                            // Any title or content that mentions automatic renewal also triggers a
                            // virtualRefresh.
                            if (notification.title.contains("自动续费") || notification.noticeContent.contains("自动续费")) {
                                RxBus2.getInstance().post(SocketEvent(0, 0L, "virtualRefresh"))
                            }
                            //发送消息，显示到通知栏
                            NotificationUtils.showNotification(listOf(notification))
                        }
                    }

                    "fee_enough_fifteen"->{RxBus2.getInstance().post(WebSocketEvent(1,"fee_enough"))}
                    "fee_enough_five"->{ return }
                    "fee_not_enough"->{ return}
                    "virtual_after_five_stop"->{ return }
                    "virtual_today_stop"->{ return}
                    "disk_today_stop"->{
                        // getString throws if "message" is missing, and the outer catch then logs
                        // it. If it is present, the message is posted as a WebSocketEvent with
                        // code 3.
                        val msg = jsonObject.getString("message")
                        RxBus2.getInstance().post(WebSocketEvent(3,msg))
                    }
                    "hard_disk_overdue"->{
                        // getJSONObject throws when "value" is not an object, and a diskId of 0
                        // posts nothing. If the frame also has "body", the block at the end runs:
                        // optInt returns -1 for an object, so only the message is toasted.
                        if (jsonObject.has("value")){
                            val msg = jsonObject.getString("message")

                            val valueJsObj=jsonObject.getJSONObject("value")
                            val diskId = valueJsObj.getLong("diskId") //获取diskId转化为Long类型
                            if (diskId!=0L){
                                RxBus2.getInstance().post(WebSocketEvent(2,msg,diskId))
                            }
                        }
                    }
                    "Forwarded" -> {//拓屏请求
                        // The whole frame is parsed as DeviceForwardReq. Its content.info is
                        // itself a JSON string, so it is parsed a second time into
                        // ExtendRequestInfo.
                        val deviceForwardReq =
                            QJUtils.getGson().fromJson(text, DeviceForwardReq::class.java) ?: return
                        if (TextUtils.isEmpty(deviceForwardReq.content?.info)) return
                        if ((deviceForwardReq.content?.eventType ?: "") != "DEVICE_FORWARD") return
                        val requestInfo = QJUtils.getGson()
                            .fromJson(deviceForwardReq.content?.info ?: "", ExtendRequestInfo::class.java)
                            ?: return
                        when (requestInfo.type) {
                            ExtendType.ExtendRequest.type -> { //请求拓屏
                                // In the background, the request is refused. In the foreground,
                                // startConnected only launches a coroutine, so success is reported
                                // before the desktop connection finishes.
                                if (!AppLifecycle.isAppForeground()) {
                                    L.i(TAG, "Forwarded isForeground=" + AppLifecycle.isAppForeground())
                                    //拓屏失败
                                    extendResponse(false, deviceForwardReq, requestInfo)
                                    return
                                } else {
                                    startConnected(requestInfo)
                                    //拓屏成功
                                    extendResponse(true, deviceForwardReq, requestInfo)
                                }
                            }

                            // The cancel path finishes DesktopActivity only if it is the current
                            // activity, and it reports success either way.
                            ExtendType.CancelExtendRequest.type -> { //取消拓屏
                                val activity = AppLifecycle.getCurrentActivity()
                                if (activity is DesktopActivity) activity.finish()
                                extendResponse(true, deviceForwardReq, requestInfo)
                            }

                            else -> {}
                        }
                        L.i(TAG, "Forwarded requestInfo $requestInfo")
                    }
                }
            }
            // Example: {"value":2,"body":123,"message":"x"} toasts "x" and posts
            // SocketEvent(2,123,"virtual"). A missing or non-integer value gives -1, so only the
            // toast happens. Unlike the userKey toast, this one does not check whether the app is
            // in the foreground.
            if (jsonObject.has("value") && jsonObject.has("body")) {
                val body: Long = jsonObject.optLong("body")
                val value: Int = jsonObject.optInt("value", -1)
                if (jsonObject.has("message")) {
                    val msg = jsonObject.getString("message")
                    if (!TextUtils.isEmpty(msg)) Toaster.show(msg)
                }
                if (value == -1) return
                RxBus2.getInstance().post(SocketEvent(value, body, "virtual"))
            }//虚拟过期或者停机
        } catch (e: Exception) {
            L.i(TAG, "onMessage ${L.getExceptionString(e)}")
        }
    }

    /**
     * Builds the reply sent back to the requesting device: dstDeviceCode is the requester's code,
     * messageId is echoed (0 when null), and info holds the result as a nested JSON string.
     * Nothing is sent if mWebSocket is null.
     */
    private fun extendResponse(isSuccess: Boolean, deviceForwardReq: DeviceForwardReq, requestInfo: ExtendRequestInfo) {
        val userId = UserInforUtils.getUserId(QJUtils.getContext()).toInt()
        val resp = DeviceExtendResp()
        val content = ExtendContent()
        content.deviceCode = QJUtils.getDeviceCode(userId.toString())
        content.deviceType = 4
        content.dstDeviceCode = deviceForwardReq.content?.deviceCode ?: ""
        content.eventType = "DEVICE_FORWARD"
        content.info = getResponseInfo(requestInfo, isSuccess, deviceForwardReq.messageId)
        content.userId = userId
        resp.content = content
        resp.messageId = deviceForwardReq.messageId ?: 0
        resp.type = "Forwarded"
        L.i(TAG, "extend rep ${resp.toJson()}")
        mWebSocket?.send(resp.toJson())
    }

    /**
     * execute_result is 0 for success and 1 for failure. An ExtendRequest maps to ExtendResponse,
     * and every other type maps to CancelExtendResponse.
     */
    private fun getResponseInfo(requestInfo: ExtendRequestInfo, success: Boolean, messageId: Int?): String {
        val respInfo = RespInfo()
        respInfo.desktop_id = requestInfo.desktop_id.toString()
        respInfo.request_id = messageId
        respInfo.execute_result = if (success) 0 else 1
        respInfo.type =
            if (requestInfo.type == ExtendType.ExtendRequest.type)
                ExtendType.ExtendResponse.type
            else
                ExtendType.CancelExtendResponse.type
        return respInfo.toJson()
    }

    private fun startConnected(extScreen: ExtendRequestInfo) {
        // The coroutine runs on the main dispatcher, so the isStartConnect check and set cannot
        // interleave between two requests.
        MainScope().launch {
            val userVirtual: UserVirtualsBean? = ConnectHelper.getUserVirtual()
            val userVirtualsBeanList = userVirtual?.result
            if (userVirtual == null || userVirtualsBeanList == null) {
                L.i(TAG, "startConnected userVirtual is null")
                return@launch
            }
            var virtual: UserVirtualsBean.UserVirtual? = null
            for (userVirtualsBean in userVirtualsBeanList) {
                // A null desktop_id skips every entry, so virtual stays null and nothing connects.
                extScreen.desktop_id ?: continue
                if (userVirtualsBean.virtualId == extScreen.desktop_id) {
                    virtual = userVirtualsBean
                    break
                }
            }
            if (virtual == null) {
                L.i(TAG, "startConnected virtual is null")
                return@launch
            }
            L.i(TAG, "startConnected virtual, isStartConnect = " + isStartConnect())
            // This check comes after the network fetch, so a second request can still fetch the
            // list but returns here while a connection is in progress.
            if (isStartConnect()) return@launch
            setStartConnect(true)
            val onLoadingListener = object : OnLoadingListener {
                // The loading layer is shown or hidden on whichever BaseActivity is current;
                // isSuccess is not used.
                override fun onLoading(isShow: Boolean, isSuccess: Boolean) {
                    val currentActivity = AppLifecycle.getCurrentActivity()
                    if (currentActivity is BaseActivity<*, *, *>) currentActivity.showLoadingLayer(isShow)
                }
            }
            ConnectHelper.startConnectionQdp(virtual, onLoadingListener, true)
            setStartConnect(false)
            L.i(TAG, "startConnected virtual end")
        }
    }

    internal fun getSocketLog(text: String): String {
        val userKey = SPUtils.getString(MyApplication.mContext, "SPUTILS_TOKEN", "")
        // The token itself is never logged; it shows as "***", or as nothing when no token is
        // stored.
        return "text=" + text + " isShowPush= " + Constant.isShowPushMsg + " onMessageuserKey= " + (if (TextUtils.isEmpty(userKey)) "" else "***")
    }

    /**
     * 关闭WebSocket
     *
     * @param isReconnect true重连，false不重连
     */
    fun closeConnect(reason: String, isReconnect: Boolean = true) {
        // Stops the heartbeat and replaces any pending retry with one 1000 ms later when
        // isReconnect is true. It then closes with code 1000 (normal closure) and clears
        // mWebSocket; mWebSocketFailure is left unchanged.
        L.i(TAG, "closeConnect reason = $reason")
        mHandler.removeMessages(WEB_SOCKET_HEART_BEAT)
        // Removing the callback first keeps one pending retry even when closeConnect is called
        // repeatedly.
        mHandler.removeCallbacks(getWebSocketKeyRunnable)
        if (isReconnect) mHandler.postDelayed(getWebSocketKeyRunnable, 1000)
        if (mWebSocket != null) {
            mWebSocket!!.close(1000, reason)
            mWebSocket = null
        }
    }


    /**
     * A single Runnable instance is kept so removeCallbacks can match and cancel it.
     */
    private val getWebSocketKeyRunnable: Runnable = Runnable { this.getWebSocketKey() }
    private fun getWebSocketKey() {
        val isLoginState =
            !TextUtils.isEmpty(SPUtils.getString(QJUtils.getContext(), "SPUTILS_TOKEN", ""))

        L.i(TAG, "getWebSocketKey isLoginState=$isLoginState")

        // When no token is stored, nothing is fetched and no retry is scheduled.
        if (!isLoginState) {
            return
        }

        // 开启异步请求通道
        MainScope().launch {
            // A failed key request is only logged. No retry is scheduled from here.
            runCatching {
                getWebSockKey()
            }.onFailure{
                QJL.e(TAG, "getWebSocketKey failure $it ")
            }
        }
    }

    fun connected() {
        // Calls made while the flag is true and a socket is already connecting are stopped by
        // initSocket's mIsStartConnectedSocket guard.
        if (getMWebSocketFailure()) {
            L.i(TAG, "connect")
            getWebSocketKey()
        }
    }

    private suspend fun getWebSockKey() {
        // The stored user id is the request key; when none is stored it becomes "0".
        val key = SPUtils.getLong(MyApplication.mContext, "SPUTILS_USER_ID", 0L).toString()
        RepoNetwork.getService(QJCApi::class.java).apply {
            val respData = getWebSocketKey(key)
            if (respData.code == 200) {
                //启动WebSocket获取连接
                try {
                    // The socket URL is the base address followed by the returned key. Exceptions
                    // thrown while building the request are logged here rather than passed to the
                    // coroutine.
                    initSocket(Api.BASEURL_WEBSOCKET + respData.data)
                } catch (e: Exception) {
                    QJL.e("WebSocketUtils", "initSocket e:${e.message}")
                    e.printStackTrace()
                }
            } else {
                L.i(TAG, "getWebSockKey error code=${respData.code} message=${respData.message}")
            }
        }
    }


    /**
     * 上报设备ID和设备信息
     */
    private fun registerDevice() {
        // Sends a DeviceReport of type 1 with this device's code, name and apk version, and the
        // other three Info fields null. It sends only if a socket is open.
        val userId = UserInforUtils.getUserId(QJUtils.getContext()).toInt()
        val info = Info(
            QJUtils.getDeviceCode(userId.toString()),
            QJUtils.getDeviceName(),
            null,
            null,
            null,
            MyApplication.apkVersion
        )
        val content = Content(null, info, userId)
        val deviceReport = DeviceReport(content, 1)
        val text = deviceReport.toJson()
        L.i(TAG, "registerDevice, $text")
        mWebSocket?.send(text)
    }
}
