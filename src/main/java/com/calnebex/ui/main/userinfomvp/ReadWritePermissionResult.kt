/*
 * Handles the file-access permission result: a grant opens the Raysync list via the fragment's
 * mActivity, while a denial shows a warning toast.
 */
package com.calnebex.ui.main.userinfomvp

import com.sylelio.baselibrary.toast.ToastUtils
import com.calnebex.ui.raysync.RaysyncListActivity
import com.calnebex.utils.PermissionsUtils

class ReadWritePermissionResult(val fragment: UserInfoFragment) : PermissionsUtils.Result {
    override fun success() {
        RaysyncListActivity.goRaysyncList(fragment.mActivity, -1, "")
    }

    override fun fail(never: Boolean) {
        // The same toast shows whatever the never flag is.
        ToastUtils.show("请开启文件访问权限，否则会影响云盘使用")
    }
}
