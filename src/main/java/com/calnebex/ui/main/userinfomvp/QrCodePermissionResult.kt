/*
 * Handles the camera permission result for UserInfoFragment: a grant launches QRScanActivity from
 * the fragment's activity, while a denial only shows a toast.
 */
package com.calnebex.ui.main.userinfomvp

import android.content.Intent

import com.sylelio.baselibrary.toast.ToastUtils
import com.calnebex.ui.qrcode.QRScanActivity
import com.calnebex.utils.PermissionsUtils

class QrCodePermissionResult(val fragment: UserInfoFragment) : PermissionsUtils.Result {
    override fun success() {
        val intent = Intent(fragment.activity, QRScanActivity::class.java)
        // The fragment's activity must be present when the grant arrives.
        fragment.activity!!.startActivity(intent)
    }

    override fun fail(never: Boolean) {
        // The never flag is not checked, so every denial shows this same toast.
        ToastUtils.show("请开启摄像头权限，否则无法使用该功能")
    }
}
