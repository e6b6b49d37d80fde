/*
 * Wraps XXPermissions requests and checks behind a two-method Result callback, plus an app-ops
 * check of storage access on Xiaomi devices. The request methods turn the library's grant and
 * denial callbacks into success() or fail(never); never is true only when a denial is reported as
 * permanent.
 */
package com.calnebex.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import androidx.annotation.NonNull
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

object PermissionsUtils {

    @JvmStatic
    fun requestPermissions(activity: Activity, permission: String, result: Result) {
        XXPermissions.with(activity)
            .permission(permission)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant, where some permissions are allowed but not all, is reported
                    // as a non-permanent failure.
                    if (all) {
                        result.success()
                    } else {
                        result.fail(false)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // The library's permanent-denial flag is passed through unchanged.
                    result.fail(never)
                }
            })
    }

    /**
     * Camera and all-files storage access are asked for in one request, and success comes only
     * when both are granted.
     */
    @JvmStatic
    fun cameraPermissions(activity: Activity, result: Result) {
        XXPermissions.with(activity)
            .permission(Permission.CAMERA)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        result.success()
                    } else {
                        result.fail(false)
                    }
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    result.fail(never)
                }
            })
    }

    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        return XXPermissions.isGranted(context, *permissions)
    }

    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        return XXPermissions.isGranted(context, permissions)
    }

    @JvmStatic
    fun initMiuiPermission(@NonNull activity: Activity): Boolean {
        val isMiui: Boolean
        // Non-Xiaomi devices return false at once, so isMiui is always true past this check.
        if (ScreenUtils.getDeviceManufacturer().equals("Xiaomi", ignoreCase = true)) {
            isMiui = true
        } else {
            return false
        }
        if (isMiui) {
            val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Outside a binder call, Binder.getCallingUid() returns this process's own uid, so
            // both ops are checked for the app itself.
            val permission_read_sd = appOps.checkOp(
                "android:read_external_storage",
                Binder.getCallingUid(),
                activity.packageName
            )
            val permission_write_sd = appOps.checkOp(
                "android:write_external_storage",
                Binder.getCallingUid(),
                activity.packageName
            )
            // The result is true only when neither the read op nor the write op is MODE_IGNORED;
            // any other mode, errored included, passes.
            if (permission_read_sd == AppOpsManager.MODE_IGNORED) {
                return false
            }
            return permission_write_sd != AppOpsManager.MODE_IGNORED
        }
        return false
    }

    /**
     * fail defaults never to false, so Kotlin callers can call fail() for a non-permanent failure.
     */
    interface Result {
        fun fail(never: Boolean = false)
        fun success()
    }
}
