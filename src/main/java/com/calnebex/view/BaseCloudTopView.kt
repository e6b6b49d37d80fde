/*
 * Fills one list row for a virtual machine through the BaseViewHolder passed in, rather than
 * through this layout's own children. The row gets a spec line, name, pricing badge, a price or
 * expiry figure, remaining time, power state, an auto-renew marker and scheduled-shutdown text.
 * setContent drives everything: it sets texts by virtualType, then setExpiredState and the open
 * showExpired/showWillExpired hooks recolor fields as the deadline nears, and finally the power,
 * auto-renew and shutdown parts are applied. Durations are milliseconds measured against
 * System.currentTimeMillis at bind time, so the row changes only when it is bound again.
 */
package com.calnebex.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sylelio.utils.QJUtils
import com.calnebex.R
import com.calnebex.bean.UserVirtualsBean
import com.calnebex.utils.ShutdownUtils
import com.calnebex.utils.TimerUtils
import com.calnebex.utils.getColorExt
import com.calnebex.utils.getStringExt

import java.math.BigDecimal
import java.math.RoundingMode

open class BaseCloudTopView : ConstraintLayout {

    val TAG = "BaseCloudTopView"

    /**
     * Every constructor calls initView after super, so an override runs during construction,
     * before any subclass property initializers have run.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Does nothing in the base class. Whichever constructor is used calls it exactly once.
     */
    open fun initView(context: Context) {


    }


    /**
     * Binds one row, and the order of steps matters. The pricing branch sets the badge color and
     * background first. Then a machine whose status is not 1 gets the badge color and background
     * replaced, whatever its pricing type. isBottomView hides the power container and the
     * auto-renew marker, and skips the shutdown views.
     */
    fun setContent(virtualBean: UserVirtualsBean.UserVirtual, holder: BaseViewHolder, isBottomView: Boolean) {
        holder.setText(
            R.id.server_des,
            getServerDes(virtualBean)
        )
        holder.setText(R.id.server_name, virtualBean.virtualName)

        val serverPriceMsg = holder.getView<TextView>(R.id.server_common_msg)
        val serverTimeMsg = holder.getView<TextView>(R.id.server_remaining_time_msg)

        QJUtils.setTextBold(serverPriceMsg, true)
        QJUtils.setTextBold(serverTimeMsg, true)

        //计费模式：1-按量计费;2-包时(包年包月);3-分时套餐;4-时段套餐;5-分时优惠;6-免费试用
        if (virtualBean.virtualType == 1 || virtualBean.virtualType == 2) {
            // Types 1 and 2 hide the remaining-time row; every other virtualType value shows it.
            holder.setVisible(R.id.server_remaining_time_title, false)
            holder.setVisible(R.id.server_remaining_time_msg, false)

        } else {
            holder.setText(R.id.server_remaining_time_title, getStringExt(R.string.remaining_time))
            holder.setVisible(R.id.server_remaining_time_title, true)
            holder.setVisible(R.id.server_remaining_time_msg, true)

            // Uses effectEndTime when it is set, otherwise remainingTime. For example, 5,400,000
            // ms gives hour 1 and minute 30.0, which renders as "1.5小时". A non-positive duration
            // renders "0秒", which setExpiredState may later overwrite.
            val time = getRemainingTimeStr(
                getRemainingDuration(virtualBean)
            )
            holder.setText(R.id.server_remaining_time_msg, time)
            // Resets the color before any expiry check, because a recycled holder would otherwise
            // keep the warning color from an earlier item.
            holder.setTextColorRes(R.id.server_remaining_time_msg, R.color.c_5e6471)
        }



        // The same reset applies to the price/expiry field. The branches below, setExpiredState
        // and showExpired may recolor it again in this call.
        holder.setTextColorRes(R.id.server_common_msg, R.color.c_5e6471)


        // A virtualType outside 1 to 6 matches no branch, so the badge and the common
        // title/message keep whatever the holder showed before.
        when (virtualBean.virtualType) {

            //1-按量计费
            1 -> {
                holder.setText(R.id.server_price_type, R.string.price_time)
                holder.setTextColorRes(R.id.server_price_type, R.color.c_09bd72)
                holder.setBackgroundResource(
                    R.id.server_price_type,
                    R.drawable.bg_server_price_type_timing
                )

                //显示价格
                if (!TextUtils.isEmpty(virtualBean.money)) {
                    // money takes priority. price is shown only when money is null or empty, since
                    // TextUtils.isEmpty counts null as empty.
                    holder.setText(R.id.server_common_msg, virtualBean.money)
                } else {
                    holder.setText(R.id.server_common_msg, virtualBean.price)
                }

                holder.setTextColorRes(R.id.server_common_msg, R.color.c_5e6471)
                holder.setText(R.id.server_common_title, R.string.hourly_rates)


                if (getReleaseTime(virtualBean) <= 3 * 24 * 60 * 60 * 1000 && virtualBean.virtualStatus != 1) {
                }

            }

            //2-包时(包年包月)
            2 -> {
                holder.setText(R.id.server_price_type, R.string.price_package_time)
                holder.setTextColorRes(R.id.server_price_type, R.color.c_3e90f9)
                holder.setBackgroundResource(
                    R.id.server_price_type,
                    R.drawable.bg_server_price_type_package_timing
                )
                //提示用户有效时间
                if (!TextUtils.isEmpty(virtualBean.effectEndTime)) {
                    // Shows only the text before the first space, so a "date time" value displays
                    // just its date part.
                    holder.setText(
                        R.id.server_common_msg,
                        virtualBean.effectEndTime.substring(0, virtualBean.effectEndTime.indexOf(" "))
                    )
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                } else {
                    holder.setText(R.id.server_common_msg, "--")
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                }

                //到期时间小于零 变红
                if (getEffectEndTime(virtualBean) <= 0) {
                    // Type 2 checks effectEndTime directly and never remainingTime. At or past the
                    // end it shows the expired color; within 86,400,000 ms (24 h) it shows the
                    // warning color.
                    showExpired(holder)
                    showRenew()
                } else if (getEffectEndTime(virtualBean) < 24 * 60 * 60 * 1000) {
                    //还剩一天到期提示
                    showWillExpired(holder)
                }


            }
            //3-分时套餐 4-时段套餐
            3, 4 -> {

                holder.setText(R.id.server_price_type, R.string.price_time_package)
                holder.setTextColorRes(R.id.server_price_type, R.color.c_3ac0ff)
                holder.setBackgroundResource(
                    R.id.server_price_type,
                    R.drawable.bg_server_price_type_time_package
                )

                //提示用户有效时间
                if (!TextUtils.isEmpty(virtualBean.effectEndTime)) {
                    holder.setText(
                        R.id.server_common_msg,
                        virtualBean.effectEndTime.substring(0, virtualBean.effectEndTime.indexOf(" "))
                    )
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                } else {
                    holder.setText(R.id.server_common_msg, "--")
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                }
                // Unlike type 2, this falls back to remainingTime when effectEndTime is empty.
                setExpiredState(virtualBean, holder)


            }
            //5-分时优惠
            5 -> {

                //提示优惠信息
                holder.setText(R.id.server_price_type, R.string.price_off_peak_meal)
                holder.setTextColorRes(R.id.server_price_type, R.color.c_f8ab41)
                holder.setBackgroundResource(
                    R.id.server_price_type,
                    R.drawable.bg_server_price_type_off_peak_meal
                )


                holder.setText(R.id.server_common_title, R.string.expired_time)

                if (!TextUtils.isEmpty(virtualBean.effectEndTime)) {
                    holder.setText(
                        R.id.server_common_msg,
                        virtualBean.effectEndTime.substring(0, virtualBean.effectEndTime.indexOf(" "))
                    )
                } else {
                    holder.setText(
                        R.id.server_common_msg,
                        "--"
                    )
                }

                setExpiredState(virtualBean, holder)


            }
            //6-免费试用
            6 -> {
                // The trial badge uses a literal string instead of a resource, and reuses the
                // type-1 color and background.
                holder.setText(R.id.server_price_type, "试用")
                holder.setTextColorRes(R.id.server_price_type, R.color.c_09bd72)
                holder.setBackgroundResource(
                    R.id.server_price_type,
                    R.drawable.bg_server_price_type_timing
                )

                if (!TextUtils.isEmpty(virtualBean.effectEndTime)) {
                    holder.setText(

                        R.id.server_common_msg,
                        virtualBean.effectEndTime.substring(0, virtualBean.effectEndTime.indexOf(" "))
                    )
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                } else {
                    holder.setText(R.id.server_common_msg, "--")
                    holder.setText(R.id.server_common_title, R.string.expired_time)
                }

                setExpiredState(virtualBean, holder)
            }
        }


        //更改开关机状态
        val serverStateImage = holder.getView<ImageView>(R.id.item_computer_status)
        if (virtualBean.virtualStatus == 1) {
            // Status 1 is the only value treated as powered on; every other status gets the off
            // icon and the off badge style.
            serverStateImage.setImageResource(R.mipmap.power_on)
        } else {
            serverStateImage.setImageResource(R.mipmap.power_off)
            holder.setTextColorRes(R.id.server_price_type, R.color.c_8d95a5)
            holder.setBackgroundResource(R.id.server_price_type, R.drawable.bg_server_price_type_off)
        }

        //显示开关机状态
        changePowerState(virtualBean.virtualStatus == 1, holder)
        //状态 16、17 或底部样式时隐藏开关机状态
        if (virtualBean.virtualStatus == 16 ||
            virtualBean.virtualStatus == 17 || isBottomView) {
            // Statuses 16 and 17 hide the container. The label inside was still set by
            // changePowerState just above.
            holder.setGone(R.id.power_state_container, true)
        } else {
            holder.setGone(R.id.power_state_container, false)
        }

        //自动续费
        setAutoRenewalState(holder, virtualBean, isBottomView)

        //定时关机
        if (!isBottomView){
            // Bottom rows never touch the shutdown views.
            setShutdownState(holder, virtualBean)
        }


    }

    //显示自动续费状态
    private fun setAutoRenewalState(userVirtual: BaseViewHolder, mData: UserVirtualsBean.UserVirtual, isBottom: Boolean) {
        // Returns early when the layout has no auto-renew view, so layouts without one are
        // supported.
        userVirtual.getViewOrNull<View>(R.id.auto_renewal_state) ?: return

        //是否显示自动续费
        val showAutoRenewal =
            !isBottom &&
                mData.autoRenewal == 1 &&
                isAutoRenewalPricingMode(mData.pricingMode) &&
                mData.virtualStatus != 16 &&
                mData.virtualStatus != 17
        userVirtual.setGone(R.id.auto_renewal_state, !showAutoRenewal)
        userVirtual.setGone(R.id.auto_renew_divider, !showAutoRenewal)
        if (showAutoRenewal) {
            // Repeats the divider styling that changePowerState already applied, now that the
            // divider is visible.
            updateAutoRenewDividerStyle(
                userVirtual,
                mData.virtualStatus == 1
            )
        }
    }

    //显示定时关机状态
    private fun setShutdownState(userVirtual: BaseViewHolder, mData: UserVirtualsBean.UserVirtual) {

        // Hides both views first, so a recycled row whose machine has no scheduled shutdown drops
        // the previous item's text.
        userVirtual.setVisible(R.id.item_shutdown_icon, false)
        userVirtual.setVisible(R.id.item_shutdown_msg, false)


        val shutdownData = ShutdownUtils.isOpenShutdown(mData)
        if (shutdownData.isOpen) {
            userVirtual.setVisible(R.id.item_shutdown_icon, true)
            userVirtual.setVisible(R.id.item_shutdown_msg, true)

            val spannableString: Spannable =
                SpannableString(shutdownData.time)
            // Colors only the final three characters of time, so time must be at least three
            // characters long.
            spannableString.setSpan(
                ForegroundColorSpan(getColorExt(R.color.c_7c8392)),
                spannableString.length - 3,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            userVirtual.setText(R.id.item_shutdown_msg, spannableString)
        }

    }

    fun showRenew() {

    }

    /**
     * Sets the on/off label text, the container background and the text color, then restyles the
     * divider to match. power_state must exist, but the container may be absent.
     */
    private fun changePowerState(isOn: Boolean, userVirtual: BaseViewHolder) {
        val powerText = userVirtual.getView<TextView>(R.id.power_state)
        val containerView = userVirtual.getViewOrNull<View>(R.id.power_state_container)
        if (isOn) {
            powerText.text = "已开机"
            containerView?.setBackgroundResource(R.drawable.bg_desktop_on)
            powerText.setTextColor(getColorExt(R.color.white))
        } else {
            powerText.text = "未开机"
            containerView?.setBackgroundResource(R.drawable.bg_desktop_off)
            powerText.setTextColor(getColorExt(R.color.c_5e6471))
        }
        updateAutoRenewDividerStyle(userVirtual, isOn)
    }

    /**
     * Uses a translucent white for a running machine and a translucent darker color otherwise. It
     * returns quietly when the layout has no divider.
     */
    private fun updateAutoRenewDividerStyle(userVirtual: BaseViewHolder, isOn: Boolean) {
        val divider = userVirtual.getViewOrNull<View>(R.id.auto_renew_divider) ?: return
        val dividerColor = if (isOn) {
            Color.argb(170, 255, 255, 255)
        } else {
            Color.argb(120, 94, 100, 113)
        }
        divider.setBackgroundColor(dividerColor)
    }

    /**
     * Classifies the remaining duration into three outcomes. At or below 0 it shows expired. At or
     * above 24 h it changes nothing, so the reset colors stand. Anything between calls
     * showWillExpired, so the 6-hour branch and the last branch have the same effect. For example,
     * 10,800,000 ms (3 h) hits the 6-hour branch, and 43,200,000 ms (12 h) hits the last one.
     */
    private fun setExpiredState(mData: UserVirtualsBean.UserVirtual, userVirtual: BaseViewHolder) {


        //包时计算到期时间
        val remainingDuration: Long = getRemainingDuration(mData)

        if (remainingDuration <= 0) {
            // Replaces the "0秒" that getRemainingTimeStr produced for a non-positive duration.
            userVirtual.setText(R.id.server_remaining_time_msg, "已到期")
            showExpired(userVirtual)
            showRenew()
        } else if (remainingDuration >= 24 * 60 * 60 * 1000) {
            return
        } else if (remainingDuration <= 6 * 60 * 60 * 1000) {
            //还剩6小时预警
            //更改状态提示
            showWillExpired(userVirtual)
        } else if (remainingDuration < 24 * 60 * 60 * 1000) {
            //还剩24小时到期
            showWillExpired(userVirtual)
        }
    }

    /**
     * This open hook recolors both the price/expiry field and the remaining-time field.
     * showExpired below does the same with a different color.
     */
    open fun showWillExpired(holder: BaseViewHolder) {
        holder.setTextColorRes(R.id.server_common_msg, R.color.c_ff9a2e)
        holder.setTextColorRes(R.id.server_remaining_time_msg, R.color.c_ff9a2e)
    }

    open fun showExpired(holder: BaseViewHolder) {
        holder.setTextColorRes(R.id.server_common_msg, R.color.c_ff6945)
        holder.setTextColorRes(R.id.server_remaining_time_msg, R.color.c_ff6945)

    }


    /**
     * Both sources are millisecond durations from now. A non-empty effectEndTime always wins over
     * remainingTime.
     */
    private fun getRemainingDuration(userVirtualBean: UserVirtualsBean.UserVirtual): Long {
        return if (TextUtils.isEmpty(userVirtualBean.effectEndTime)) {
            userVirtualBean.remainingTime
        } else {
            getEffectEndTime(userVirtualBean)
        }
    }

    /**
     * Parses effectEndTime through TimerUtils.dateToStamp and subtracts the current time, so the
     * result goes negative once the end time has passed.
     */
    private fun getEffectEndTime(userVirtualBean: UserVirtualsBean.UserVirtual) =
        TimerUtils.dateToStamp(userVirtualBean.effectEndTime) - System.currentTimeMillis()

    /**
     * Builds proName·{cpu}核·{memory}G内存·{gpuName·}regionName. The GPU segment and its separator
     * disappear when gpuName is empty, and a null productConfig gives "-".
     */
    private fun getServerDes(userVirtual: UserVirtualsBean.UserVirtual): String {
        val productConfig = userVirtual.productConfig
        return if (productConfig != null) {
            val cpu = productConfig.cpu
            val gpu = if (TextUtils.isEmpty(productConfig.gpuName)) {
                ""
            } else {
                "${productConfig.gpuName}·"
            }
            val memoryText = productConfig.memory

            userVirtual.proName + "·" + cpu + "核" + "·" + memoryText + "G内存" + "·" + gpu + userVirtual.regionName

        } else {
            "-"
        }
    }

    /**
     * The result is compared only in the type-1 branch of setContent.
     */
    private fun getReleaseTime(virtualBean: UserVirtualsBean.UserVirtual) =
        virtualBean.releaseTime - System.currentTimeMillis()

    /**
     * Only pricing modes 3 and 5 can show the auto-renew marker.
     */
    private fun isAutoRenewalPricingMode(pricingMode: Int): Boolean {
        return pricingMode == 3 || pricingMode == 5
    }

    companion object {
        @JvmStatic
        fun getRemainingTimeStr(remainingTime: Long): String {
            var time = "0秒"

            if (remainingTime <= 0) {
                return time
            }

            if (remainingTime < 60 * 1000) {

                time = ((remainingTime + 999) / 1000).toString() + "秒"

            } else {
                val hourMillis = 60 * 60 * 1000L
                val hour = remainingTime / hourMillis
                // Taking the remainder by a day first changes nothing, since a day is a whole
                // number of hours. minute is the leftover within the current hour as a fraction:
                // 90,500 ms gives 1.508.
                val minute = remainingTime % (24 * 60 * 60 * 1000) % hourMillis / (60 * 1000.0)

                time = if (hour > 0) {
                    BigDecimal(hour + minute / 60).setScale(1, RoundingMode.HALF_UP)
                        .toDouble().toString() + "小时"
                } else {
                    // Rounds the printed decimal half-up to whole minutes. So 90,500 ms shows
                    // "2分钟", and 3,590,000 ms (59.83 min) shows "60分钟" rather than switching to
                    // hours.
                    val dayFormat = BigDecimal(minute.toString())
                    dayFormat.setScale(
                        0,
                        RoundingMode.HALF_UP
                    ).toString() + "分钟"
                }
            }

            return time
        }
    }
}
