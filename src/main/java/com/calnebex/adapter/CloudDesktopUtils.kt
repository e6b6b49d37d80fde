/*
 * Binds one cloud desktop row in a list from a UserVirtual bean, choosing icons, texts, enabled
 * states and notices from the desktop's type and status. bindData first resets the row's views to
 * a default, then runs a type pass (expiry, release time, remaining usage) and after it a status
 * pass (power, clone, create states). The two passes share the isShowRenew flag, so the type pass
 * must run first. Notices and expiry events go out through BindCallback, and time checks compare
 * server timestamps with the device clock in milliseconds.
 */
package com.calnebex.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calnebex.R
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.utils.getColorExt
import com.calnebex.utils.getStringExt
import com.calnebex.utils.TimerUtils
import com.calnebex.view.BaseCloudTopView
import com.rayvision.core.log.L
import java.math.BigDecimal
import java.math.RoundingMode

object CloudDesktopUtils {
    /**
     * Set by showRenew during the type pass and read in the status pass, so that status 4 does not
     * replace the renew button with the shut-down one; bindData clears it at the start of each
     * bind.
     */
    var isShowRenew = false
    var TAG = CloudDesktopUtils::class.java.simpleName

    /**
     * Durations here are in milliseconds, matching System.currentTimeMillis() differences.
     */
    const val ONE_HOUR: Long = 60 * 60 * 1000
    const val ONE_DAY: Long = 24 * 60 * 60 * 1000

    /**
     * 根据桌面类型和状态绑定列表项
     */
    fun bindData(
        item: MultipleItem,
        holder: BaseViewHolder,
        callback: BindCallback,
        isOffline: Boolean
    ) {
        // Clear the flag first, otherwise a renew state from the previously bound row would leak
        // into this one.
        isShowRenew = false
        val virtualBean = item.userVirtualBean
        if (virtualBean == null) {
            L.i(TAG, "data is null")
            return
        }
        // 显示底部操作
        setBottomViewVisible(true, holder)
        // Each view is reset to its default here because holders are reused between rows; only
        // status 1 later shows the power button again, even though setBottomViewVisible just made
        // it visible.
        holder.setGone(R.id.turn_off_on, true)
        holder.setImageResource(R.id.server_state_bg, R.mipmap.computer_normal)
        holder.setGone(R.id.server_price_type, false)
        holder.setTextColorRes(R.id.server_common_msg, R.color.c_5e6471)
        val str = getStringExt(R.string.connect_desktop)
        if (isOffline) {
            // The span runs from str.length to the end, so only the appended offline suffix gets
            // the grey color while the label keeps the default one.
            val sb = SpannableString("$str（离线运行中）")
            sb.setSpan(
                ForegroundColorSpan(getColorExt(R.color.c_5e6471)),
                str.length,
                sb.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.setText(R.id.connect_msg, sb)
        } else {
            holder.setText(R.id.connect_msg, str)
        }
        holder.setImageResource(R.id.connect_img, R.drawable.icon_connect_select)
        holder.getView<BaseCloudTopView>(R.id.top_view)
            .setContent(virtualBean, holder, false)
        setConnectOrRenewEnable(true, holder)
        // Type pass: it may mark the row expired or near expiry and set the renew button before
        // the status pass runs.
        when (virtualBean.virtualType) {
            1 -> {
                // A negative release time (already past) also passes this check; for example, a
                // release 2 days away gives 2 * ONE_DAY, which is at most 3 * ONE_DAY.
                if (getReleaseTime(virtualBean) <= 3 * ONE_DAY) {
                    if (virtualBean.virtualStatus == 4) {
                        showExpired(
                            holder,
                            "桌面将于${getReleaseTimeString(virtualBean)}后释放并清空数据，请及时使用",
                            callback
                        )
                    }
                }

            }
            2 -> {
                // Expiry is checked first, so a desktop already past its end time never gets the
                // near-expiry state.
                if (getEffectEndTime(virtualBean) <= 0) {
                    // 已到期
                    showExpired(
                        holder,
                        "该桌面已到期，将于" + getReleaseTimeString(virtualBean) + "后释放并清空数据，请及时续费",
                        callback
                    )
                    showRenew(holder)
                } else if (getEffectEndTime(virtualBean) < ONE_DAY) {
                    showWillExpired(holder, callback)
                }
            }
            // Types 3, 4 and 5 share one rule that also looks at remaining usage time.
            3 -> {
                setExpiredState(virtualBean, holder, callback)
            }
            4 -> {
                setExpiredState(virtualBean, holder, callback)
            }
            5 -> {
                setExpiredState(virtualBean, holder, callback)
            }
        }

        // Status pass: it can override the connect label, icon and enabled state set above, and
        // may send a second notice after the type pass.
        when (virtualBean.virtualStatus) {
            1 -> {
                // 显示开关机按钮
                holder.setGone(R.id.turn_off_on, false)
            }
            // Statuses 2, 3 and 5 are transitions, so the notice shows a loading state and
            // connecting is disabled until the status changes.
            2 -> {
                showNoticeMsg(getStringExt(R.string.turn_on_msg), true, R.drawable.bg_computer_close_notice, callback)
                holder.setText(R.id.connect_msg, getStringExt(R.string.turn_on_ing))
                holder.setImageResource(R.id.connect_img, R.drawable.icon_turn_off_on_select)
                setConnectOrRenewEnable(false, holder)
            }
            3 -> {
                showNoticeMsg(getStringExt(R.string.turn_off_msg), true, R.drawable.bg_computer_close_notice, callback)
                holder.setText(R.id.connect_msg, getStringExt(R.string.turn_off_ing))
                holder.setImageResource(R.id.connect_img, R.drawable.icon_turn_off_on_select)
                setConnectOrRenewEnable(false, holder)
            }
            4 -> {
                // Skipped when the type pass already turned this slot into the renew button.
                if (!isShowRenew) {
                    // 非续费
                    holder.setGone(R.id.turn_off_on, true)
                    holder.setText(R.id.connect_msg, getStringExt(R.string.turn_off))
                    holder.setImageResource(
                        R.id.connect_img,
                        R.drawable.icon_turn_off_on_select
                    )
                    setConnectOrRenewEnable(true, holder)
                }
            }
            5 -> {
                showNoticeMsg(getStringExt(R.string.restart_msg), true, R.drawable.bg_computer_close_notice, callback)
                holder.setText(R.id.connect_msg, getStringExt(R.string.restarting))
                holder.setImageResource(R.id.connect_img, R.drawable.icon_turn_off_on_select)
                setConnectOrRenewEnable(false, holder)
            }
            20 -> {
                showNoticeMsg(getStringExt(R.string.clone_msg), true, R.drawable.bg_computer_close_notice, callback)
                setConnectOrRenewEnable(false, holder)
            }
            16 -> {
                showNoticeMsg(getStringExt(R.string.create_msg), true, R.drawable.bg_computer_close_notice, callback)
            }
            17 -> {
                // A failed create uses the expired background and no loading, and hides the price
                // type.
                showNoticeMsg(getStringExt(R.string.create_failed_msg), false, R.drawable.bg_computer_expired_notice, callback)
                holder.setImageResource(R.id.server_state_bg, R.mipmap.computer_expired)
                holder.setGone(R.id.server_price_type, true)
            }
        }

        // getViewOrNull is used because the line view may be missing from this row's layout.
        holder.getViewOrNull<View>(R.id.line)?.visibility = if (virtualBean.virtualStatus == 16) View.GONE else View.VISIBLE
        if (virtualBean.virtualStatus == 16) {
            // 隐藏底部操作
            setBottomViewVisible(false, holder)
        }
        // These run last, so for a failed create they overwrite the name and detail texts set
        // earlier in this bind.
        if (virtualBean.virtualStatus == 17) {
            holder.setGone(R.id.contact_us, false)
            holder.setGone(R.id.virtual_rebuild, false)
            // 隐藏底部操作
            setBottomViewVisible(false, holder)
            holder.setText(R.id.server_name, "桌面创建失败")
            holder.setText(R.id.server_des, "-")
            holder.setText(R.id.server_common_title, "-")
            holder.setText(R.id.server_common_msg, "")
            holder.setText(R.id.server_remaining_time_title, "")
            holder.setText(R.id.server_remaining_time_msg, "")
        } else {
            holder.setGone(R.id.contact_us, true)
            holder.setGone(R.id.virtual_rebuild, true)
        }
        // 隐藏更多按钮
        if (virtualBean.virtualType == 6) {
            holder.setGone(R.id.more, true)
        }
    }

    // 设置底部操作的隐藏逻辑
    private fun setBottomViewVisible(isBottom: Boolean, helper: BaseViewHolder) {
        // setGone(id, true) hides a view, so the flag is inverted: true shows all three bottom
        // actions.
        helper.setGone(R.id.connect_or_renew, !isBottom)
        helper.setGone(R.id.turn_off_on, !isBottom)
        helper.setGone(R.id.more, !isBottom)
    }

    /**
     * The text color follows the enabled state so a disabled connect/renew action also looks grey.
     */
    private fun setConnectOrRenewEnable(isEnable: Boolean, holder: BaseViewHolder) {
        if (isEnable) {
            holder.setEnabled(R.id.connect_or_renew, true)
            holder.setEnabled(R.id.connect_img, true)
            holder.setTextColorRes(R.id.connect_msg, R.color.c_1c2028)
        } else {
            holder.setEnabled(R.id.connect_or_renew, false)
            holder.setEnabled(R.id.connect_img, false)
            holder.setTextColorRes(R.id.connect_msg, R.color.c_b4bccc)
        }
    }

    private fun showRenew(holder: BaseViewHolder) {
        isShowRenew = true
        holder.setImageResource(R.id.connect_img, R.mipmap.icon_renew)
        holder.setText(R.id.connect_msg, getStringExt(R.string.renew))
        setConnectOrRenewEnable(true, holder)
    }

    /**
     * The checks are ordered: past end time, then used-up duration, then near expiry. For example,
     * with the end 10 hours away and 5 hours of remainingTime left, 5h <= 6 * ONE_HOUR gives the
     * near-expiry state.
     */
    private fun setExpiredState(
        virtualBean: UserVirtualsBean.UserVirtual,
        holder: BaseViewHolder,
        callback: BindCallback
    ) {
        if (getEffectEndTime(virtualBean) <= 0) {
            // 已到期
            showExpired(
                holder,
                "该桌面已到期，将于" + getReleaseTimeString(virtualBean) + "后释放并清空数据，请及时续费",
                callback
            )
            showRenew(holder)
        } else if (virtualBean.remainingTime <= 0) {
            // 时长用完
            showExpired(holder, "时长已用完，请及时续费", callback)
            showRenew(holder)
        } else if (getEffectEndTime(virtualBean) < ONE_DAY ||
            virtualBean.remainingTime <= 6 * ONE_HOUR
        ) {
            showWillExpired(holder, callback)
        }
    }

    /**
     * 桌面将在x释放
     */
    private fun getReleaseTimeString(virtualBean: UserVirtualsBean.UserVirtual): String {
        // 距离释放剩余时长
        var time = getReleaseTime(virtualBean)
        // A release time already in the past returns this empty string, so the message shows no
        // amount.
        var str = ""
        val bg: BigDecimal
        if (time < 0) {
            return str
        }
        // The limits are strict, so exactly ONE_DAY falls through to hours and reads 24.0; 90
        // minutes is 5,400,000 ms, which is above ONE_HOUR and gives 1.5 hours.
        if (time > ONE_DAY) {
            // The quotient keeps its fraction to one decimal place: 2.7 days gives "2.7天".
            bg = BigDecimal(time).divide(BigDecimal(ONE_DAY), 1, RoundingMode.HALF_UP)
            str = bg.setScale(1, RoundingMode.HALF_UP).toString() + "天"
        } else if (time > ONE_HOUR) {
            bg = BigDecimal(time).divide(BigDecimal(ONE_HOUR), 1, RoundingMode.HALF_UP)
            str = bg.setScale(1, RoundingMode.HALF_UP).toString() + "小时"
        } else {
            // Below an hour the value is in minutes with one decimal, so 30 seconds gives 0.5.
            bg = BigDecimal(time).divide(BigDecimal(60000), 1, RoundingMode.HALF_UP)
            str = bg.setScale(1, RoundingMode.HALF_UP).toString() + "分钟"
        }
        return str
    }

    // 距离释放剩余时间
    private fun getReleaseTime(virtualBean: UserVirtualsBean.UserVirtual): Long {
        val releaseTime = virtualBean.releaseTime
        // Positive while the release is still ahead, negative once it has passed; it depends on
        // the device clock.
        return releaseTime - System.currentTimeMillis()
    }

    private fun showWillExpired(holder: BaseViewHolder, callback: BindCallback) {
        holder.setImageResource(R.id.server_state_bg, R.mipmap.computer_will_expired)
        callback.showWillExpired()
    }

    private fun showExpired(holder: BaseViewHolder, str: String, callback: BindCallback) {
        // The same text goes to both the notice and showExpired, and the notice is shown without
        // loading on the expired background.
        callback.showNoticeMsg(str, false, R.drawable.bg_computer_expired_notice )
        holder.setImageResource(R.id.server_state_bg, R.mipmap.computer_expired)
        callback.showExpired(str)
    }

    private fun showNoticeMsg(str: String, isLoading: Boolean,bgNoticeColor: Int, callback: BindCallback ) {
        callback.showNoticeMsg(str, isLoading,bgNoticeColor)
    }

    // 距离到期时长
    private fun getEffectEndTime(virtualBean: UserVirtualsBean.UserVirtual): Long {
        // The end time is turned into a timestamp through TimerUtils.dateToStamp; callers treat a
        // result of zero or less as expired.
        val dateEffectEndTime = TimerUtils.dateToStamp(virtualBean.effectEndTime)
        // 距离到期剩余时长
        return dateEffectEndTime - System.currentTimeMillis()
    }

    /**
     * The caller implements this to show notices and expiry state outside the row; during one bind
     * it may get several calls, first from the type pass and then from the status pass.
     */
    interface BindCallback {
        fun showWillExpired()
        fun showExpired(releaseTimeString: String)
        fun showNoticeMsg(string: String, isShowLoading: Boolean, bgNotice: Int)
    }
}
