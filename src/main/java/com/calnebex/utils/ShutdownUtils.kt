/*
 * Decides whether a running virtual machine shows an auto-shutdown countdown, and builds its
 * label. When the machine's own stopStrategy is 0 and the global one is not 1, there is no
 * countdown. Otherwise the setting with the later update time, global or per-machine, gives the
 * timeout in minutes, counted from the connection's creation time.
 */
package com.calnebex.utils

import com.calnebex.bean.ShutdownData
import com.calnebex.bean.UserVirtualsBean
import com.rayvision.core.log.L

object ShutdownUtils {

    const val TAG = "ShutdownUtils"

    /**
     * 判断是否开启了关机策略
     * @return 关机策略数据
     */
    fun isOpenShutdown(virtualBean: UserVirtualsBean.UserVirtual): ShutdownData {
        // Only status 1 with connection type 0 qualifies; anything else, a missing connection
        // included, gets no shutdown.
        if (virtualBean.virtualStatus != 1 || virtualBean.virtualConnectionVo?.type != 0) {
            return ShutdownData(false)
        }

        val isGlobalStrategy = UserInforUtils.getStopStrategy()==1
        val curStrategy = virtualBean.shutdownStrategy?.stopStrategy
        if (virtualBean.shutdownStrategy == null || curStrategy == null || curStrategy != 0 || isGlobalStrategy) {//判断是否跟随全局
            val globalTime = UserInforUtils.getStopStrategyTime()?:""
            val virtualTime = virtualBean.shutdownStrategy?.updateTime ?: ""
            val globalMill = TimerUtils.getDateTimeMills(globalTime)
            val virtualMill = TimerUtils.getDateTimeMills(virtualTime)
            if (globalMill == virtualMill&& globalMill==0L){
                return ShutdownData(false)
            }
            // A tie goes to the machine's own timeout, and a missing machine timeout gives 0,
            // meaning off.
            val time = if (globalMill > virtualMill) UserInforUtils.getStopTimeOut() else virtualBean.shutdownStrategy?.stopTimeOut ?: 0
            if (time == 0) {
                return ShutdownData(false)
            } else if (time > 0) {
                val curTime = System.currentTimeMillis()
                val curDate = TimerUtils.getDateTimeMills(virtualBean.virtualConnectionVo?.createTime)
                // Whole minutes since the connection started. For example, a timeout of 30 with 12
                // minutes elapsed gives an 18-minute label, and past the timeout the label reads 0
                // minutes. A negative timeout falls through to no shutdown.
                val diffTime = (curTime - curDate) / 60 / 1000
                return if (diffTime>=time) {
                    ShutdownData(true, "0分钟 后关机")
                } else {
                    L.i(TAG,"isOpenShutdown id=${virtualBean.virtualId} time=$diffTime, shutdownTime=$time, ${virtualBean.getIdentifier()}")
                    ShutdownData(true, TimerUtils.minutesTime((time - diffTime).toInt()) + " 后关机")
                }
            }
        }
        return ShutdownData(false)

    }


}
