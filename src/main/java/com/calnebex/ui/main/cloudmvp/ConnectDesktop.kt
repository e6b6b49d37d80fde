package com.calnebex.ui.main.cloudmvp

import com.calnebex.bean.UserVirtualsBean
import com.calnebex.click.OnLoadingListener

/**
 * The desktop list's connect button: fetches the ticket and opens the session through
 * ConnectHelper, with the list's loading layer shown meanwhile.
 */
suspend fun connectDesktopCoroutine(userVirtual: UserVirtualsBean.UserVirtual, fragment: CloudDesktopFragment) {
    ConnectHelper.startConnectionQdp(userVirtual, object : OnLoadingListener {
        override fun onLoading(isShow: Boolean, isSuccess: Boolean) {
            fragment.showLoadingLayer(isShow)
        }
    }, false)
}
