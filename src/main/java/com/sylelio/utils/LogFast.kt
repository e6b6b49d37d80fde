/*
 * Logging helpers over L: per-tag rate limiting, splitting of long messages into fixed-size
 * chunks, and rendering an exception's stack trace as text.
 */
package com.sylelio.utils

import android.text.TextUtils
import com.rayvision.core.log.L
import java.io.PrintWriter
import java.io.StringWriter

object LogFast {
    const val LOGGER_ENTRY_MAX_LEN = 3600// 单条日志长度控制

    /**
     * 过期时间1s
     */
    const val LOG_EXPIRATION_TIME_MS_1: Long = 1000
    /**
     * 5s
     */
    const val LOG_EXPIRATION_TIME_MS_5: Long = 5000

    //记录上次打印指定TAG日志的时间
    private val logTimeMap: MutableMap<String, Long> = HashMap()

    /**
     * Prints only when at least time ms have passed since this tag last printed; dropped calls
     * don't reset the timer. With time 1000, calls at 0, 500 and 1200 print, skip, print.
     */
    fun log(tag: String, message: String?, time: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        var isPrint:Boolean
        // Locked so that reading and updating a tag's time is one step across threads.
        synchronized(logTimeMap) {
            val lastPrintTime = logTimeMap[tag]
            if (lastPrintTime != null){
                if (currentTimeMillis - lastPrintTime < time){
                    // Here isPrint true means the message is suppressed.
                    isPrint = true
                }else{//过期了，更新时间
                    logTimeMap[tag] = currentTimeMillis
                    isPrint = false
                }
            }else{
                logTimeMap[tag] = currentTimeMillis
                isPrint = false
            }
        }
        if (!isPrint){
            L.i(tag,message)
        }
    }

    /**
     * 长日志输出
     *
     * @param tag
     * @param msg
     */
    fun longLog(tag: String, msg: String) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        if (msg.length > LOGGER_ENTRY_MAX_LEN) {
            var i: Int = 0
            // An 8000-character message goes out as chunks of 3600, 3600 and 800.
            while (i < msg.length) {
                if (msg.length <= i + LOGGER_ENTRY_MAX_LEN) {
                    L.i(tag, msg.substring(i))
                } else {
                    L.i(tag, msg.substring(i, i + LOGGER_ENTRY_MAX_LEN))
                }
                i += LOGGER_ENTRY_MAX_LEN
            }
        } else {
            L.i(tag, msg)
        }
    }

    fun getExceptionString(exception: Exception): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        exception.printStackTrace(printWriter)
        return stringWriter.toString()
    }
}
