/*
 * Shows server notifications as system notifications and asks for the notification permission when
 * it is missing. showNotification drops ids already recorded in shared preferences, posts the rest
 * through createNotificationChannel and appends their ids to that record. Without permission it
 * asks only while the app is in the foreground, and only until a refusal has been stored.
 * requestNotificationPermission shows a confirm dialog whose positive button runs the runtime
 * POST_NOTIFICATIONS request on Android 13 and above, or opens the system settings on older
 * versions. Tapping a posted notification opens NotificationActivity with the notification id as
 * an extra.
 */
package com.calnebex.ui.notification

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.sylelio.utils.AppLifecycle
import com.sylelio.utils.QJL
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ResUtil
import com.calnebex.R
import com.calnebex.bean.Notification
import com.calnebex.common.ui.DialogUtils
import com.calnebex.utils.PermissionsUtils
import com.calnebex.utils.SPUtils
import com.rayvision.core.log.L

object NotificationUtils {
    const val TAG = "NotificationUtils"

    /**
     * Shared-preferences key for the comma-joined ids already posted. showNotification reads this
     * value and extends it.
     */
    const val SP_NOTIFICATION_ID = "alreadyNotificationId"
    /**
     * Set to true once a permission request fails or the dialog is cancelled, after which
     * showNotification stops asking.
     */
    const val SP_NOTIFICATION_PERMISSION = "alreadyNotificationPermission"

    private const val NOTIFICATION_MSG_ID = "notification_id_msg_center"
    private const val NOTIFICATION_MSG_NAME = "notification_name_msg_center"

    const val INTENT_NOTIFICATION_ID = "notificationId"

    fun hasNotificationPermission(): Boolean {
        val notificationManage = NotificationManagerCompat.from(QJUtils.getContext())
        return notificationManage.areNotificationsEnabled()
    }

    //data 非空 ，申请后直接创建一个通知channel
    //data result 非空 ，申请后回调，可自行决定是创建 通知channel
    fun requestNotificationPermission(
        activity: Activity?,
        data: Notification? = null,
        result: PermissionsUtils.Result? = null
    ) {
        if (activity == null) return
        // Runs on the dialog's positive button. On Android 13+ the outcome reaches result, while
        // below that only the settings screen opens and result is not called.
        val listener = View.OnClickListener { view ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionsUtils.requestPermissions(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                    object : PermissionsUtils.Result {
                        override fun success() {
                            if (data != null) {
                                createNotificationChannel(data)
                            }
                            result?.success()
                            L.i(TAG, "requestNotificationPer success")
                        }

                        override fun fail(never: Boolean) {
                            result?.fail(never)
                            L.i(TAG, "requestNotificationPer failed $never")
                        }
                    })

            } else {
                startNotificationSettings(activity)
            }
        }
        val sureStr = ResUtil.getString(R.string.sure)
        val cancelStr = ResUtil.getString(R.string.cancel)
        DialogUtils.showCommonMsgDialog(
            activity,
            "需要打开系统通知权限，才能收到通知。",
            "提示",
            listener,
            { view ->
                result?.fail(false)
                L.i(TAG, "requestNotification user failed")
            },
            sureStr, cancelStr
        )
    }

    fun startNotificationSettings(activity: Activity?) {
        if (activity == null) return
        val intent = Intent()
        try {
            // From Android 8 the app's own notification settings page is opened. Older versions
            // get the app details page, which is launched only when some activity resolves the
            // intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                activity.startActivity(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.parse("package:" + activity.packageName)
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            QJL.e(TAG, "requestNotificationPer failed $e")
        }
    }

    /**
     * Registers the single message-center channel and then posts a notification for data, using
     * data.id as the notification id. A repeat registration with the same channel id does not
     * create a second channel.
     */
    fun createNotificationChannel(data: Notification) {
        val notificationManager =
            QJUtils.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_MSG_ID,
                    NOTIFICATION_MSG_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        // data.id is also the PendingIntent request code, so each notification id gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras when the same id is posted
        // again.
        val intent = Intent(QJUtils.getContext(), NotificationActivity::class.java)
        intent.putExtra(INTENT_NOTIFICATION_ID, data.id)

        val notification = NotificationCompat.Builder(QJUtils.getContext(), NOTIFICATION_MSG_ID)
            .setContentTitle(data.title)
            .setContentText(data.noticeContent)
            .setAutoCancel(true)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    QJUtils.getContext().resources,
                    R.mipmap.app_logo
                )
            )
            .setSmallIcon(R.mipmap.icon_notification)
            .setContentIntent(
                PendingIntent.getActivity(
                    QJUtils.getContext(), data.id, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .build()
        L.i(TAG, "show notification ${data.id}")
        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(data.id, notification)
    }

    fun showNotification(notification: List<Notification>) {
        var alreadyShowId =
            SPUtils.getString(QJUtils.getContext(), SP_NOTIFICATION_ID, "")
        // Example: with ",3,5" stored and incoming ids 3 and 7, only 7 passes the filter, and
        // after posting the stored value becomes ",3,5,7".
        val listS = notification.filter {
            !alreadyShowId.split(",").contains(it.id.toString())
        }
        if (listS.isEmpty()) {
            return
        }
        // Ids are recorded only after they are posted, so notifications held back for lack of
        // permission are offered again on the next call.
        if (hasNotificationPermission()) {
            listS.forEach {
                createNotificationChannel(it)
                alreadyShowId = "${alreadyShowId},${it.id}"
            }
            SPUtils.putString(QJUtils.getContext(), SP_NOTIFICATION_ID, alreadyShowId)
        } else {
            if (!AppLifecycle.isAppForeground()) //只在 app 位于前台时申请权限
                return
            if (SPUtils.getBoolean(QJUtils.getContext(), SP_NOTIFICATION_PERMISSION, false))
                return

            // data is null here, so the request itself posts nothing. The callback below posts
            // listS and records the ids.
            requestNotificationPermission(AppLifecycle.getCurrentActivity(), null, object : PermissionsUtils.Result {
                override fun success() {
                    listS.forEach {
                        createNotificationChannel(it)
                        alreadyShowId = "${alreadyShowId},${it.id}"
                    }
                    SPUtils.putString(QJUtils.getContext(), SP_NOTIFICATION_ID, alreadyShowId)
                }

                override fun fail(never: Boolean) {
                    SPUtils.putBoolean(QJUtils.getContext(), SP_NOTIFICATION_PERMISSION, true)
                    // When fail reports true, the settings screen is opened as well.
                    if (never) {
                        startNotificationSettings(AppLifecycle.getCurrentActivity())
                    }
                }
            }
            )
        }
    }

    /**
     * id 0, the default, cancels every notification of the app. Any other value cancels only that
     * notification id.
     */
    fun cancelNotification(id: Int = 0) {
        val notificationManager =
            QJUtils.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        if (id == 0) {
            notificationManager.cancelAll()
        } else {
            notificationManager.cancel(id)
        }
    }
}
