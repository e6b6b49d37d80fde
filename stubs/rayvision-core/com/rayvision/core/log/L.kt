// Stand-in for the vendor core library's logger (com.rayvision.core.log.L): logcat, plus a daily file when enabled.
package com.rayvision.core.log

import android.content.Context
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class L {
    companion object {
        private var show = true
        private var dir: File? = null

        @JvmStatic
        fun initWriteLog(context: Context?, isShowLog: Boolean, isWriteLog: Boolean, logDir: String?) {
            show = isShowLog
            dir = if (isWriteLog && logDir != null) File(logDir) else null
        }

        @JvmStatic
        fun i(tag: String?, vararg msg: Any?) = log(Log.INFO, tag, *msg)

        @JvmStatic
        fun e(tag: String?, msg: String?) = log(Log.ERROR, tag, msg)

        fun getExceptionString(t: Throwable): String = StringWriter().also { t.printStackTrace(PrintWriter(it)) }.toString()

        private fun log(level: Int, tag: String?, vararg msg: Any?) {
            val text = msg.joinToString("") { if (it is Throwable) getExceptionString(it) else it.toString() }
            if (show) Log.println(level, tag.toString(), text)
            dir?.let { write(it, "$tag: $text") }
        }

        @Synchronized
        private fun write(dir: File, line: String) {
            val now = Date()
            if (!dir.isDirectory && !dir.mkdirs()) return
            runCatching {
                File(dir, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log")
                    .appendText(SimpleDateFormat("HH:mm:ss.SSS ", Locale.US).format(now) + line + "\n")
            }
        }
    }
}
