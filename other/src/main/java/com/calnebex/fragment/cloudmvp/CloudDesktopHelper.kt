/*
 * Maps message type strings to whether a notification is shown and to its Chinese title, holding
 * no state. The two lookups are independent, so a caller can check isNeedNotification first and
 * then fetch the title with getNotificationTitle.
 */
package com.calnebex.fragment.cloudmvp

/**
 * 消息管理辅助类
 */
object CloudDesktopHelper{

    /**
     * Matching is exact and case-sensitive. "delete" has a title below but returns false here, as
     * does any unlisted type.
     */
    fun isNeedNotification(type: String): Boolean {

        return when (type) {
            //数据盘到期通知
            "disk_today_stop",
            //云桌面即将到期通知
            "virtual_after_five_stop",
            //欠费提醒通知
            "fee_not_enough",
            //数据盘续费
            "hard_disk_overdue",
            //运营活动通知
            "activity_notice",
            //余额不足提醒
            "fee_enough_fifteen",
            //余额不足通知
            "fee_enough_five",
            //云桌面到期通知
            "virtual_today_stop",
            //云桌面时长限制通知
            "virtual_stop_by_time_limit" -> true
            else -> false
        }
    }

    fun getNotificationTitle(type: String): String {
        // Any unlisted type yields an empty string; for example, "fee_not_enough" gives 欠费提醒通知,
        // while "foo" gives "".
        return when (type) {
            "hard_disk_overdue" -> "数据盘续费"
            "fee_enough_five" -> "余额不足通知"
            "fee_enough_fifteen" -> "余额不足提醒"
            "delete" -> "云桌面删除通知"
            "activity_notice" -> "活动通知"
            "fee_not_enough" -> "欠费提醒通知"
            "virtual_today_stop" -> "云桌面到期通知"
            "disk_today_stop" -> "数据盘到期"
            "virtual_after_five_stop" -> "云桌面即将到期通知"
            "virtual_stop_by_time_limit" -> "云桌面时长限制通知"
            else -> ""
        }
    }
}
