/*
 * Holds one transparent proxy server for a single virtual machine id and sets its mode from that
 * machine's network strategy. initProxyServer must run first: it builds the server from the DNS
 * server and the server and gateway endpoints, and records the id. setNetworkProxy and
 * exitTransparentProxyServer both pass their server call to ThreadPoolUtils.singleThreadExecute
 * rather than making it on the caller's thread.
 */
package com.calnebex.ui.main.cloudmvp

import com.sylelio.transparent_proxy_server.ProxyMode
import com.sylelio.transparent_proxy_server.StringVector
import com.sylelio.transparent_proxy_server.TransparentProxyServer
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ThreadPoolUtils
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.utils.isNull
import com.rayvision.core.log.L

object CloudDesktopHelper {
     var TAG = "CloudDesktopHelper"
    private var transparentProxyServer: TransparentProxyServer? = null
    /**
     * Id given to the last initProxyServer call; setNetworkProxy ignores strategies for any other
     * id.
     */
    private var mVirtualId: Long = 0
    fun initProxyServer(serverIp:String,serverPort:Int,gatewayIp:String,gatewayPort:Int,virtualId:Long){
        transparentProxyServer = TransparentProxyServer()
        transparentProxyServer!!.init(QJUtils.getDnsServer(), serverIp, serverPort, gatewayIp, gatewayPort)
        mVirtualId = virtualId
        L.i(TAG,"initProxyServer $transparentProxyServer")
    }
    fun setNetworkProxy(strategy: UserVirtualsBean.Strategy?,virtualId: Long) {
        L.i(TAG,"setNetworkProxy $transparentProxyServer, ${(virtualId==mVirtualId)}")
        if (virtualId!=mVirtualId)return
        if (transparentProxyServer.isNull()) return
        val networkRedirect: Boolean = strategy?.isNetworkRedirect() ?: false
        val networkRedirectType: Int = strategy?.networkRedirectType ?: 0
        // A null strategy or redirect off gives PROXY_MODE_OFF; with redirect on, type 0 gives
        // global, 1 gives whitelist, and any other value, such as 2, also gives OFF.
        val proxyMode: ProxyMode = if (networkRedirect) {
            when (networkRedirectType) {
                0 -> ProxyMode.PROXY_MODE_GLOBAL
                1 -> ProxyMode.PROXY_MODE_WHITELIST
                else -> ProxyMode.PROXY_MODE_OFF
            }
        } else {
            ProxyMode.PROXY_MODE_OFF
        }
        val redirectWhiteList: ArrayList<UserVirtualsBean.RedirectWhiteList>? =
            strategy?.redirectWhiteList
        // Type 0 entries are domains, type 1 entries are executables
        val redirectHosts = redirectWhiteList?.filter { it.type == 0 }
        val redirectApks = redirectWhiteList?.filter { it.type == 1 }
        // Both lists are built whatever the mode, so in global mode the whitelist entries are
        // still passed on; a null whitelist gives empty vectors.
        val domainList: StringVector =
            StringVector(redirectHosts?.map { it?.content } ?: emptyList())
        val exeList: StringVector =
            StringVector(redirectApks?.map { it?.content } ?: emptyList())
        ThreadPoolUtils.singleThreadExecute{
            val setProxyModeResult = transparentProxyServer?.set_proxy_mode(proxyMode, domainList, exeList)
            L.i(TAG,"proxyMode:$proxyMode,domainList:$domainList,exeList:$exeList, setProxyModeResult$setProxyModeResult")
        }
    }

    fun exitTransparentProxyServer() {
        L.i(TAG,"exitTransparentProxyServer")
        // The task exits the captured instance, and the identity check clears the field only if no
        // later initProxyServer has replaced it.
        val server = transparentProxyServer
        if (server!=null){
            ThreadPoolUtils.singleThreadExecute{
                server.exit()
                if (transparentProxyServer === server) transparentProxyServer = null
                L.i(TAG,"exitTransparentProxyServer success")
            }
        }
    }

}
