/*
 * Sets up file logging through L and deletes dated log files older than five days. It also offers
 * short wrappers: d and w go to L.i, and e goes to L.e. preInit is the entry point: it sets up
 * logging and the crash catcher under the app's external log directory, then MmkvCache under the
 * external cache directory, skipping either when its directory is null. getMethodNames builds a
 * caller prefix from the current stack trace.
 */
package com.sylelio.utils

import android.app.Application
import android.content.Context
import com.rayvision.core.log.CrashCatcher
import com.rayvision.core.log.L
import com.rayvision.core.util.FileUtils
import java.io.File
import java.io.FilenameFilter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object QJL : L() {
    const val TAG = "QJL"

    fun init(context: Context?, isShowLog: Boolean, isWriteLog: Boolean, logDir: String) {
        L.initWriteLog(context, isShowLog, isWriteLog, logDir)
        //更换根目录则不删除之前目录
        runCatching {
            // Any exception from the sweep is caught here so init still returns. One example is a
            // file name that isn't in yyyy-MM-dd form.
            deleteExpiredFiles(File(logDir), 5)
        }
    }

    /**
     * 需要考虑线程安全问题
     */
    private fun deleteExpiredFiles(fileDir: File?, expiredDays: Int) {
        if (fileDir != null && fileDir.exists() && fileDir.isDirectory) {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val files = fileDir.listFiles(FilenameFilter { _, name ->
                val parse: Date? = format.parse(name)
                val fileYear: Long = parse?.time ?: 0
                val now = System.currentTimeMillis()

                // Selects names whose date is more than expiredDays old; with 5, a file named for
                // six days ago is deleted.
                now - fileYear > expiredDays * 86400000L //一天的总毫秒数
            })
            if (files != null) {
                for (file in files) {
                    FileUtils.deleteFile(file)
                }
            }
        }
    }

    fun d(msg: String?) {
        L.i(TAG, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        L.i(tag, msg)
    }

    fun w(tag: String, msg: String?) {
        L.i(tag, msg)
    }

    fun w(tag: String?, vararg msg: Any?) {
        L.i(tag, msg.contentToString())
    }

    @JvmStatic
    fun e(tag: String = "defaultTag", vararg msg: Any?) {
        L.e(tag, msg.contentToString())
    }

    /**
     * 获取异常详细信息
     */
    @JvmStatic
    fun getExceptionString(exception: Throwable): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        exception.printStackTrace(printWriter)
        return stringWriter.toString()
    }

    @JvmStatic
    fun preInit(application: Application) {
        application.getExternalFilesDir("log")?.let {
            init(application,true,true, it.absolutePath)
            CrashCatcher.getInstance().init(application)
            i(TAG, "init log success")
        }
        application.getExternalFilesDir("cache")?.let {
            MmkvCache.init(it.absolutePath)
            i(TAG, "init cache success")
        }
    }

    /**
     * 线程名 方法名 (文件名:行号)
     */
    fun getMethodNames(): String {
        val sElements = Thread.currentThread().stackTrace
        val minOffsetNum: Int = getStackOffset(*sElements)
        // getStackOffset returns the index just before the first non-QJL frame, so adding one
        // lands on the caller's frame.
        val stackOffset: Int = minOffsetNum + 1

        // Fixed widths of 13, 20 and 24 keep successive lines in columns; the %s inside classInfo
        // stays literal text.
        val threadNameStr: String = String.format("%-13s", "[${Thread.currentThread().name}]") // 设置本次日志 线程名占字符串数
        val methodName: String = String.format("%-" + 20 + "s", sElements[stackOffset].methodName)
        val classInfo: String =
            String.format("%-" + 24 + "s", "(" + sElements[stackOffset].fileName + ":"
                    + sElements[stackOffset].lineNumber + ") %s")

        return "${threadNameStr}${methodName}${classInfo}"
    }

    // 找到不是本Android类打印的线程路径
    private fun getStackOffset(vararg trace: StackTraceElement?): Int {
        // Scanning starts at index 4; if every later frame belongs to QJL it returns -1, and the
        // caller then reads frame 0.
        var i = 4
        while (i < trace.size) {
            val e = trace[i]
            val name = e?.className
            if (!QJL::class.java.getName().equals(name, ignoreCase = true)) {
                return --i
            }
            ++i
        }
        return -1
    }

}
