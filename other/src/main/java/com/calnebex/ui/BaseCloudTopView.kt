/*
 * Binds one cloud desktop entry from a UserVirtualsBean.ResultBean into a BaseViewHolder:
 * description, name, billing-type label, end date or rate, remaining time and power status.
 * setContent drives all of it, choosing texts and colors by virtualType, then using the
 * millisecond gap between the end time or remaining time and now to tint fields through
 * showExpired or showWillExpired, which subclasses may override. The power-status step runs last
 * and, for machines not running, replaces the billing label's colors set earlier. Subclasses
 * supply their layout by overriding initView, which every constructor calls.
 */
package com.calnebex.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calnebex.R
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.utils.TimerUtils
import com.calnebex.utils.Utils
import com.calnebex.utils.getColorExt
import com.calnebex.utils.getStringExt
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 云桌面公共 UI 视图
 */
open class BaseCloudTopView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * Hook called from each constructor; the base does nothing here, and ListCloudTopView inflates
     * its layout in its override.
     */
    open fun initView(context: Context) {

    }

    /**
     * 展示云电脑的描述、计费类型和开机状态
     * isBottomView 为true 时隐藏开机状态
     */
    fun setContent(virtualBean: UserVirtualsBean.ResultBean, holder: BaseViewHolder, isBottomView: Boolean) {
        //显示服务器描述信息
        holder.setText(R.id.server_des, getServerDes(virtualBean))
        //显示服务器名称
        holder.setText(R.id.server_name, virtualBean.virtualName)
        //显示服务器通用信息
        val commonMsg: TextView = holder.getView(R.id.server_common_msg)
        val remainingTimeMsg: TextView = holder.getView(R.id.server_remaining_time_msg)
        Utils.setTextBold(commonMsg, true)
        Utils.setTextBold(remainingTimeMsg, true)
        //计费类型1、2不显示剩余时长，其他类型显示剩余时长
        if (virtualBean.virtualType == 1 || virtualBean.virtualType == 2) {
            // Types 1 and 2 hide the remaining-time row; every other value, including ones outside
            // 1 to 5, shows it.
            holder.setVisible(R.id.server_remaining_time_title, false)
            holder.setVisible(R.id.server_remaining_time_msg, false)
        } else {
            holder.setText(R.id.server_remaining_time_title, getStringExt(R.string.remaining_time))
            holder.setVisible(R.id.server_remaining_time_title, true)
            holder.setVisible(R.id.server_remaining_time_msg, true)
            // Text comes from getRemainingTimeStr, e.g. 5400000 becomes 1.5小时.
            holder.setText(R.id.server_remaining_time_msg, getRemainingTimeStr(virtualBean.remainingTime))
            holder.setTextColorRes(R.id.server_remaining_time_msg, R.color.c_5e6471)
        }
        // Resets the common text color before the type branches, so a reused holder does not keep
        // an expired or expiring tint from an earlier bind.
        holder.setTextColorRes(R.id.server_common_msg, R.color.c_5e6471)
        //显示服务器计费类型
        when (virtualBean.virtualType) {
            1 -> {//按量计费
                holder.setText(R.id.server_price_type, R.string.price_time)
                holder.setTextColorRes(R.id.server_price_type, R.color.c_09bd72)
                holder.setBackgroundResource(R.id.server_price_type, R.drawable.bg_server_price_type_timing)
                // money is shown when it is non-empty; otherwise price is the fallback.
                if (!TextUtils.isEmpty(virtualBean.money)) {
                    holder.setText(R.id.server_common_msg, virtualBean.money)
                } else {
                    holder.setText(R.id.server_common_msg, virtualBean.price)
                }
                holder.setTextColorRes(R.id.server_common_msg, R.color.c_5e6471)
                holder.setText(R.id.server_common_title, R.string.hourly_rates)
                if (getReleaseTime(virtualBean) <= 259200000L) {
                    virtualBean.virtualStatus
                }
            }

            2 -> {
                holder.setText(R.id.server_price_type, R.string.price_package_time)
                holder.setTextColorRes(R.id.server_price_type, R.color.c_3e90f9)
                holder.setBackgroundResource(R.id.server_price_type, R.drawable.bg_server_price_type_package_timing)
                // When an end time is present only the text before its first space is shown; the
                // title is expired_time either way, and afterwards the fields turn red once the
                // end time has passed, or orange within 86400000 ms (24 hours) of it.
                if (!TextUtils.isEmpty(virtualBean.effectEndTime)) {
                    var date = virtualBean.effectEndTime
                    val index = date.indexOf(" ")
                    date = date.substring(0, index)
                    holder.setText(R.id.server_common_msg, date)//到期时间
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                } else {
                    holder.setText(R.id.server_common_msg, "--")
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                }
                //到期
                if (getEffectEndTime(virtualBean) <= 0) {
                    //待续费
                    showExpired(holder)
                    showRenew()
                } else if (getEffectEndTime(virtualBean) < 86400000L) {
                    //将到期
                    showWillExpired(holder)
                }
            }

            // Types 3 and 4 share one label and, like type 5, leave tinting to setExpiredState,
            // which also checks remainingTime.
            3, 4 -> {
                holder.setText(R.id.server_price_type, R.string.price_time_package)
                holder.setTextColorRes(R.id.server_price_type, R.color.c_3ac0ff)
                holder.setBackgroundResource(R.id.server_price_type, R.drawable.bg_server_price_type_time_package)
                if (!TextUtils.isEmpty(virtualBean.effectEndTime)) {
                    var date = virtualBean.effectEndTime
                    val index = date.indexOf(" ")
                    date = date.substring(0, index)
                    holder.setText(R.id.server_common_msg, date)//到期时间
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                } else {
                    holder.setText(R.id.server_common_msg, "--")
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                }
                setExpiredState(virtualBean, holder)
            }

            5 -> {//闲时套餐
                holder.setText(R.id.server_price_type, R.string.price_off_peak_meal)
                holder.setTextColorRes(R.id.server_price_type, R.color.c_f8ab41)
                holder.setBackgroundResource(R.id.server_price_type, R.drawable.bg_server_price_type_off_peak_meal)
                // The title is set before the branch here, unlike types 2 to 4, with the same
                // outcome.
                holder.setText(R.id.server_common_title, R.string.expired_time)
                if (!TextUtils.isEmpty(virtualBean.effectEndTime)) {
                    var date = virtualBean.effectEndTime
                    val index = date.indexOf(" ")
                    date = date.substring(0, index)
                    holder.setText(R.id.server_common_msg, date)//到期时间
                } else {
                    holder.setText(R.id.server_common_msg, "--")
                }
                setExpiredState(virtualBean, holder)
            }
        }
        val powerStateImg: ImageView = holder.getView(R.id.item_computer_status)
        // Any status other than 1 counts as not running and greys out the billing label, replacing
        // the color the type branch chose.
        if (virtualBean.virtualStatus == 1) {
            powerStateImg.setImageResource(R.mipmap.power_on)
        } else {
            powerStateImg.setImageResource(R.mipmap.power_off)
            holder.setTextColorRes(R.id.server_price_type, R.color.c_8d95a5)
            holder.setBackgroundResource(R.id.server_price_type, R.drawable.bg_server_price_type_off)
        }
        //开机状态控制
        changePowerState(virtualBean.virtualStatus == 1, holder)
        // Statuses 16 and 17, or the bottom-view layout, remove the power_state badge;
        // changePowerState has still filled it just before.
        if (virtualBean.virtualStatus == 16 || virtualBean.virtualStatus == 17 || isBottomView) {
            holder.setGone(R.id.power_state, true)
        } else {
            holder.setGone(R.id.power_state, false)
        }
    }


    //改变开机状态显示
    private fun changePowerState(isPowerOn: Boolean, helper: BaseViewHolder) {
        // Sets text, background and text color together, so a reused badge never mixes running and
        // stopped styling.
        val powerState: TextView = helper.getView(R.id.power_state)
        if (isPowerOn) {//开机
            powerState.text = "运行中"
            powerState.setBackgroundResource(R.drawable.bg_desktop_on)
            powerState.setTextColor(getColorExt(R.color.white))
        } else {//关机
            powerState.text = "未开机"
            powerState.setBackgroundResource(R.drawable.bg_desktop_off)
            powerState.setTextColor(getColorExt(R.color.c_5e6471))
        }
    }

    /**
     * 根据到期时间和剩余时长显示已过期或即将到期的状态
     */
    private fun setExpiredState(resultBean: UserVirtualsBean.ResultBean, helper: BaseViewHolder) {
        // Order matters: a passed end time wins, then used-up remaining time, then the expiring
        // check, where under 86400000 ms to the end or at most 21600000 ms (6 hours) left turns
        // the fields orange; otherwise the colors stay as setContent set them.
        if (getEffectEndTime(resultBean) <= 0) {
            //待续费
            showExpired(helper)
            showRenew()
        } else {
            if (resultBean.remainingTime <= 0) {
                //待续费
                showExpired(helper)
                showRenew()
            } else if (getEffectEndTime(resultBean) < 86400000L ||
                    (resultBean.remainingTime <= 21600000L)
            ) {
                //将到期
                showWillExpired(helper)
            }
        }
    }

    //计算过期时间
    private fun getEffectEndTime(userVirtualBean: UserVirtualsBean.ResultBean): Long {
        // Callers read the result as milliseconds left before the end time, with zero or less
        // meaning it has passed.
        val service = TimerUtils.dateToStamp(userVirtualBean.effectEndTime)
        val sys = System.currentTimeMillis()
        return service - sys
    }

    fun showRenew() {

    }

    /**
     * 显示即将到期的UI
     */
    open fun showWillExpired(helper: BaseViewHolder) {
        // Orange tint for entries close to expiry; open so subclasses can change how this state is
        // shown.
        helper.setTextColorRes(R.id.server_common_msg, R.color.c_ff9a2e)//橙色
        helper.setTextColorRes(R.id.server_remaining_time_msg, R.color.c_ff9a2e)
    }

    /**
     * 显示已过期的提示
     */
    open fun showExpired(helper: BaseViewHolder) {
        helper.setTextColorRes(R.id.server_common_msg, R.color.c_ff6945)//红色
        helper.setTextColorRes(R.id.server_remaining_time_msg, R.color.c_ff6945)
    }

    /**
     * 获取服务器描述信息
     */
    private fun getServerDes(resultBean: UserVirtualsBean.ResultBean): String {
        // E.g. proName A, cpu 4, memory 8, no GPU and region R give A·4核·8G内存·R; the GPU part
        // carries its own separator so it drops out when gpuName is empty, and a null
        // productConfig yields an empty string.
        resultBean.productConfig?.let {
            val cpu = it.cpu//CPU 数量
            var gpu = ""
            if (!TextUtils.isEmpty(it.gpuName)) {
                gpu = it.gpuName + "·"//gpu 名称
            }
            val memory = it.memory//内存
            return resultBean.proName + "·" + cpu + "核" + "·" + memory + "G内存" + "·" + gpu + resultBean.regionName
        }
        return ""
    }

    private fun getRemainingTimeStr(remainingTime: Long): String {
        if (remainingTime <= 0)
            return "0分钟"
        val hour = remainingTime / 3600000L
        // Minutes are the remainder under one hour; the extra modulo by 86400000 changes nothing
        // because 3600000 divides it.
        val minute = (remainingTime % 86400000L % 3600000L).toDouble() / 60000
        if (hour > 0) {
            // Example: 5400000 ms gives hour 1 and minute 30.0, so 1.5 becomes 1.5小时; under an
            // hour, 90000 ms gives minute 1.5, which HALF_UP prints as 2分钟.
            val hourFloat = hour + minute / 60//剩余时间 小时
            return BigDecimal(hourFloat).setScale(1, RoundingMode.HALF_UP).toDouble().toString() + "小时"
        }
        return BigDecimal(minute.toString()).setScale(0, RoundingMode.HALF_UP).toString() + "分钟"
    }

    /**
     * 释放时长时间
     */
    private fun getReleaseTime(book: UserVirtualsBean.ResultBean): Long {
        // Milliseconds from now until releaseTime, negative once that time has passed.
        return book.releaseTime - System.currentTimeMillis()
    }
}
