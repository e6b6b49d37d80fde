/*
 * Data-binding adapters for notification rows and images. Type codes 1–3 pick a label and an icon.
 * A server time string becomes a relative age. Image URLs are loaded through Glide.
 */
package com.calnebex.basemvvm

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calnebex.R
import com.calnebex.utils.TimerUtils
import com.calnebex.utils.getStringExt
import com.rayvision.core.log.L

object BindingAdapter {
    private const val TAG = "BindingAdapter"

    @androidx.databinding.BindingAdapter("setNotificationType")
    @JvmStatic
    fun setNotificationType(view: TextView, type: Int) {
        view.text = getTypeString(type)
    }

    @androidx.databinding.BindingAdapter("setNotificationTime")
    @JvmStatic
    fun setNotificationTime(view: TextView, createTime: String) {
        val timeMillis = TimerUtils.dateToStamp(createTime)
        val currentTimeMillis = System.currentTimeMillis()
        L.i("time", "timeMillis:${timeMillis},currentTimeMillis:${currentTimeMillis}")
        // Age in milliseconds, which is negative when createTime lies in the future. A negative
        // age matches no range and falls to the full-date branch.
        val time = currentTimeMillis - timeMillis
        // Branches are checked top to bottom, so 180000 ms matches the first range. For example,
        // 600000 ms gives 600000/1000/60 = 10 and prints "10分钟前", and 7200000 ms prints "2小时前".
        val showTime = when (time) {
            in 0..180000 -> "刚刚"
            in 180000 until 3600000 -> {
                "${(time / 1000 / 60)}分钟前"
            }
            in 3600000 until 14400000 -> {
                "${(time / 1000 / 60 / 60)}小时前"
            }
            in 14400000 until 86400000 -> {
                // From 4 hours up to 1 day, this shows the clock time of createTime instead of an
                // age.
                TimerUtils.millis2String(timeMillis, "HH:mm")
            }
            in 86400000 until 345600000 -> {
                "${(time / 1000 / 60 / 60 / 24)}天前"
            }
            in 345600000 until 31536000000 -> {
                // From 4 days up to 365 days, this shows month and day. Anything older shows the
                // year as well.
                TimerUtils.millis2String(timeMillis, "MM月dd日")
            }
            else -> {
                TimerUtils.millis2String(timeMillis, "yyyy年MM月dd日")
            }
        }
        view.text = showTime
    }

    /**
     * Types 2 and 3 have their own strings. Every other code, including 1, falls back to the
     * system-message string.
     */
    private fun getTypeString(type: Int): String {
        return when (type) {
            2 -> {
                getStringExt(R.string.platform_msg)
            }
            3 -> {
                getStringExt(R.string.event_msg)
            }
            else -> getStringExt(R.string.sys_msg)
        }
    }

    @androidx.databinding.BindingAdapter("setNotificationTypeIcon")
    @JvmStatic
    fun setNotificationTypeIcon(view: ImageView, type: Int) {
        // Codes other than 1–3 leave the view's current image, which may be stale on a recycled
        // row.
        when (type) {
            1 -> {
                view.setImageResource(R.mipmap.icon_sys)
            }
            2 -> {
                view.setImageResource(R.mipmap.icon_platform)
            }
            3 -> {
                view.setImageResource(R.mipmap.icon_event)
            }
        }
    }

    @androidx.databinding.BindingAdapter("bindImage")
    @JvmStatic
    fun bindImage(view: ImageView, url: String?) {
        // A null or empty URL is only logged, and the view keeps whatever image it had.
        if (url.isNullOrEmpty()) {
            L.e(TAG, "bindImage: url is empty")
            return
        }
        Glide.with(view.context)
            .load(url)
            .into(view)
    }
}
